/*
 * Shows the family account agreement. It opens only for a logged-in user, and otherwise sends the
 * user to login with the code "1715". One second after creation a handler makes a hidden text view
 * visible. hasAgree starts false and only the tick row sets it to true; nothing sets it back.
 * Confirm moves on to FamilyShareActivity only once it is true.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.FamilyAccountAgreementDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesUtils;

/**
 * 家庭账户-授权协议界面
 */
public class FamilyAccountAgreementActivity extends BaseActivity<FamilyAccountAgreementDelegate> implements View.OnClickListener{

    private Handler mHandler;
    private boolean hasAgree = false;

    public static void actionActivity(Context context) {
        // Checked before the activity starts, so this screen is never shown to a user who is not
        // logged in.
        if(LoginHelp.isLogin(context)){
            Intent intent = new Intent(context, FamilyAccountAgreementActivity.class);
            context.startActivity(intent);
        }else{
            LoginHelp.toLogin(context,"1715");
        }
    }

    @Override
    public void created(Bundle savedInstanceState) {
        initHandler();
        // Any message reaching the handler shows the text, so the what value 0 makes no
        // difference; the point is the 1000 ms delay.
        mHandler.sendEmptyMessageDelayed(0,1000);
    }

    private void initHandler(){
        mHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                mView.getSelect_family_text().setVisibility(View.VISIBLE);
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.select_linear:
                // Tapping the row again leaves the agreement ticked; there is no untick.
                hasAgree = true;
                mView.getSelect_image().setImageResource(R.mipmap.xuanzhong);
                break;
            case R.id.sure:
                // Only a ticked agreement goes on. It is recorded under the key
                // "hasAgreeFamilyAccount". Finishing afterwards means Back from the share screen
                // does not return here.
                if (!hasAgree) {
                    alert("请先阅读并同意以上协议");
                    break;
                }
                FamilyShareActivity.actionActivity(this);
                PreferencesUtils.setBooleanPreference(this,"hasAgreeFamilyAccount",true);
                finish();
                break;
        }
    }
}
