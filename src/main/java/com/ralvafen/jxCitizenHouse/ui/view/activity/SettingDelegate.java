/*
 * Looks up the views of the activity_setting layout: a change-password row, a clear-cache row with
 * a cache-size text, and two SlideSwitchView toggles. created binds the title bar to the presenter
 * as an Activity and keeps no field for it. bindEvent passes only the two rows to
 * EventHelper.click, so neither toggle is registered there.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.SlideSwitchView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

/**
 * 设置页面
 */

public class SettingDelegate extends AppDelegate {

    private RelativeLayout modify_password;
    private RelativeLayout clear_cache;
    /**
     * This switch and faceLogin_toggleButton are only exposed through getters; this class attaches
     * no listener to either.
     */
    private SlideSwitchView toggle;
    private TextView cache_size;
    private SlideSwitchView faceLogin_toggleButton;

    public SlideSwitchView getFaceLogin_toggleButton() {
        return faceLogin_toggleButton;
    }




    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void created() {
        modify_password = findViewById(R.id.modify_password);
        TitleView title = findViewById(R.id.title);
        title.bindActivity((Activity) mPresenter);
        clear_cache=findViewById(R.id.clear_cache);
        toggle=findViewById(R.id.toggle);
        cache_size=findViewById(R.id.cache_size);
        faceLogin_toggleButton=findViewById(R.id.faceLogin_toggleButton);

    }
    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter,modify_password,clear_cache);
    }

    public RelativeLayout getModify_password() {
        return modify_password;
    }

    /**
     * Only replaces the field. bindEvent reads the field when it runs, so a swap after that does
     * not change which view was passed to EventHelper.click.
     */
    public void setModify_password(RelativeLayout modify_password) {
        this.modify_password = modify_password;
    }

    public SlideSwitchView getToggle() {
        return toggle;
    }

    public TextView getCache_size() {
        return cache_size;
    }
}
