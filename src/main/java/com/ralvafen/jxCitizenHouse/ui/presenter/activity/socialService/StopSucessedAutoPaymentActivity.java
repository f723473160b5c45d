/*
 * Shows a confirmation screen after an automatic payment is stopped; it opens through
 * actionActivity only for logged-in users and closes on any click.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.StopSucessedAutoPaymentDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

public class StopSucessedAutoPaymentActivity extends BaseActivity<StopSucessedAutoPaymentDelegate> implements View.OnClickListener{
    public static void actionActivity(Context context) {
        // Without a login the screen is not opened; the user goes to the login flow instead, with
        // a fixed code argument.
        if (LoginHelp.isLogin(context)) {
            Intent intent = new Intent(context,StopSucessedAutoPaymentActivity.class);
            context.startActivity(intent);
        }else{
            LoginHelp.toLogin(context,"17128");
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mView.getTitle().setTitleText("停保成功");
    }

    @Override
    public void onClick(View v){
        // Any click, whichever view it comes from, just closes this screen.
        this.finish();
    }
}
