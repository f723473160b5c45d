/*
 * Holds the action center screen's views: a pull-to-load list set to a linear layout, the
 * mEmptyView text, and a title bar tied to ActionCenterActivity. The list and text are exposed
 * through getters.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.ActionCenterActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class ActionCenterDelegate extends AppDelegate {
    private TitleView mTitleView;
    private PullLoadMoreRecyclerView mNewsListView;
    private TextView mEmptyView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_action_center;
    }

    @Override
    public void created() {
        super.created();
        mNewsListView = findViewById(R.id.mNewsListView);
        mTitleView = findViewById(R.id.mTitleView);
        mTitleView.bindActivity((ActionCenterActivity)mPresenter);
        mNewsListView.setLinearLayout();
        mEmptyView = findViewById(R.id.mEmptyView);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
    }

    public PullLoadMoreRecyclerView getmNewsListView() {
        return mNewsListView;
    }

    public TextView getmEmptyView() { return mEmptyView; }
}
