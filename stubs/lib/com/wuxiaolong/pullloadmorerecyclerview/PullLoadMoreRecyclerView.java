// Stand-in for the PullLoadMoreRecyclerView library (not served by Maven Central): only the members this app calls.
package com.wuxiaolong.pullloadmorerecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、滑到底部加载更多的列表：SwipeRefreshLayout 包着 RecyclerView 和空数据视图，底部是加载提示。
 */
public class PullLoadMoreRecyclerView extends LinearLayout {

    public interface PullLoadMoreListener {
        void onRefresh();

        void onLoadMore();
    }

    private final SwipeRefreshLayout swipe;
    private final RecyclerView recyclerView;
    private final FrameLayout emptyLayout;
    private final TextView footer;
    private PullLoadMoreListener listener;
    private boolean pullRefreshEnable = true, pushRefreshEnable = true;
    private boolean isRefresh, isLoadMore;

    public PullLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        recyclerView = new RecyclerView(context);
        emptyLayout = new FrameLayout(context);
        emptyLayout.setVisibility(GONE);
        FrameLayout content = new FrameLayout(context);
        content.addView(recyclerView, new FrameLayout.LayoutParams(-1, -1));
        content.addView(emptyLayout, new FrameLayout.LayoutParams(-1, -1));
        swipe = new SwipeRefreshLayout(context);
        swipe.addView(content, new FrameLayout.LayoutParams(-1, -1));
        addView(swipe, new LayoutParams(-1, 0, 1));
        footer = new TextView(context);
        footer.setText("加载中...");
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 20, 0, 20);
        footer.setVisibility(GONE);
        addView(footer, new LayoutParams(-1, -2));

        // 列表在顶部（或显示空视图）时才允许下拉
        swipe.setOnChildScrollUpCallback(new SwipeRefreshLayout.OnChildScrollUpCallback() {
            @Override
            public boolean canChildScrollUp(SwipeRefreshLayout parent, View child) {
                return recyclerView.getVisibility() == VISIBLE && recyclerView.canScrollVertically(-1);
            }
        });
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                startRefresh();
            }
        });
        // 向下滑到最后一条时加载更多
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (dy > 0 && !rv.canScrollVertically(1)) {
                    loadMore();
                }
            }
        });
    }

    public void setLinearLayout() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(final RecyclerView.Adapter adapter) {
        // 有数据时收起空视图
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (adapter.getItemCount() > 0) {
                    emptyLayout.setVisibility(GONE);
                    recyclerView.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                onChanged();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void setOnPullLoadMoreListener(PullLoadMoreListener listener) {
        this.listener = listener;
    }

    /** 下拉松手时的动作：显示刷新圈并回调 onRefresh */
    public void refresh() {
        swipe.setRefreshing(true);
        startRefresh();
    }

    private void startRefresh() {
        if (!pullRefreshEnable || isLoadMore || listener == null) {
            swipe.setRefreshing(false);
            return;
        }
        isRefresh = true;
        listener.onRefresh();
    }

    /** 滑到底部时的动作：显示底部提示并回调 onLoadMore */
    public void loadMore() {
        if (!pushRefreshEnable || isRefresh || isLoadMore || listener == null) {
            return;
        }
        isLoadMore = true;
        footer.setVisibility(VISIBLE);
        listener.onLoadMore();
    }

    public void setPullLoadMoreCompleted() {
        isRefresh = false;
        isLoadMore = false;
        swipe.setRefreshing(false);
        footer.setVisibility(GONE);
    }

    public boolean isRefresh() {
        return isRefresh;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setPullRefreshEnable(boolean enable) {
        pullRefreshEnable = enable;
        swipe.setEnabled(enable);
    }

    public void setPushRefreshEnable(boolean enable) {
        pushRefreshEnable = enable;
    }

    public void setFooterViewText(CharSequence text) {
        footer.setText(text);
    }

    public void setEmptyView(View emptyView) {
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView, new FrameLayout.LayoutParams(-1, -1));
    }

    public void showEmptyView() {
        recyclerView.setVisibility(GONE);
        emptyLayout.setVisibility(VISIBLE);
    }
}
