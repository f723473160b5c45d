/*
 * Life-service menu: onClick maps each entry id to a menu id and a flag saying whether login is
 * required, then toFunction hands the id either to LoginActivity.toFunction or, when login is
 * required but missing, to the login screen. One entry has its own flow that depends on login and
 * a stored preference, and any id without a case shows the not-yet-available dialog.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.dialog.NongFuShanQuanDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.LifeServeDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesUtils;

/**
 * 生活服务: each entry opens the screen FunctionHelp maps its menu id to (嘉兴彩 17129, 家有学子
 * 17140, 金融服务 17125, 数字图书馆 17124); 农夫山泉 opens the share-code dialog.
 */
public class LifeServeActivity extends BaseActivity<LifeServeDelegate> implements View.OnClickListener {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, LifeServeActivity.class));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.life_jxc:
                toFunction("17129", true);
                break;
            case R.id.life_jyxz:
                toFunction("17140", true);
                break;
            case R.id.life_jrfu:
                // Entries passed false open even when the user is not logged in.
                toFunction("17125", false);
                break;
            case R.id.life_sztsg:
                toFunction("17124", false);
                break;
            case R.id.life_nfsq:
                // 领水要用到用户编号；勾选过“不再提示”时直接打开领水页
                if (!LoginHelp.isLogin(this)) {
                    LoginHelp.toLogin(this);
                } else if (PreferencesUtils.getBooleanPreference(this, "do_not_show", false)) {
                    // The address is built by appending the stored user code to a fixed query
                    // string.
                    NongFuShanQuanActivity.actionActivity(this, "https://service.example/nfsq/nfsqSaveShareMsg.htm?userCode="
                            + PreferencesManger.getuserCode(this), "我要领水");
                } else {
                    new NongFuShanQuanDialog(this).show();
                }
                break;
            // Every clickable id without its own case ends here, so a new entry shows the
            // unavailable dialog until a case is added for it.
            default:
                showExcuseMeDialog();
                break;
        }
    }

    /**
     * The authorised H5 services (AuthorizeActivity) need a session; login opens them afterwards.
     */
    private void toFunction(String menuId, boolean needLogin) {
        if (needLogin && !LoginHelp.isLogin(this)) {
            LoginHelp.toLogin(this, menuId);
        } else {
            LoginActivity.toFunction(this, menuId);
        }
    }
}
