/*
 * Reads the MedicalEntity from the "json" argument and fills the account page. It draws a
 * two-slice pie of this year's and past years' credits, sets a centre balance label, and writes a
 * text block with all four amounts. toText and toFloat turn blank amounts into zero, for display
 * and for the chart.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.MedicalEntity;
import com.ralvafen.jxCitizenHouse.ui.view.fragment.MedicalAccountDelegate;

/**
 * 医保账户第二页：个人账户（余额，当年 / 历年划入，本年 / 历年消费）。
 * Argument "json" is the MedicalEntity as JSON; its amounts are text and may be missing.
 */
public class MedicalAccountFragment extends BaseFragment<MedicalAccountDelegate> {

    @Override
    public void created(Bundle savedInstanceState) {
        super.created(savedInstanceState);
        MedicalEntity entity = new Gson().fromJson(getArguments().getString("json"), MedicalEntity.class);
        MedicalEntity.MedicalBean medical = entity.getMedical();
        mView.getPieView().setData(
                new float[]{toFloat(medical.getDnhre()), toFloat(medical.getLnhre())},
                new int[]{ContextCompat.getColor(getActivity(), R.color.blue), ContextCompat.getColor(getActivity(), R.color.green)},
                new String[]{"当年划入", "历年划入"});
        // When nodata is set, the centre shows 暂无数据. The pie and the complement text are still
        // filled from whatever amounts exist, with 0 for blank ones.
        mView.getCenterText().setText(entity.isNodata() ? "暂无数据" : "账户余额 " + toText(medical.getZhye()) + "元");
        mView.getComplement().setText("当年划入 " + toText(medical.getDnhre()) + "元  历年划入 " + toText(medical.getLnhre()) + "元\n"
                + "本年消费 " + toText(medical.getBnxfe()) + "元  历年消费 " + toText(medical.getLnxfe()) + "元");
    }

    private static String toText(String amount) {
        // TextUtils.isEmpty treats both null and "" as empty, so either is shown as "0".
        return TextUtils.isEmpty(amount) ? "0" : amount;
    }

    private static float toFloat(String amount) {
        // Non-empty text is parsed as is, e.g. "1250.5" gives 1250.5f, while blank text gives 0f.
        return Float.parseFloat(toText(amount));
    }
}
