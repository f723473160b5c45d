/*
 * Shows one payment record handed over from the list screen as Gson JSON in the "data" extra.
 * Tapping the injury row toggles a section that holds more detail.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.PaymentEntity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.PaymentDetailDelegate;
import com.google.gson.Gson;

public class PaymentDetailActivity extends BaseActivity<PaymentDetailDelegate> implements View.OnClickListener {

    public static void actionPaymentDetailActivity(Context activity, PaymentEntity.PaymentListBean item) {
        Intent intent = new Intent(activity, PaymentDetailActivity.class);
        // The record travels as a JSON string because created parses the same extra back into a
        // PaymentListBean.
        intent.putExtra("data", new Gson().toJson(item));
        activity.startActivity(intent);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        PaymentEntity.PaymentListBean bean = new Gson().fromJson(getIntent().getStringExtra("data"), PaymentEntity.PaymentListBean.class);
        mView.setData(bean);
    }

    /**
     * True means the next tap on the injury row shows the section, and false means it hides it.
     */
    private boolean isOpen = true;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mInjury:
                if (isOpen) {
                    mView.getmInjuryLayout().setVisibility(View.VISIBLE);
                    // The right-hand icon is flipped along with the section, so it always matches
                    // the section's current state.
                    mView.getmInjury().setRightImageOff();
                } else {
                    mView.getmInjuryLayout().setVisibility(View.GONE);
                    mView.getmInjury().setRightImageOn();
                }
                isOpen = !isOpen;
                break;
        }
    }
}
