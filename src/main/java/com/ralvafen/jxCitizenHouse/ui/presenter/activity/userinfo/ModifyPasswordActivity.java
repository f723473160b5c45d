/*
 * Lets the user change the login password. created() picks the title from the type extra. onClick
 * reads the three fields from the delegate, checks them locally, then sends the old and new
 * password to the server. On success it stores the new password in preferences and closes the
 * screen. Both callback paths close the progress dialog that onClick opened before the request.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.personal.PersonalBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.ModifyPasswordDelegate;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;

import org.json.JSONException;

import java.io.IOException;

/**
 * 修改密码: type 1 = 修改服务密码, type 2 = 修改市民卡密码. Both change the one password that login
 * uses, through the one Biz call (PersonalBiz.modifyPassword); it is kept on the device for auto-login.
 */
public class ModifyPasswordActivity extends BaseActivity<ModifyPasswordDelegate> implements View.OnClickListener {
    /**
     * Intent extra key, written by actionActivity and read back in created().
     */
    public static final String TYPE = "type";
    private int type;

    public static void actionActivity(Context context, int type) {
        Intent intent = new Intent(context, ModifyPasswordActivity.class);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // A missing extra falls back to 1. Any value other than 1, such as 2 or 0, gets the 市民卡
        // title.
        type = getIntent().getIntExtra(TYPE, 1);
        mView.getTitle().setTitleText(type == 1 ? "修改服务密码" : "修改市民卡密码");
    }

    @Override
    public void onClick(View v) {
        // All three inputs are trimmed before checking, so " 123456 " passes the checks and is
        // sent as "123456".
        String oldPassword = mView.getOldPassword().getText().toString().trim();
        final String newPassword = mView.getNewPassword().getText().toString().trim();
        String confirmPassword = mView.getConfirmPassword().getText().toString().trim();
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            alert("请输入密码");
            return;
        }
        // Only the new password must be exactly six digits: "123456" passes, while "12345" and
        // "12345a" fail. The old password is sent as typed, with no format check.
        if (!newPassword.matches("\\d{6}")) {
            alert("请输入6位数字密码");
            return;
        }
        if (!newPassword.equals(confirmPassword)) {
            alert("两次输入的新密码不一致");
            return;
        }
        // The dialog cannot be cancelled by the user, so it stays up until callback or onError
        // closes it.
        showRequestDialog("正在提交", false, false);
        PersonalBiz.modifyPassword(this, oldPassword, newPassword, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                // The server message is shown on both success and failure. Only success saves the
                // password locally and leaves the screen.
                alert(data.getMessage());
                if (data.isSuccess()) {
                    // 自动登录用的是本地保存的密码
                    PreferencesManger.setPassword(ModifyPasswordActivity.this, newPassword);
                    finish();
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
                alert(data.getMessage());
            }
        });
    }
}
