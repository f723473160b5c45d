/*
 * Wraps the laws list screen. created() finds the RecyclerView and binds the title bar to
 * mPresenter cast to Activity. The caller takes the list through getRecycler to attach its
 * adapter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class LawsDelegate extends AppDelegate {
    private RecyclerView recycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_laws;
    }

    @Override
    public void created() {
        // The list is stored before the title bar cast, so a failing cast still leaves recycler
        // assigned.
        recycler = findViewById(R.id.recycler);
        TitleView   titleView = findViewById(R.id.title);
       titleView.bindActivity((Activity)mPresenter);
    }

    public RecyclerView getRecycler (){
        return recycler;
    }
}
