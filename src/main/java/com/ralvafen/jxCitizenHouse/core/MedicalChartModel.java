/*
 * Fills one page of the medical account chart from a shared entity. getLayoutViewId and onBindView
 * both branch on the same type test, so a page always binds the views of the layout it picked.
 */
package com.ralvafen.jxCitizenHouse.core;

import android.view.View;
import android.widget.TextView;

import com.mingle.pulltonextlayout.model.PullToNextModel;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.MedicalEntity;

import java.util.Locale;

/**
 * 医保账户图表的一页：type 1 为本年费用构成，type 2 为个人账户
 */
public class MedicalChartModel extends PullToNextModel {

    private int type;
    private MedicalEntity entity;

    public MedicalChartModel(int type, MedicalEntity entity) {
        this.type = type;
        this.entity = entity;
    }

    @Override
    public int getLayoutViewId() {
        // Any type other than 1, not only 2, gets the second layout.
        return type == 1 ? R.layout.model_medical1 : R.layout.model_medical2;
    }

    @Override
    public void onBindView(int position, View view) {
        TextView centerText = view.findViewById(R.id.centerText);
        if (type == 1) {
            MedicalEntity.SpendBean spend = entity.getSpend();
            // Each amount is printed with two decimals, so a total of 1234.5 shows as 1234.50.
            // Locale.CHINA keeps the decimal point fixed whatever the device locale.
            centerText.setText(String.format(Locale.CHINA, "医疗总费用：%.2f元\n统筹支付：%.2f元\n补充支付：%.2f元\n个人现金：%.2f元",
                    spend.getZfy(), spend.getSbzf(), spend.getBczf(), spend.getGrxj()));
        } else {
            MedicalEntity.MedicalBean medical = entity.getMedical();
            // Balance and yearly amounts are joined in as returned, with no rounding.
            centerText.setText("账户余额：" + medical.getZhye() + "元");
            ((TextView) view.findViewById(R.id.complement)).setText(
                    "当年划入：" + medical.getDnhre() + "元\n历年划入：" + medical.getLnhre() + "元");
        }
    }
}
