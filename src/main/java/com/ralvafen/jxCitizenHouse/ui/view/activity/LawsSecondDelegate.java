/*
 * Wraps the second-level laws list. It inflates the same activity_laws layout as the first-level
 * screen and additionally exposes the title bar, so the caller can change the heading per
 * category.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class LawsSecondDelegate extends AppDelegate {

    private RecyclerView recycler;
    private TitleView titleView;

    @Override
    public int getLayoutId() {
        // Sharing activity_laws with the first-level screen means both rely on the same
        // R.id.recycler and R.id.title views.
        return R.layout.activity_laws;
    }

    @Override
    public void created() {
        recycler = findViewById(R.id.recycler);
        titleView = findViewById(R.id.title);
        titleView.bindActivity((Activity) mPresenter);


    }

    public RecyclerView getRecycler() {
        return recycler;
    }
    public TitleView getTitleView() {
        return titleView;
    }
}
