/*
 * Sets up the about screen. It binds the title bar to the presenter activity and forwards clicks
 * on the score, introduction, help center, suggestion and share entries to the presenter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class AboutDelegate extends AppDelegate{

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter,findViewById(R.id.score),
                findViewById(R.id.app_introduce),
                findViewById(R.id.help_center),
                findViewById(R.id.suggestion),
                findViewById(R.id.share_to_friends));
    }

    @Override
    public void created() {
        // mPresenter must be an Activity here, or the cast fails.
        TitleView title = findViewById(R.id.title);
        title.bindActivity((Activity) mPresenter);
    }
}
