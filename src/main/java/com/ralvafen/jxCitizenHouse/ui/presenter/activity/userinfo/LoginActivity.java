/*
 * Login screen with two paths that share one response handler. passwordLogin checks the typed id
 * and a six-character password and calls LoginBiz.login. The face button runs LiveDetectActivity,
 * and onActivityResult sends the captured photo as Base64 to LoginBiz.faceLogin. LoginCallback
 * stores the returned user data through PreferencesManger, broadcasts login_refresh and, when the
 * launching Intent carries login_class, passes that value to toFunction before finishing. Other
 * code can also call toFunction directly as a static router from a menu id to a screen.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import com.livedetect.LiveDetectActivity;
import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.personal.LoginBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.HomeActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.PublicStationActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.LoginDelegate;
import com.ralvafen.jxCitizenHouse.utils.FunctionHelp;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.yanglaoClient.mvp.util.core.Utils;
import com.yanglaoClient.mvp.util.core.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/**
 * 登录页: service password or face. After login it opens the screen of its login_class.
 */
public class LoginActivity extends BaseActivity<LoginDelegate> implements View.OnClickListener {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Delegates to PersonalCenterActivity; passwordLogin sends the result as a string.
     */
    public static int getAppVersionCode(Context context) {
        return PersonalCenterActivity.getAppVersionCode(context);
    }

    /**
     * Opens the screen FunctionHelp maps the menu id to; the portal pages get their address from
     * FunctionHelp.getUrl, HomeActivity is brought back to the front.
     */
    public static void toFunction(Context context, String menuId) {
        // Ids that FunctionHelp does not map give null, and the call does nothing.
        Class<?> toClass = FunctionHelp.getClass(menuId);
        if (toClass == null) {
            return;
        }
        if (toClass == NewsDetailActivity.class) {
            // Portal pages get no menu_id; their url is built from the stored account and the id.
            NewsDetailActivity.actionNewsDetailActivity(context, FunctionHelp.getUrl(PreferencesManger.getAccount(context), menuId));
            return;
        }
        Intent it = new Intent(context, toClass);
        // Every other target gets the id under "menu_id", the key AuthorizeActivity reads.
        it.putExtra("menu_id", menuId);
        if (toClass == PublicStationActivity.class) {
            // 地图的类别按 FunctionHelp 的图标：17141 环卫、17142 停车场、17143 政府机关、17144 电子眼、17147 自行车
            String[] types = {PublicStationActivity.WC, PublicStationActivity.PARK, PublicStationActivity.GOVERNMENT,
                    PublicStationActivity.ELECTRONIC_EYE, "", "", PublicStationActivity.BIKE};
            // The index is the id minus 17141: 17141 gives 0 (WC) and 17147 gives 6 (BIKE), while
            // 17145 and 17146 get empty strings. parseInt requires a numeric id, so only numeric
            // ids that FunctionHelp maps to this class may reach here.
            it.putExtra("type", types[Integer.parseInt(menuId) - 17141]);
        }
        if (toClass == HomeActivity.class) {
            // CLEAR_TOP with SINGLE_TOP brings back the existing HomeActivity and closes the
            // screens above it, instead of stacking a new copy.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        }
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // 开启了人脸登录且有账号时默认人脸登录
        mView.setFaceLoginLinearLayoutVisible(PreferencesManger.getFaceLoginSwitch(this)
                && !StringUtils.isEmpty(PreferencesManger.getAccount(this)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login:
                passwordLogin();
                break;
            case R.id.no_server_password:
                PasswordTipActivity.actionActivity(this);
                break;
            case R.id.faceLogin_button:
                // Face login needs an account, either typed or stored, which getAccount resolves.
                if (StringUtils.isEmpty(getAccount())) {
                    mView.setFaceLoginLinearLayoutVisible(false);
                    alert("请输入身份证号");
                    return;
                }
                mView.setFaceLoginLinearLayoutVisible(true);
                // Request code 123 is the only one onActivityResult accepts.
                startActivityForResult(new Intent(this, LiveDetectActivity.class), 123);
                break;
            case R.id.passwordLogin_button:
                mView.setFaceLoginLinearLayoutVisible(false);
                break;
        }
    }

    private String getAccount() {
        String typed = mView.getUser_name().getContent();
        // Typed text wins, and an empty field falls back to the stored account, so a returning
        // user can log in by face without typing.
        return StringUtils.isEmpty(typed) ? PreferencesManger.getAccount(this) : typed;
    }

    private void passwordLogin() {
        final String username = mView.getUser_name().getContent();
        final String password = mView.getUser_password().getContent();
        if (StringUtils.isEmpty(username)) {
            alert("请输入身份证号");
            return;
        }
        // Only the length is checked here: five characters are rejected and six are sent to the
        // server.
        if (password.length() != 6) {
            alert("请输入6位数字服务密码");
            return;
        }
        // The dialog is not cancellable; both LoginCallback paths close it.
        showRequestDialog("正在登录", false, false);
        LoginBiz.login(this, getAppVersionCode(this) + "", username, password, new LoginCallback(username, password));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled detection and a missing result Intent.
        if (requestCode != 123 || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Bundle bundle = data.getBundleExtra("result");
        byte[] bytes = bundle == null ? null : bundle.getByteArray("pic_result");
        // Both the photo bytes and a true check_pass are required; when bytes is non-null, bundle
        // is also non-null.
        if (bytes == null || !bundle.getBoolean("check_pass")) {
            alert("人脸检测失败,请重试");
            return;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        String account = getAccount();
        showRequestDialog("正在登录", false, false);
        // The null password marks this as a face login for LoginCallback.
        LoginBiz.faceLogin(this, account, Utils.bitmapToBase64(bitmap), new LoginCallback(account, null));
    }

    /**
     * Stores what the later screens read and opens the next screen; password null = a face login.
     */
    private class LoginCallback implements MyRequestClient.Callback<NetBaseBean> {
        /**
         * account is the fallback for certno. A null password means a face login, which sets the
         * face-login flag instead of storing a password.
         */
        private final String account, password;

        LoginCallback(String account, String password) {
            this.account = account;
            this.password = password;
        }

        @Override
        public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
            closeRequestDialog();
            if (!data.isSuccess()) {
                alert(data.getMessage());
                return;
            }
            JSONObject user = data.getResultData();
            Context context = LoginActivity.this;
            // Uses the submitted account when the response has no certno.
            PreferencesManger.setAccount(context, user.optString("certno", account));
            if (password == null) {
                PreferencesManger.setFaceLoginState(context, true);
            } else {
                PreferencesManger.setPassword(context, password);
            }
            // optString returns "" for missing keys, so an absent userCode or code is stored as an
            // empty string.
            PreferencesManger.setuserCode(context, user.optString("userCode"));
            PreferencesManger.setCode(context, user.optString("code"));
            PreferencesManger.setLoginState(context, true);
            // Broadcast with login_state "login_in" after all values are stored, so receivers read
            // the new login.
            Intent refresh = new Intent("login_refresh");
            refresh.putExtra("login_state", "login_in");
            sendBroadcast(refresh);
            // The extra can be of any type; String.valueOf turns an Integer 17125 into "17125" for
            // toFunction.
            Object loginClass = getIntent().getExtras() == null ? null : getIntent().getExtras().get("login_class");
            if (loginClass != null) {
                toFunction(context, String.valueOf(loginClass));
            }
            // Finishes whether or not a target screen opened, so the login screen never stays up
            // after a successful login.
            finish();
        }

        @Override
        public void onError(NetBaseBean data) {
            // Request errors show the message and leave the form as it was for another try.
            closeRequestDialog();
            alert(data.getMessage());
        }
    }
}
