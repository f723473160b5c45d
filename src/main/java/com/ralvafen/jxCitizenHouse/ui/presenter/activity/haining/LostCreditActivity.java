/*
 * Menu that opens one of three credit-information screens (court, government, public unit) or
 * finishes on the back button. Unlike the other entry points here, actionActivity checks no login.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.LostCreditDelegate;

public class LostCreditActivity extends BaseActivity<LostCreditDelegate> implements View.OnClickListener {

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, LostCreditActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_court://法院
                InfoFromCourtActivity.actionActivity(this);
                break;
            case R.id.rl_Government://政府
                InfoFromGovernmentActivity.actionActivity(this);
                break;
            case R.id.rl_public://公共单位
                InfoFromPublicUnitActivity.actionActivity(this);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
