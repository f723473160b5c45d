/*
 * Shows an error text under the title "帮助中心". The description comes from the "message" extra and
 * any click closes the screen. Opening it requires a login, and a logged-out user is sent to login
 * with "17128".
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.AutoPaymentHelpCenterErrorDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

public class AutoPaymentHelpErrorCenterActivity extends BaseActivity<AutoPaymentHelpCenterErrorDelegate> implements View.OnClickListener {

    /**
     * 启动
     *
     * @param context
     */
    public static void actionActivity(Context context) {
        if (LoginHelp.isLogin(context)) {
            Intent intent = new Intent(context, AutoPaymentHelpErrorCenterActivity.class);
            context.startActivity(intent);
        } else {
            LoginHelp.toLogin(context, "17128");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView.getTitle().setTitleText("帮助中心");
        // Without a "message" extra, getStringExtra returns null and the TextView shows empty
        // text. That is the case when the screen is opened through actionActivity.
        mView.getmTvDes().setText(getIntent().getStringExtra("message"));
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
