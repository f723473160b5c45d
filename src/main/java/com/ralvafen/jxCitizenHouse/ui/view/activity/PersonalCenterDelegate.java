/*
 * Holds the personal center screen. created sets the title text, binds the title bar, and finds
 * the rows and labels. bindEvent forwards to the presenter the clicks on the profile row, the
 * logout button, the message, version check and family share rows, and three rows found only by
 * id. The getters let the presenter fill the login time and version labels and reach the rows.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TextWithLeftAndRightImageView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.ralvafen.jxCitizenHouse.ui.weight.TwoContentsWithImageView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class PersonalCenterDelegate extends AppDelegate {


    private TextView login_time, version_number;
    private TwoContentsWithImageView personal_data;
    private TextWithLeftAndRightImageView message, check_version, family_share;
    private Button loginOut;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_center;
    }

    /**
     * The title bar is bound with the presenter cast to Activity, so the presenter must be one.
     */
    @Override
    public void created() {
        TitleView personal_title = findViewById(R.id.personal_title);
        personal_title.setTitleText("个人中心");
        personal_title.bindActivity(((Activity) mPresenter));
        personal_data = findViewById(R.id.personal_data);
        message = findViewById(R.id.message);
        loginOut = findViewById(R.id.login_out);
        check_version = findViewById(R.id.check_version);
        login_time = findViewById(R.id.login_time);
        version_number = findViewById(R.id.version_number);
        family_share=findViewById(R.id.family_share);

    }

    @Override
    public void bindEvent() {
        // The setting, integrate and about rows have no fields; they are looked up only for this
        // click binding.
        EventHelper.click(mPresenter, findViewById(R.id.personal_data), findViewById(R.id.login_out), findViewById(R.id.setting), findViewById(R.id.integrate), findViewById(R.id.message), findViewById(R.id.about), check_version,family_share);


    }

    public TextView getVersion_number() {
        return version_number;
    }

    public TwoContentsWithImageView getPersonal_data() {
        return personal_data;
    }

    public TextWithLeftAndRightImageView getMessage() {
        return message;
    }

    public Button getLoginOut() {
        return loginOut;
    }

    public TextWithLeftAndRightImageView getCheck_version() {
        return check_version;
    }

    public TextView getLogin_time() {
        return login_time;
    }

    public TextWithLeftAndRightImageView getFamily_share() {
        return family_share;
    }
}
