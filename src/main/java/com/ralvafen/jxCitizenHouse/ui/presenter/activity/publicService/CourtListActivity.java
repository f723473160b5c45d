/*
 * Opens the court information list, sending users who are not logged in to the login flow instead.
 * Taps on its two entries open CourtInfoActivity with index 0 or 1.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.CourtListDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

/**
 * 法院信息
 */
public class CourtListActivity extends BaseActivity<CourtListDelegate> implements View.OnClickListener {

    /**
     * Starts this screen only when LoginHelp reports a login; otherwise it passes the context and
     * a fixed code to LoginHelp.toLogin.
     */
    public static void actionCourtListActivity(Context mContext) {
        if (LoginHelp.isLogin(mContext)) {
            Intent intent = new Intent(mContext, CourtListActivity.class);
            mContext.startActivity(intent);
        } else {
            LoginHelp.toLogin(mContext, "17115");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.content1:
                CourtInfoActivity.actionCourtInfoActivity(this, 0);
                break;

            case R.id.content2:
                CourtInfoActivity.actionCourtInfoActivity(this, 1);
                break;
        }
    }
}
