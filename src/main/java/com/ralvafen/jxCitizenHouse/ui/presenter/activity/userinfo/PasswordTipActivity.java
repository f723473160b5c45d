/*
 * A screen laid out by PasswordTipDelegate, with a static helper that starts it without extras.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.Context;
import android.content.Intent;

import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.PasswordTipDelegate;

public class PasswordTipActivity extends BaseActivity<PasswordTipDelegate> {

    public static void actionActivity(Context context){
        Intent intent = new Intent(context,PasswordTipActivity.class);
        context.startActivity(intent);
    }
}
