/*
 * Inflates model_medical1 for the spending page. Its fragment fills the pie with three payment
 * parts and writes the total and each part into the centre label.
 */
package com.ralvafen.jxCitizenHouse.ui.view.fragment;

import android.widget.TextView;

import com.don.pieviewlibrary.PieView;
import com.ralvafen.jxCitizenHouse.R;
import com.yanglaoClient.mvp.view.AppDelegate;

/**
 * Exposes the pie chart and its centre label so the presenter can fill them. Both getters return
 * null until created() has run.
 */
public class MedicalSpendDelegate extends AppDelegate {

    private PieView pieView;
    private TextView centerText;

    @Override
    public int getLayoutId() {
        return R.layout.model_medical1;
    }

    @Override
    public void created() {
        super.created();
        pieView = findViewById(R.id.pieView);
        centerText = findViewById(R.id.centerText);
    }

    public PieView getPieView() {
        return pieView;
    }

    public TextView getCenterText() {
        return centerText;
    }
}
