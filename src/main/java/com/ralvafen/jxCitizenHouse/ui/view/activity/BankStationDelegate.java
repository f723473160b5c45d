/*
 * Shows a list of bank entries in one of two row layouts. created() binds the title bar to the
 * BankStationActivity presenter and finds the list. setData() builds a new adapter on each call
 * and attaches it, and bindEvent() forwards item clicks to the presenter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.ListView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.citizenCard.BankEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.BankListAdapter;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BankStationActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

import java.util.List;

public class BankStationDelegate extends AppDelegate{

    private TitleView titleView;
    private ListView mListView;
    private BankListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_station;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.itemClick(mPresenter,mListView);
    }

    @Override
    public void created() {
        super.created();
        titleView= findViewById(R.id.title);
        titleView.bindActivity((BankStationActivity) mPresenter);
        mListView= findViewById(R.id.mListView);
    }

    public void setData(List<BankEntity> list,boolean isFirst) {
        // The first load uses the list_item_bank row layout and later loads use
        // list_item_bank_detail. The same list type feeds both, and the adapter is rebuilt rather
        // than refreshed, so the old one is dropped each time.
        if (isFirst) {
            adapter=new BankListAdapter((BankStationActivity) mPresenter,list, R.layout.list_item_bank);
        } else {
            adapter=new BankListAdapter((BankStationActivity) mPresenter,list, R.layout.list_item_bank_detail);

        }
        mListView.setAdapter(adapter);
    }


    public BankListAdapter getAdapter() {
        return adapter;
    }

    public TitleView getTitleView() {
        return titleView;
    }
}
