/*
 * Shows one payment record in detail. The caller turns the record into JSON in the "data" extra,
 * and created() parses it back and hands it to the view. Tapping the mInjury row shows or hides
 * its sub-layout and swaps the row's right-hand icon, and isOpen tracks which of the two it should
 * do next.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.PaymentEntity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.AutoPaymentDetailDelegate;
import com.google.gson.Gson;

public class AutoPaymentDetailActivity extends BaseActivity<AutoPaymentDetailDelegate> implements View.OnClickListener {
    /**
     * True means the next tap on mInjury will show the layout. It flips on every tap.
     */
    private boolean isOpen = true;

    public static void actionAutoPaymentDetailActivity(Context context , PaymentEntity.PaymentListBean item){
        Intent it = new Intent(context, AutoPaymentDetailActivity.class);
        // The record travels as a Gson JSON string, so the detail screen gets a rebuilt copy
        // rather than the list's instance.
        it.putExtra("data", new Gson().toJson(item));
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // Reads the "data" extra written by actionAutoPaymentDetailActivity, so the activity must
        // be started with that same extra name.
        PaymentEntity.PaymentListBean item = new Gson().fromJson(getIntent().getStringExtra("data"), PaymentEntity.PaymentListBean.class);
        mView.setData(item);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.mInjury:
                if (isOpen){
                    mView.getmInjuryLayout().setVisibility(View.VISIBLE);
                    mView.getmInjury().setRightImageOff();
                    isOpen = false;
                }else {
                    mView.getmInjuryLayout().setVisibility(View.GONE);
                    mView.getmInjury().setRightImageOn();
                    isOpen = true;
                }
                break;
        }
    }
}
