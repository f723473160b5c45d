/*
 * Wraps the life-services menu. created() binds the title bar to mPresenter as an Activity, and
 * bindEvent() registers five entry tiles, each looked up by id, with EventHelper.click.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class LifeServeDelegate extends AppDelegate {
    @Override
    public int getLayoutId() {
        return R.layout.activity_life_serve;
    }

    @Override
    public void created() {
        TitleView titleView = findViewById(R.id.title);
        titleView.bindActivity((Activity) mPresenter);

    }

    @Override
    public void bindEvent() {
        // The tiles are looked up here rather than stored in fields, so the presenter can only
        // tell them apart by view id.
        EventHelper.click(mPresenter, findViewById(R.id.life_jxc), findViewById(R.id.life_jyxz),
                findViewById(R.id.life_jrfu), findViewById(R.id.life_sztsg), findViewById(R.id.life_nfsq));
    }
}
