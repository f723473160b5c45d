/*
 * Opens the login screen, optionally passing a caller-supplied string under the "login_class"
 * extra. It also reports the login state kept in preferences.
 */
package com.ralvafen.jxCitizenHouse.utils;

import android.content.Context;
import android.content.Intent;

import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;

/**
 * description: 来判断是否登陆的类
 */

public class LoginHelp {

    public static void toLogin(Context context, String loginClass) {
        Intent it = new Intent(context, LoginActivity.class);
        // Only this overload sets the extra, so the login screen gets no "login_class" value when
        // toLogin(context) is used.
        it.putExtra("login_class", loginClass);
        context.startActivity(it);
    }

    public static void toLogin(Context context) {
        Intent it = new Intent(context, LoginActivity.class);
        context.startActivity(it);
    }

    public static boolean isLogin(Context context) {
        return PreferencesManger.getLoginState(context);
    }

    private String getUrl(int id) {
        return "";
    }
}
