/*
 * Binds the news list screen of R.layout.activity_news_list: the pull-to-load list, a title bar
 * tied to the presenter and the mEmptyView text, with getters for the list and the text.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsListActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class NewsDelegate extends AppDelegate {

    private PullLoadMoreRecyclerView mNewsListView;
    private TitleView mTitleView;
    private TextView mEmptyView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    public void created() {
        super.created();

        mNewsListView = findViewById(R.id.mNewsListView);
        mTitleView = findViewById(R.id.mTitleView);
        // Requires the presenter to be a NewsListActivity; another type throws ClassCastException.
        mTitleView.bindActivity((NewsListActivity) mPresenter);
        // Sets the list's layout once at creation, so callers of getmNewsListView receive it
        // already configured.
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

    public TextView getmEmptyView() {
        return mEmptyView;
    }
}
