/*
 * Inflates R.layout.activity_password_tip and only ties its title bar to the presenter, which must
 * be an Activity; no views are stored or registered for clicks.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class PasswordTipDelegate extends AppDelegate {
    @Override
    public int getLayoutId() {
        return R.layout.activity_password_tip;
    }

    @Override
    public void created() {
        TitleView titleView = findViewById(R.id.title);
        titleView.bindActivity((Activity) mPresenter);
    }
}
