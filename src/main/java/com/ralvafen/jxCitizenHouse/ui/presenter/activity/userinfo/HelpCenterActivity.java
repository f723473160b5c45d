/*
 * Lists help topics page by page, with keyword search and pull-to-refresh, and opens a topic's
 * detail page when its row is tapped. A fresh query (first load, search key or pull refresh) goes
 * through getData(), which replaces the adapter contents. Reaching the end goes through
 * loadMoreData(), which appends. Both read and advance the shared paging fields mStart and mCount,
 * which the search and refresh listeners reset to startIndex and eachTimeLoadCount before
 * querying.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.personal.HelpCenterEntity;
import com.ralvafen.jxCitizenHouse.core.http.personal.PersonalBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.HelpCenterDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class HelpCenterActivity extends BaseActivity<HelpCenterDelegate> implements View.OnClickListener {
    private List<HelpCenterEntity> entities;
    private HelpCenterAdapter helpCenterAdapter;

    /**
     * startIndex and eachTimeLoadCount are the reset values for paging. A fresh query starts at
     * offset 0 and asks for 20 items.
     */
    private final int startIndex = 0;
    private final int eachTimeLoadCount = 20;
    //当前分页查询的位置
    private int mStart = startIndex;
    /**
     * mCount is the count sent with the next load-more request. It is rewritten from the size of
     * each response.
     */
    private int mCount = eachTimeLoadCount;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, HelpCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle savedInstance) {
        mView.getRecycler().setLinearLayout();
        mView.getRecycler().getRecyclerView().addItemDecoration(new ItemDivider(this, R.drawable.shape_divider_black));
        helpCenterAdapter = new HelpCenterAdapter(R.layout.adapter_helpcenter, null);
        mView.getRecycler().setAdapter(helpCenterAdapter);

        mView.getLine_back().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        helpCenterAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Opens the detail page with the help_id of the tapped row, read from the
                // adapter's current items.
                HelpCenterDetailActivity.actionActivity(HelpCenterActivity.this, helpCenterAdapter.getItem(position).getHelp_id());

            }
        });
        // The first load uses an empty keyword, which asks for the unfiltered list.
        getData(mStart, mCount, "");

        mView.getEdit().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Triggers on the keyboard's search action, or on a hardware Enter key. The event
                // can be null for IME actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Paging restarts from the first page, so the new keyword's results replace
                    // the old list instead of being appended.
                    mStart = startIndex;
                    mCount = eachTimeLoadCount;
                    getData(mStart, mCount, mView.getEdit().getText().toString());
                    return true;
                }
                return false;
            }
        });

        mView.getRecycler().setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mStart = startIndex;
                mCount = eachTimeLoadCount;
                getData(mStart, mCount, mView.getEdit().getText().toString());
            }

            @Override
            public void onLoadMore() {
                // Load-more reuses the current text of the search field, so the next page stays
                // filtered by the same keyword as the list already shown.
                loadMoreData(mStart, mCount, mView.getEdit().getText().toString());
            }

        });

    }

    /*
     *请求帮助中心列表
     * */
    private void getData(int start, int count, String keyWord) {
        // Offset and count are sent as strings.
        PersonalBiz.getHelpCenterList(this, start + "", count + "", keyWord
                , new MyRequestClient.Callback<NetBaseBean>() {
                    @Override
                    public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                        // The pull or load indicator is stopped before the result is checked, so
                        // it ends on success, on server failure and on network error alike.
                        mView.getRecycler().setPullLoadMoreCompleted();
                        if (data.isSuccess()) {
                            entities = data.getArrayData("helpList", HelpCenterEntity.class);
                            // An empty or missing page clears the adapter and shows the empty-data
                            // layout. Paging fields stay untouched in this case.
                            if (entities == null || entities.size() == 0) {
                                View view = LayoutInflater.from(HelpCenterActivity.this).inflate
                                        (R.layout.view_empty_data, null);
                                helpCenterAdapter.refreshItems(null);
                                mView.getRecycler().setEmptyView(view);
                                mView.getRecycler().showEmptyView();
                            } else {
                                helpCenterAdapter.refreshItems(entities);
                                // Offset becomes the number of rows now shown, and the next count
                                // equals that page size. For example, a first page of 20 sets
                                // mStart = 20 and mCount = 20.
                                mStart = startIndex;
                                mStart = mStart + entities.size();
                                mCount = entities.size();

                            }
                        } else {
                            alert(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(NetBaseBean data) {
                        mView.getRecycler().setPullLoadMoreCompleted();
                    }
                });
    }

    /*
	 * 请求帮助中心列表 加载更多
	 * */
    private void loadMoreData(int start, int count, String keyWord) {

        PersonalBiz.getHelpCenterList(this, start + "", count + "", keyWord
                , new MyRequestClient.Callback<NetBaseBean>() {
                    @Override
                    public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                        mView.getRecycler().setPullLoadMoreCompleted();
                        if (data.isSuccess()) {
                            // Unlike getData, this result is appended to the rows already shown.
                            entities = data.getArrayData("helpList", HelpCenterEntity.class);
                            if (entities == null || entities.size() == 0) {
                                View view = LayoutInflater.from(HelpCenterActivity.this).inflate
                                        (R.layout.view_empty_data, null);
                                helpCenterAdapter.addItems(null);
                                mView.getRecycler().setEmptyView(view);
                                mView.getRecycler().showEmptyView();
                            }
                            helpCenterAdapter.addItems(entities);
                            if (entities != null) {
                                // Both fields grow by the page size. For example, from mStart = 20
                                // and mCount = 20, a page of 15 gives mStart = 35 and mCount = 35,
                                // so the next request asks for 35 items from offset 35.
                                mStart = mStart + entities.size();
                                mCount = mCount + entities.size();
                            }
                        } else {
                            alert(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(NetBaseBean data) {
                        mView.getRecycler().setPullLoadMoreCompleted();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.query:
                // Runs a query with a fixed offset of 0 and count of 30. getData then rewrites
                // mStart and mCount from the size of the result.
                getData(0, 30, mView.getEdit().getText().toString());
                break;
        }
    }

    /**
     * Row adapter that binds only each entry's title into the content text view of
     * adapter_helpcenter.
     */
    class HelpCenterAdapter extends RecyclerAdapter<HelpCenterEntity> {

        public HelpCenterAdapter(int layoutId, List<HelpCenterEntity> datas) {
            super(layoutId, datas);
        }

        @Override
        protected void onBindData(RecyclerViewHolder viewHolder, int position, final HelpCenterEntity item) {
            viewHolder.setText(R.id.content, item.getTitle());
        }

    }

}
