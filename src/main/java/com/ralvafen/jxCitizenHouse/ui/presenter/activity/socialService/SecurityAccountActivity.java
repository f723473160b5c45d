/*
 * Entry screen for social-security account queries, opened only after login, that routes its two
 * buttons to the pension and medical screens.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.SecurityAccountDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

/**
 *
 * 社保账号相关查询
 */
public class SecurityAccountActivity extends BaseActivity<SecurityAccountDelegate> implements View.OnClickListener {
    public static void actionSecurityAccountActivity(Context context) {
        // Without a login the user is sent to the login flow with the code 17103 instead of
        // opening this screen.
        if (LoginHelp.isLogin(context)) {
            Intent it = new Intent(context, SecurityAccountActivity.class);
            context.startActivity(it);
        } else {
            LoginHelp.toLogin(context, "17103");
        }
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        mView.setData();
    }

    @Override
    public void onClick(View v) {
        // mPension opens the received-pension list and mMedical the medical screen; other ids are
        // ignored.
        switch (v.getId()) {
            case R.id.mPension:
                PensionInfoActivity.actionPensionInfoActivity(this);
                break;
            case R.id.mMedical:
                NewMedicalActivity.actionActiviy(this);
                break;
        }
    }
}
