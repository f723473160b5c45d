/*
 * Binds the help-center screen's recycler list, search field, query icon and back row, and hands
 * them to the presenter through getters. The fields are set only in created(), so each getter
 * returns null until that call has run.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvafen.jxCitizenHouse.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class HelpCenterDelegate extends AppDelegate {
    private PullLoadMoreRecyclerView recycler;

    private ImageView query;
    private EditText edit;
    private LinearLayout line_back;
    @Override
    public int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    public void created() {
        recycler=findViewById(R.id.recycler);
        query=findViewById(R.id.query);
        edit=findViewById(R.id.edit);
        line_back=findViewById(R.id.line_back);
    }

    @Override
    public void bindEvent() {
        // Only the query icon routes taps to the presenter; the edit text and the back row get no
        // click handling here.
        EventHelper.click(mPresenter,query);
    }

    public PullLoadMoreRecyclerView getRecycler() {
        return recycler;
    }

    public ImageView getQuery() {
        return query;
    }

    public EditText getEdit() {
        return edit;
    }

    public LinearLayout getLine_back() {
        return line_back;
    }
}
