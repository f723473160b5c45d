package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.DirectoryEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.DirectoryAdapter;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.util.core.ListUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

import java.util.List;

public class SearchDirectoryDelegate extends AppDelegate{

    private DirectoryAdapter adapter;
    private PullLoadMoreRecyclerView mListView;
    private EditText mSearchEt;
    private TextView mNoData;
    private TextView titleBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_directory;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(mPresenter,titleBack);
    }

    @Override
    public void created() {

        titleBack=findViewById(R.id.title_left);

        mListView = findViewById(R.id.mListView);

        mSearchEt = findViewById(R.id.mSearchEt);

        mNoData = findViewById(R.id.mNoData);

        mListView.setLinearLayout();
        mListView.setPullRefreshEnable(true);
        mListView.setPushRefreshEnable(true);
        mListView.setFooterViewText("加载中...");
    }

    /**
     * A start of 1 means the first page: it replaces the list or, when data is empty, shows the
     * no-result text. Any other start appends data as the next page.
     */
    public void update(Context context, List<DirectoryEntity.ListBean> data, int start, String search, String type){
        // The first call always builds the adapter from data and type, even when data is empty,
        // and hands empty data on to the later-call path below, so the no-result text shows.
        // Later calls ignore type.
        if(adapter==null){
            adapter = new DirectoryAdapter(R.layout.list_item_directory,data,type);
            mListView.setAdapter(adapter);
            if(ListUtils.isEmpty(data)){
                update(context,data,start,search,type);
            }
        }else{
            if(start!=1){
                adapter.addItems(data);
            }else{
                // The old items stay in the adapter here; only the list is hidden behind a message
                // that quotes search.
                if(ListUtils.isEmpty(data)){//搜索无结果
                    mNoData.setVisibility(View.VISIBLE);
                    mListView.setVisibility(View.GONE);
                    mNoData.setText("搜索不到“"+search+"”");
                }else{
                    mListView.setVisibility(View.VISIBLE);
                    mNoData.setVisibility(View.GONE);
                    adapter.removeAll();
                    adapter.addItems(data);
                }
            }
        }
    }


    public PullLoadMoreRecyclerView getmListView() {
        return mListView;
    }

    public DirectoryAdapter getAdapter() {
        return adapter;
    }

    public EditText getmSearchEt() {
        return mSearchEt;
    }

}
