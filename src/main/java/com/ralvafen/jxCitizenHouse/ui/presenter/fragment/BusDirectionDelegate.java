/*
 * Inflates activity_bus_direction and keeps its title bar, which getTitle() hands to the
 * presenter. The field stays null until created() has run.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.fragment;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

/**
 * 公共自行车入口：只有标题栏，右边文字“地图”由 presenter 处理。
 */
public class BusDirectionDelegate extends AppDelegate {
    private TitleView title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bus_direction;
    }

    @Override
    public void created() {
        title = findViewById(R.id.title);
    }

    public TitleView getTitle() {
        return title;
    }
}
