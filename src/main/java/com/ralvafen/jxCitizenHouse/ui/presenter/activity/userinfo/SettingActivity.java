/*
 * Runs the settings screen. It shows the image cache size, loads the push switch state from the
 * server and the face login switch from preferences, then wires both switches. Changing the push
 * switch sends the new state and sets the switch once the server accepts it. Changing the face
 * login switch calls the update request and saves the new value locally without waiting for the
 * reply. Clicks open the password change screen or ask through a Snackbar before clearing the
 * cache.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.personal.PersonalBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.SettingDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.SlideSwitchView;
import com.ralvafen.jxCitizenHouse.utils.ImageUtils;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;

import java.io.IOException;

import org.json.JSONException;

/**
 * 设置
 */

public class SettingActivity extends BaseActivity<SettingDelegate> implements View.OnClickListener {

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle bundle) {
        try {
            // Any failure while measuring the cache is printed and leaves the label as it was.
            mView.getCache_size().setText(ImageUtils.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        showRequestDialog("",true,true);
        PersonalBiz.quryMessageSwitchState(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean bean) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if(bean.isSuccess()){
                    String push_switch = bean.getResultData().getString("push_switch");
                    // Only the exact string "true" checks the toggle; any other value, including
                    // null, unchecks it.
                    if("true".equals(push_switch)){
                        mView.getToggle().setChecked(true);
                    }else {
                        mView.getToggle().setChecked(false);
                    }
                }else {
                    alert(bean.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean bean) {
                closeRequestDialog();
            }
        });

        // The face login switch state is stored locally, not fetched from the server.
        if(PreferencesManger.getFaceLoginSwitch(this)){
            mView.getFaceLogin_toggleButton().setChecked(true);
        }else {
            mView.getFaceLogin_toggleButton().setChecked(false);
        }

        mView.getToggle().setOnChangeListener(new SlideSwitchView.OnSwitchChangedListener() {
            @Override
            public void onSwitchChange(SlideSwitchView view, boolean isChecked) {
                if(isChecked){
                    SwitchMessagePushState(true);
                }else {
                    SwitchMessagePushState(false);
                }
            }
        });

        // The state is set again before this listener is attached, so this call happens with no
        // listener of its own yet.
        mView.getFaceLogin_toggleButton().setChecked(PreferencesManger.getFaceLoginSwitch(this));
        mView.getFaceLogin_toggleButton().setOnChangeListener(new SlideSwitchView.OnSwitchChangedListener() {
            @Override
            public void onSwitchChange(SlideSwitchView view, boolean isChecked) {
                // Both branches call update and then store the new value, so preferences hold the
                // user's choice whatever the server replies.
                if(isChecked){
                    update();
                    saveFaceLoginSwitch(true);
                }else {
                    update();
                    saveFaceLoginSwitch(false);
                }
            }
        });
    }

    /**
     * Calls PersonalBiz.updateButton with no switch value. A failed result shows an alert; an
     * error only closes the dialog.
     */
    private void update() {
        showRequestDialog("",true,true);
        PersonalBiz.updateButton(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean bean) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if(!bean.isSuccess()){
                    alert(bean.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean bean) {
                closeRequestDialog();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.modify_password:
                ModifyPasswordActivity.actionActivity(this, 1);
                break;
            case R.id.clear_cache:
                // Clearing runs only when the Snackbar's action is tapped. The label is then set
                // to "0M" directly rather than measured again.
                Snackbar.make(mView.getToggle(), "确定清除数据吗", Snackbar.LENGTH_LONG)
                        .setAction("清除", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImageUtils.clearAllCache(SettingActivity.this);
                                mView.getCache_size().setText("0M");
                            }
                        })
                        .show();
                break;
        }
    }

    /*******
     * 是否推送消息
     */
    private void SwitchMessagePushState(final boolean b) {
        showRequestDialog("", true, true);
        // Maps true to "1" and false to "0" for the server. Only a successful reply sets the
        // switch to the requested state; a failure or error shows an alert.
        PersonalBiz.toggleMessageState(this, b ? "1" : "0", new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean bean) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (!bean.isSuccess()) {
                    alert(bean.getMessage());
                } else {
                    mView.getToggle().setChecked(b);
                }
            }

            @Override
            public void onError(NetBaseBean bean) {
                closeRequestDialog();
                alert(bean.getMessage());
            }
        });
    }

    /**
     * Stores the face login switch in preferences, where created reads it back through
     * getFaceLoginSwitch.
     */
    private void saveFaceLoginSwitch(boolean b){
        PreferencesManger.setFaceLoginSwitch(this,b);
    }


}
