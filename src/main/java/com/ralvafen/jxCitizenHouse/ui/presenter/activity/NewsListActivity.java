/*
 * Shows a paged news list that the user can pull to refresh or push to load more. Each load goes
 * through getData, which asks HomeWorkBiz for count items from offset start and hands a successful
 * "newsList" array to setData; a failed reply shows the server message. start is the shared paging
 * state: the refresh and load-more listeners set it after a two-second delay on mHandler and then
 * call onLoad, and setData reads it to decide whether to create, append to or replace the
 * adapter's list.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.NewListEntity;
import com.ralvafen.jxCitizenHouse.core.http.HomeWorkBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.NewsAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.view.activity.NewsDelegate;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.util.core.ListUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class NewsListActivity extends BaseActivity<NewsDelegate>{

    /**
     * Null until the first non-empty page arrives; setData uses this to tell the first load from
     * later ones.
     */
    private NewsAdapter newsAdapter;

    public static void actionNewsListActivity(Context context){
        Intent it = new Intent(context,NewsListActivity.class);
        context.startActivity(it);
    }
    /**
     * Page size sent with every request, kept as a string because getNewsList takes its paging
     * values as strings.
     */
    private final String count = "10";
    /**
     * Offset of the first item to request; it is 0 for the first load and after each refresh.
     */
    private int start = 0;

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // Loads the first page before the listeners are set; start is still 0, so the request asks
        // for offset "0" with count "10".
        getData();
        mHandler = new Handler();
        mView.getmNewsListView().setPullRefreshEnable(true);
        mView.getmNewsListView().setPushRefreshEnable(true);
        mView.getmNewsListView().setFooterViewText("加载中...");
        mView.getmNewsListView().setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mHandler.postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        // A refresh goes back to offset 0, which makes setData replace the shown
                        // list instead of appending to it.
                        start = 0;
                        onLoad();
                    }
                }), 2000);
            }

            @Override
            public void onLoadMore() {
                mHandler.postDelayed((new Runnable() {
                    @Override
                    public void run() {
                        // The next page starts after the items already shown. For example, 20
                        // loaded items give start = 20; with no list shown yet it is the first page.
                        start = newsAdapter == null ? 0 : newsAdapter.getItemCount();
                        onLoad();
                    }
                }), 2000);
            }
        });

    }

	private Handler mHandler;

    private void onLoad(){
        getData();
        // Runs once the request has been started, so the refresh or load-more indicator is closed
        // without waiting for the reply in the callback.
        mView.getmNewsListView().setPullLoadMoreCompleted();
    }

    private void getData(){
        HomeWorkBiz.getNewsList(this, String.valueOf(start), count, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if(data.isSuccess()) {
                    List<NewListEntity> list = data.getArrayData("newsList",NewListEntity.class);
                    setData(list);
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                alert(data.getMessage());
            }
        });
    }

    /**
     * The first non-empty result creates the adapter. Later results are appended when start is not
     * 0; with an existing adapter and start 0 (a refresh) they replace the list.
     */
    private void setData(List<NewListEntity> list) {

        if(newsAdapter == null) {
            if(!ListUtils.isEmpty(list)) {
                newsAdapter = new NewsAdapter(R.layout.list_item_news, list);
                mView.getmNewsListView().setAdapter(newsAdapter);
            }
        } else if(start != 0) {
            if(!ListUtils.isEmpty(list)){
                newsAdapter.addItems(list);
            } else {
                alert("没有更多数据了");
            }
        } else {
            newsAdapter.refreshItems(list);
        }

        // With no adapter yet, because the first load returned nothing, there is no list to click
        // and the listener step is skipped.
        if(newsAdapter == null) {
            return;
        }

        // The listener is set again after every load; it looks up the item in newsAdapter at click
        // time, so the detail page opens for the news_id of the row as currently shown.
        newsAdapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                NewsDetailActivity.actionNewsDetailActivity(NewsListActivity.this,"https://portal.example/smzj/index/newdetailHtml.htm?news_id=" + newsAdapter.getItem(position).getNews_id());
            }
        });
    }
}
