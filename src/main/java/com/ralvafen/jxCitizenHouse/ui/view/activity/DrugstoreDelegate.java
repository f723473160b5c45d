/*
 * Shows a paged list of stores with a search field and a filter button. created() sets up the list
 * as linear with pull-to-refresh and load-more enabled. Each page of results goes to setData(),
 * which replaces the list on page 1, appends on later pages, and toggles a no-data label. Tapping
 * an item opens PublicStationActivity with that store's coordinates, name and address.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.HospitalsEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.DrugstoreAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.PublicStationActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.util.core.ListUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

import java.util.List;

/**
 * @explain 药店列表
 */

public class DrugstoreDelegate extends AppDelegate {
    private ImageView mFilter;
    private TextView title_left;
    private PullLoadMoreRecyclerView mListView;
    private LinearLayout mtitleBar;
    /**
     * Created lazily by the first non-empty page 1 and reused afterwards; stays null until then.
     */
    private DrugstoreAdapter adapter;
    private TextView mNoData;
    private EditText mSearchEt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_drugstore;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(this.mPresenter, this.title_left, this.mFilter);
    }


    @Override
    public void created() {
        super.created();
        this.mFilter = this.findViewById(R.id.mFilter);
        this.mFilter.setVisibility(View.VISIBLE);
        this.title_left = this.findViewById(R.id.title_left);
        this.mListView = this.findViewById(R.id.mListView);
        this.mtitleBar = this.findViewById(R.id.mtitleBar);
        this.mSearchEt = this.findViewById(R.id.mSearchEt);
        this.mNoData = this.findViewById(R.id.mNoData);
        this.mListView.setLinearLayout();
        this.mListView.setPullRefreshEnable(true);
        this.mListView.setPushRefreshEnable(true);
        this.mListView.setFooterViewText("加载中...");
    }

    public void setData(final Context context, List<HospitalsEntity> data, int pageIndex) {
        // Page 1 means a fresh load or refresh: an empty result hides the list and shows mNoData,
        // otherwise the list is shown and its contents replaced.
        if (pageIndex == 1) {
            if (ListUtils.isEmpty(data)) {
                this.mListView.setVisibility(View.GONE);
                this.mNoData.setVisibility(View.VISIBLE);
            } else {
                this.mListView.setVisibility(View.VISIBLE);
                this.mNoData.setVisibility(View.GONE);
                if (this.adapter == null) {
                    this.adapter = new DrugstoreAdapter(R.layout.list_item_drugstore, data);
                    this.mListView.setAdapter(this.adapter);
                } else {
                    // Clearing before adding makes a refresh replace the old rows instead of
                    // appending to them.
                    this.adapter.removeAll();
                    this.adapter.addItems(data);
                }
            }
        } else {
            // Later pages assume a non-empty page 1 already created the adapter; an empty later
            // page leaves the list and no-data label as they are.
            this.adapter.addItems(data);
        }
        // an empty first page leaves the adapter uncreated
        if (adapter == null) {
            return;
        }
        // The listener is replaced on every call and looks items up by position when tapped, so it
        // reads the adapter's rows as they are at tap time.
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PublicStationActivity.actionActivity(context, "drugstore", adapter.getItem(position).getLatitUde(), adapter.getItem(position).getLonGitude(), adapter.getItem(position).getEntName(), adapter.getItem(position).getAddrDet());
            }
        });
    }

    public PullLoadMoreRecyclerView getmListView() {
        return mListView;
    }

    public LinearLayout getMtitleBar() {
        return mtitleBar;
    }

    public DrugstoreAdapter getAdapter() {
        return adapter;
    }

    public TextView getmNoData() {
        return mNoData;
    }

    public EditText getmSearchEt() {
        return mSearchEt;
    }
}
