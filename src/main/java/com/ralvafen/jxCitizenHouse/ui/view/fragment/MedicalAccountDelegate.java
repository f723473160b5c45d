/*
 * Inflates model_medical2 and keeps the three views that MedicalAccountFragment fills: the pie
 * chart, the centre label and the complement label.
 */
package com.ralvafen.jxCitizenHouse.ui.view.fragment;

import android.widget.TextView;

import com.don.pieviewlibrary.PieView;
import com.ralvafen.jxCitizenHouse.R;
import com.yanglaoClient.mvp.view.AppDelegate;

/**
 * Like MedicalSpendDelegate but with an extra complement label. All three getters return null until
 * created() has run.
 */
public class MedicalAccountDelegate extends AppDelegate {

    private PieView pieView;
    private TextView centerText;
    /**
     * Multi-line text under the chart. The account page writes both the credit and the spending
     * amounts into it.
     */
    private TextView complement;

    @Override
    public int getLayoutId() {
        return R.layout.model_medical2;
    }

    @Override
    public void created() {
        super.created();
        pieView = findViewById(R.id.pieView);
        centerText = findViewById(R.id.centerText);
        complement = findViewById(R.id.complement);
    }

    public PieView getPieView() {
        return pieView;
    }

    public TextView getCenterText() {
        return centerText;
    }

    public TextView getComplement() {
        return complement;
    }
}
