/*
 * Wraps the login screen, which has a password mode and a face mode. created() finds the inputs
 * and buttons, sets input limits on the two fields and underlines the no-password link.
 * bindEvent() passes the login, link and two mode buttons to EventHelper.click with mPresenter.
 * setFaceLoginLinearLayoutVisible switches between the modes, and the getters expose the inputs
 * and the bottom text.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.EditWithLeftAndRightImageView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class LoginDelegate extends AppDelegate {
    private EditWithLeftAndRightImageView user_name;
    private EditWithLeftAndRightImageView user_password;
    private Button login;
    private TextView bottomTextInfo;
    private TextView no_server_password;
    private LinearLayout faceLogin_LinearLayout;
    private Button faceLogin_button, passwordLogin_button;
    private LinearLayout password_login_lin;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void created() {

        user_name = findViewById(R.id.user_name);
        user_password = findViewById(R.id.user_password);
        login = findViewById(R.id.login);
        bottomTextInfo = findViewById(R.id.bottomTextInfo);
        no_server_password = findViewById(R.id.no_server_password);

        // The password field is set to digits only, a maximum of 6 characters, and hidden content.
        // The user name field allows digits and letters up to 18 characters.
        user_password.setOnlyDigits();
        user_password.setLimitLenth(6);
        user_password.setContentSecret();
        user_name.setOnlyDigitsAndLeter();
        user_name.setLimitLenth(18);
        //文字下划线
        no_server_password.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // setFlags replaces the paint's whole flag set with the underline flag alone, rather than
        // adding it to the existing flags.
        faceLogin_LinearLayout = findViewById(R.id.faceLogin_LinearLayout);
        //密码登录
        password_login_lin = findViewById(R.id.password_login_lin);
        //人脸登录
        faceLogin_button = findViewById(R.id.faceLogin_button);
        //密码登录
        passwordLogin_button = findViewById(R.id.passwordLogin_button);
    }

    @Override
    public void bindEvent() {
        // Only these four views get click handling. The input fields, bottomTextInfo and the two
        // containers get none.
        EventHelper.click(mPresenter, login, no_server_password, faceLogin_button, passwordLogin_button);
    }

    public EditWithLeftAndRightImageView getUser_name() {
        return user_name;
    }

    public EditWithLeftAndRightImageView getUser_password() {
        return user_password;
    }

    public Button getLogin() {
        return login;
    }

    /**
     * true shows the face-login container and hides the password container, the login button and
     * the no-password link, and false does the reverse, so only one mode is visible at a time.
     * Call it only after created(), since every view it touches is found there.
     */
    public void setFaceLoginLinearLayoutVisible(boolean isVisible) {
        if (isVisible) {
            faceLogin_LinearLayout.setVisibility(View.VISIBLE);
            password_login_lin.setVisibility(View.GONE);
            login.setVisibility(View.GONE);
            no_server_password.setVisibility(View.GONE);
        } else {
            faceLogin_LinearLayout.setVisibility(View.GONE);
            password_login_lin.setVisibility(View.VISIBLE);
            login.setVisibility(View.VISIBLE);
            no_server_password.setVisibility(View.VISIBLE);
        }
    }

    public TextView getBottomTextInfo() {
        return bottomTextInfo;
    }
}
