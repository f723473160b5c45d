/*
 * Reads the MedicalEntity from the "json" argument and fills the spending page. It draws a
 * three-slice pie of pooled, supplementary and cash payments, and a centre label listing the total
 * and each part.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.google.gson.Gson;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.MedicalEntity;
import com.ralvafen.jxCitizenHouse.ui.view.fragment.MedicalSpendDelegate;

/**
 * 医保账户第一页：本年费用（总费用 = 统筹支付 + 补充支付 + 个人现金）。
 * Argument "json" is the MedicalEntity as JSON.
 */
public class MedicalSpendFragment extends BaseFragment<MedicalSpendDelegate> {

    @Override
    public void created(Bundle savedInstanceState) {
        super.created(savedInstanceState);
        MedicalEntity entity = new Gson().fromJson(getArguments().getString("json"), MedicalEntity.class);
        MedicalEntity.SpendBean spend = entity.getSpend();
        // Values, colours and labels are parallel arrays matched by index: 0 is blue 统筹支付, 1 is
        // green 补充支付, 2 is red 个人现金.
        mView.getPieView().setData(
                new float[]{(float) spend.getSbzf(), (float) spend.getBczf(), (float) spend.getGrxj()},
                new int[]{ContextCompat.getColor(getActivity(), R.color.blue), ContextCompat.getColor(getActivity(), R.color.green),
                        ContextCompat.getColor(getActivity(), R.color.red)},
                new String[]{"统筹支付", "补充支付", "个人现金"});
        // Each amount is printed with two decimals, e.g. 800 gives "统筹支付 800.00元". The total comes
        // from getZfy and is not summed here.
        mView.getCenterText().setText(entity.isNodata() ? "暂无数据"
                : String.format("总费用 %.2f元\n统筹支付 %.2f元\n补充支付 %.2f元\n个人现金 %.2f元",
                spend.getZfy(), spend.getSbzf(), spend.getBczf(), spend.getGrxj()));
    }
}
