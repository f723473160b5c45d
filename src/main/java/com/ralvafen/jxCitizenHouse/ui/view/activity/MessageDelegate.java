/*
 * Looks up the message list and title bar of R.layout.activity_message in created() and exposes
 * both through getters; no views are registered for clicks here.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class MessageDelegate extends AppDelegate {

    private PullLoadMoreRecyclerView message_recycler;
    private TitleView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void created() {
        message_recycler = findViewById(R.id.message_recycler);
        titleView = findViewById(R.id.title);
        // Casting to Activity throws ClassCastException unless the presenter is an Activity.
        titleView.bindActivity((Activity) mPresenter);
    }

    public PullLoadMoreRecyclerView getMessage_recycler() {
        return message_recycler;
    }

    public TitleView getTitleView() {
        return titleView;
    }
}
