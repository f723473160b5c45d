/*
 * Binds the query screen of R.layout.activity_mine_query: a title bar tied to the presenter, plus
 * a tab image and a ViewPager, the latter two exposed through getters.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class MineQueryDelegate extends AppDelegate {
    private ImageView queryTabImg;
    private ViewPager queryVp;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_query;
    }

    @Override
    public void created() {
        TitleView titleView=findViewById(R.id.title);
        titleView.bindActivity((Activity) mPresenter);
        queryTabImg=findViewById(R.id.query_tab_img);
        queryVp=findViewById(R.id.query_vp);

    }

    @Override
    public void bindEvent() {
        // The social and public tabs are looked up afresh here rather than kept in fields, so no
        // getter exposes them and this registration is the only place they are used.
        EventHelper.click(mPresenter,findViewById(R.id.query_tab_social),findViewById(R.id.query_tab_public));
    }

    public ImageView getQueryTabImg() {
        return queryTabImg;
    }

    public ViewPager getQueryVp() {
        return queryVp;
    }
}
