/*
 * A login-gated menu screen whose two buttons open the housing fund information screen and the
 * loan screen. The launch methods of those two screens check no login themselves, so the login
 * check happens here.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.ProvidentFundDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

public class ProvidentFundActivity extends BaseActivity<ProvidentFundDelegate> implements View.OnClickListener
{
    public static void actionProvidentFundActivity(Context context)
    {
        if (LoginHelp.isLogin(context))
        {
            Intent it = new Intent(context,ProvidentFundActivity.class);
            context.startActivity(it);
        }
        else
        {
            // Without login, the user is sent to the login flow with a fixed code instead of
            // opening the menu.
            LoginHelp.toLogin(context, "17114");
        }
    }

    @Override
    public void created(Bundle savedInstance)
    {
        super.created(savedInstance);
    }

    @Override
    public void onClick(View v)
    {
        // Any other clicked view id is ignored.
        switch (v.getId()){
            case R.id.mProvidentFundInfo:
                ProvidentFundInfoActivity.actionProvidentFundInfoActivity(this);
                break;
            case R.id.mProvidentFundLoan:
                ProvidentFundLoanActivity.actionProvidentFundLoanActivity(this);
                break;
            default:
                break;
        }
    }
}
