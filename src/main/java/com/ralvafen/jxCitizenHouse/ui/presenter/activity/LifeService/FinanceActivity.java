/*
 * Routes taps on the finance screen: the CMSB entry opens CMSBActivity only for a logged-in user
 * and otherwise starts the login flow, while every other view id wired to this listener falls
 * through to the shared not-open dialog.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.LifeService;

import android.content.Intent;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.FinanceDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

/**
 * 金融服务: only the Minsheng bank loan (CMSB) has a screen behind it; every other bank or
 * insurance entry shows the "not open yet" dialog.
 */
public class FinanceActivity extends BaseActivity<FinanceDelegate> implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        // Any view id without its own case lands in default, so a new entry needs a case here to
        // do more than show the dialog.
        switch (v.getId()) {
            case R.id.CMSB:
                // 贷款申请要用到用户信息，先登录；登录后回到金融服务（17125）
                if (LoginHelp.isLogin(this)) {
                    // Reached only when LoginHelp reports a login, so the loan screen is never
                    // opened from here without one.
                    startActivity(new Intent(this, CMSBActivity.class));
                } else {
                    LoginHelp.toLogin(this, "17125");
                }
                break;
            default:
                showExcuseMeDialog();
                break;
        }
    }
}
