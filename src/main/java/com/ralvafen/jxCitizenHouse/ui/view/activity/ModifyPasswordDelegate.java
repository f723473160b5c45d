/*
 * Inflates the change-password layout and keeps the title, the three password fields and the
 * commit button. It routes the commit click to the presenter, which reads the fields through the
 * getters. All getters return null until created() has run.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

/**
 * 修改密码: old, new and confirm password fields; the commit button goes to the presenter.
 */
public class ModifyPasswordDelegate extends AppDelegate {
    private TitleView title;
    private EditText oldPassword, newPassword, confirmPassword;
    private Button commit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    @Override
    public void created() {
        title = findViewById(R.id.title);
        // bindActivity takes the presenter cast to Activity, so this delegate only works under an
        // activity presenter.
        title.bindActivity((Activity) mPresenter);
        oldPassword = findViewById(R.id.old_password);
        newPassword = findViewById(R.id.new_password);
        confirmPassword = findViewById(R.id.confirm_password);
        commit = findViewById(R.id.commit);
    }

    @Override
    public void bindEvent() {
        // Only the commit button is registered. ModifyPasswordActivity.onClick does not check the
        // view id, so this registration is the one route into the submit.
        EventHelper.click(mPresenter, commit);
    }

    public TitleView getTitle() {
        return title;
    }

    public EditText getOldPassword() {
        return oldPassword;
    }

    public EditText getNewPassword() {
        return newPassword;
    }

    public EditText getConfirmPassword() {
        return confirmPassword;
    }
}
