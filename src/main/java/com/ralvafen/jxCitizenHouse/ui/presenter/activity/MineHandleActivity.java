/*
 * Handles taps on the handling menu: the handle_zmzybl entry opens SelfEmploymentIndexActivity for
 * a logged-in user or sends the user to login, and every other id shows the not-open dialog.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SelfEmploymentIndexActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.MineHandleDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

/**
 * 我要办理: 自谋职业办理 opens the self-employment screens (login first); 家庭共济,
 * 长护险 and 智能叫号 are not open yet.
 */
public class MineHandleActivity extends BaseActivity<MineHandleDelegate> implements View.OnClickListener {

    /**
     * Static launcher used by other screens to open this menu.
     */
    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, MineHandleActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.handle_zmzybl:
                if (LoginHelp.isLogin(this)) {
                    SelfEmploymentIndexActivity.actionActivity(this);
                } else {
                    // Uses the one-argument form with no menu id, unlike the two-argument call in
                    // FinanceActivity.
                    LoginHelp.toLogin(this);
                }
                break;
            default:
                showExcuseMeDialog();
                break;
        }
    }
}
