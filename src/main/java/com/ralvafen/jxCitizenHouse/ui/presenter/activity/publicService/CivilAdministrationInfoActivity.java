/*
 * Login-gated menu that opens CivilAdministrationDetailActivity in marriage mode ("0") or
 * allowance mode ("1"). Without a login, the launcher sends the user to LoginHelp.toLogin with a
 * fixed code string, and the menu does not open.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.CivilAdministrationInfoDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

public class CivilAdministrationInfoActivity extends BaseActivity<CivilAdministrationInfoDelegate> implements View.OnClickListener {


    public static void actionCivilAdministrationInfoActivity(Context context) {
        if (LoginHelp.isLogin(context)) {
            Intent it = new Intent(context, CivilAdministrationInfoActivity.class);
            context.startActivity(it);
        } else {
            LoginHelp.toLogin(context, "17117");
        }


    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mPersonalMarriage: //个人婚姻
                CivilAdministrationDetailActivity.actionCivilAdministrationDetailActivity(this, "0");
                break;
            case R.id.mEnjoyLow: //享受低保
                // The detail screen treats any value other than "0" as allowance mode, so "1"
                // selects it.
                CivilAdministrationDetailActivity.actionCivilAdministrationDetailActivity(this,"1");
                break;
        }
    }
}
