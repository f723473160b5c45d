/*
 * Looks up a pull-to-load recycler and a total-number text on the activity_shopping_mall layout
 * and exposes them. Unlike most delegates here, it binds no title bar, registers no clicks, and
 * its created skips the base created.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class ShoppingMallDelegate extends AppDelegate{

    private PullLoadMoreRecyclerView recycler;
    private TextView total_number;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shopping_mall;
    }

    @Override
    public void created() {
        recycler = findViewById(R.id.recycler);
        total_number = findViewById(R.id.total_number);
    }

    public PullLoadMoreRecyclerView getRecycler() {
        return recycler;
    }

    public TextView getTotal_number() {
        return total_number;
    }
}
