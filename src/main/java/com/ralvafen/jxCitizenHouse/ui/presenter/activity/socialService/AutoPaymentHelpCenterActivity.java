/*
 * Shows a waiting screen for a self-employment application. onCreate sets fixed title, button and
 * description texts and restyles the title. It takes the waiting line from the "message" or "msg"
 * extras, then shows the waiting panel and hides the success scroll view. Any click finishes the
 * screen. actionActivity passes no extras, so a screen opened that way keeps the layout's own
 * waiting text.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.AutoPaymentHelpCenterDelegate;
import com.ralvafen.jxCitizenHouse.utils.Dp2PxUtils;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

public class AutoPaymentHelpCenterActivity extends BaseActivity<AutoPaymentHelpCenterDelegate> implements View.OnClickListener {

    /**
     * 启动
     *
     * @param context
     */
    public static void actionActivity(Context context) {
        // A logged-out user is sent to login with the code "17128" instead, and the screen is not
        // opened.
        if (LoginHelp.isLogin(context)) {
            Intent intent = new Intent(context, AutoPaymentHelpCenterActivity.class);
            context.startActivity(intent);
        } else {
            LoginHelp.toLogin(context, "17128");
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView.getTitle().setTitleText("自谋职业");
        mView.getBtn_next().setText("返回");
        mView.getTv_title().setTextColor(getResources().getColor(R.color.payment_color));
        // The 46 px are converted to sp for the current screen density, because setTextSize takes
        // sp.
        mView.getTv_title().setTextSize(Dp2PxUtils.px2sp(getApplicationContext(), 46));
        mView.getmTvDes().setText(R.string.zmzybl_cg);
        mView.getmTvDes().setTextColor(getResources().getColor(R.color.payment_color_des));
        String message = getIntent().getStringExtra("message");
        // A non-empty "message" is shown without its last character, e.g. "Waiting." becomes
        // "Waiting". A one-character message ends up empty.
        if (!TextUtils.isEmpty(message)) {
            mView.getmTvWaiting().setText(message.substring(0, message.length() - 1));
        }
        // "msg" is applied second, so it wins when both extras are set.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("msg"))) {
            mView.getmTvWaiting().setText(getIntent().getStringExtra("msg"));
        }
        mView.getmLinearWaiting().setVisibility(View.VISIBLE);
        mView.getmScrollSuccess().setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

}
