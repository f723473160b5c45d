/*
 * Shows a paged, pull-to-refresh list of hospitals with county and grade filters, a search field
 * and a no-data text. The presenter calls setData() with each page: page 1 replaces the list or
 * shows the no-data text, and later pages append to the same adapter. The adapter is made on the
 * first non-empty page and kept across calls, and getAdapter() hands it to the presenter. A tap on
 * a row opens a station screen with that hospital's position, name and address.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.HospitalsEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.HospitalsAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.PublicStationActivity;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.util.core.ListUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

import java.util.List;

public class HospitalsDelegate extends AppDelegate {
    private TextView title_left;
    private PullLoadMoreRecyclerView mListView;
    private TextView mCounty;
    private TextView mGrade;
    private RelativeLayout mCountyLayout;
    private RelativeLayout mGradeLayout;
    private LinearLayout mFilterLayout;
    private LinearLayout mTitleBar;
    private HospitalsAdapter adapter;
    private TextView mNoData;
    private EditText mSearchEt;
    private View line;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hospitals;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Routes taps on the back title and on the grade and county filters to the presenter; the
        // search field gets no handling here.
        EventHelper.click(mPresenter, title_left, mGradeLayout, mCountyLayout);
    }

    @Override
    public void created() {
        super.created();
        title_left = findViewById(R.id.title_left);
        mSearchEt = findViewById(R.id.mSearchEt);
        mListView = findViewById(R.id.mListView);
        mTitleBar = findViewById(R.id.mtitleBar);
        mNoData = findViewById(R.id.mNoData);
        mGrade = findViewById(R.id.mGrade);
        line = findViewById(R.id.line);
        mCounty = findViewById(R.id.mCounty);
        mGradeLayout = findViewById(R.id.mGradeLayout);
        mCountyLayout = findViewById(R.id.mCountyLayout);
        mFilterLayout = findViewById(R.id.mFilterLayout);
        // Sets up a vertical list with pull-down refresh and push-up loading, showing the given
        // footer text while a page loads.
        mListView.setLinearLayout();
        mListView.setPullRefreshEnable(true);
        mListView.setPushRefreshEnable(true);
        mListView.setFooterViewText("加载中...");
    }

    /**
     * A pageIndex of 1 means a fresh first page, and any other value appends. A page above 1 needs
     * a non-empty first page to have built the adapter already, because addItems is called on it
     * without a null check.
     */
    public void setData(final Context context, List<HospitalsEntity> list, int pageIndex) {
        if (pageIndex == 1) {
            if (ListUtils.isEmpty(list)) {
                mNoData.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.GONE);
            } else {
                mNoData.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
                // The adapter is built once and then refilled in place, so the list keeps the same
                // adapter across refreshes.
                if (adapter == null) {
                    adapter = new HospitalsAdapter(R.layout.list_item_hospitals, list);
                    mListView.setAdapter(adapter);
                } else {
                    adapter.removeAll();
                    adapter.addItems(list);
                }
            }
        } else {
            adapter.addItems(list);
        }

        // an empty first page leaves the adapter unset
        if (adapter == null) {
            return;
        }
        // The listener is set again on each call, so the latest context is the one used. Each tap
        // reads the entry at the tapped position and passes its latitude, longitude, name and
        // address, tagged "Hospital".
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                PublicStationActivity.actionActivity(context, "Hospital", adapter.getItem(position).getLatitUde(), adapter.getItem(position).getLonGitude(), adapter.getItem(position).getEntName(), adapter.getItem(position).getAddrDet());
            }
        });
    }


    public PullLoadMoreRecyclerView getmListView() {
        return mListView;
    }

    public TextView getmCounty() {
        return mCounty;
    }

    public TextView getmGrade() {
        return mGrade;
    }

    public LinearLayout getMtitleBar() {
        return mTitleBar;
    }

    public LinearLayout getmFilterLayout() {
        return mFilterLayout;
    }

    public HospitalsAdapter getAdapter() {
        return adapter;
    }

    public EditText getmSearchEt() {
        return mSearchEt;
    }

    public View getLine() {
        return line;
    }
}
