/*
 * Shows static insurance-type notes from a string resource, with the title "险种说明" and a "返回"
 * button. Any click finishes the screen. Opening it requires a login, and a logged-out user goes
 * to login with "17128".
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.AutoPaymentNoticeDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

public class AutoPaymentNoticeActivity extends BaseActivity<AutoPaymentNoticeDelegate> implements View.OnClickListener {

    /**
     * 启动
     * @param context
     */
    public static void actionActivity(Context context){
        if (LoginHelp.isLogin(context)) {
            Intent intent = new Intent(context, AutoPaymentNoticeActivity.class);
            context.startActivity(intent);
        } else {
            LoginHelp.toLogin(context, "17128");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView.getTitle().setTitleText("险种说明");
        mView.getBtn_next().setText("返回");
        // The heading view is hidden here, while the help-center screen restyles it.
        mView.getTv_title().setVisibility(View.GONE);
        mView.getmTvDes().setText(R.string.payment_managerment);
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
