/*
 * Holds the personal data screen. created binds the title bar and finds the avatar, name and ID
 * card rows, and bindEvent sends avatar clicks to the presenter. The getters let the presenter
 * fill or update these views.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.LeftTextAndRightTextView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class PersonalDelegate extends AppDelegate {
    private SimpleDraweeView avatar;
    private LeftTextAndRightTextView name, id_card;


    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_data;
    }

    /**
     * The rows are only located here; their content is set through the getters.
     */
    @Override
    public void created() {
        TitleView title = findViewById(R.id.title);
        title.bindActivity((Activity) mPresenter);
        avatar = findViewById(R.id.avatar);
        name = findViewById(R.id.name);
        id_card = findViewById(R.id.id_card);
    }

    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter, avatar);
    }

    public SimpleDraweeView getAvatar() {
        return avatar;
    }

    public LeftTextAndRightTextView getId_card() {
        return id_card;
    }

    public LeftTextAndRightTextView getName() {
        return name;
    }
}
