/*
 * Looks up the views of the activity_public_cost layout and exposes them through getters: a
 * pull-to-load recycler, start and end date rows with their texts, a search-type selector, a
 * total-record text and an edit field. created does not call the base created and does not bind
 * the title view to an Activity. bindEvent hands the presenter and the tappable rows to
 * EventHelper.click.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class PublicCostDelegate extends AppDelegate {

    private PullLoadMoreRecyclerView recycler;
    private TitleView titleView;
    private RelativeLayout start_click;
    private RelativeLayout end_click;
    private TextView start_date, end_date;
    private EditText rightEdit;
    private TextView select_type;
    private RelativeLayout search_type_select;
    private TextView total_record;

    @Override
    public int getLayoutId() {
        return R.layout.activity_public_cost;
    }

    @Override
    public void created() {
        titleView = findViewById(R.id.title);
        recycler = findViewById(R.id.recycler);
        start_click = findViewById(R.id.start_click);
        end_click = findViewById(R.id.end_click);
        start_date = findViewById(R.id.start_date);
        end_date = findViewById(R.id.end_date);
        rightEdit = findViewById(R.id.rightEdit);
        total_record = findViewById(R.id.total_record);
        search_type_select = findViewById(R.id.search_type_select);
        select_type = findViewById(R.id.select_type);
        // The edit field starts with no visible cursor. The listener below shows the cursor on a
        // tap, and nothing in this class hides it again.
        rightEdit.setCursorVisible(false);
        rightEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightEdit.setCursorVisible(true);
            }
        });
    }
    @Override
    public void bindEvent() {
        // The search view is looked up by id here only and is not kept in a field, so no getter
        // returns it.
        EventHelper.click(mPresenter, findViewById(R.id.start_click), findViewById(R.id.search), start_click, end_click, search_type_select, end_click, select_type);
    }

    public PullLoadMoreRecyclerView getRecycler() {
        return recycler;
    }

    public TitleView getTitleView() {
        return titleView;
    }

    public RelativeLayout getStart_click() {
        return start_click;
    }

    public RelativeLayout getEnd_click() {
        return end_click;
    }

    public TextView getStart_date() {
        return start_date;
    }

    public TextView getEnd_date() {
        return end_date;
    }

    public EditText getRightEdit() {
        return rightEdit;
    }

    public TextView getSelect_type() {
        return select_type;
    }

    public RelativeLayout getSearch_type_select() {
        return search_type_select;
    }

    public TextView getTotal_record() {
        return total_record;
    }
}
