/*
 * Looks up a pull-to-load recycler, a Collectionorgan text and a total-number text on the
 * activity_sidewalk layout and exposes them through getters, registering no clicks.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class SideWalkViolationDelegate extends AppDelegate {
    private PullLoadMoreRecyclerView recycler;
    private TextView Collectionorgan;
    private TextView total_number;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sidewalk;
    }

    @Override
    public void created() {
        recycler = findViewById(R.id.recycler);
        // The title bar is bound to the presenter as an Activity but kept only as a local, so no
        // getter returns it. A presenter that is not an Activity throws ClassCastException here.
        TitleView title=findViewById(R.id.title);
        title.bindActivity((Activity)mPresenter);
        Collectionorgan = findViewById(R.id.Collectionorgan);
        total_number = findViewById(R.id.total_number);
    }

    public PullLoadMoreRecyclerView getRecycler() {
        return recycler;
    }

    public TextView getCollectionorgan() {
        return Collectionorgan;
    }

    public TextView getTotal_number() {
        return total_number;
    }
}
