/*
 * Holds the views of the pension query screen: a date range set through two click areas, a search
 * type selector, a retiree summary block, a total count and a RecyclerView of results. created
 * finds every view and binds the title bar, and bindEvent hands clicks on the date areas, the
 * search button and the type selector to the presenter. The presenter reads and fills the views
 * through the getters. setRetireLayoutVisible switches the result area between content, empty and
 * hidden states.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class PensionDelegate extends AppDelegate {
    private TitleView titleView;
    private RecyclerView recycler;
    private RelativeLayout start_click, end_click;
    private TextView start_date, end_date;
    private TextView retire_number, retire_name, retire_time, retire_type;
    private RelativeLayout search_type_select;
    private LinearLayout content_1;

    public RelativeLayout getEnd_click() {
        return end_click;
    }

    private RelativeLayout content_2;
    private RelativeLayout empty_root;

    public TextView getRetire_number() {
        return retire_number;
    }

    public TextView getRetire_name() {
        return retire_name;
    }

    public TextView getRetire_time() {
        return retire_time;
    }

    public TextView getRetire_type() {
        return retire_type;
    }

    public TextView getTotal_record() {
        return total_record;
    }

    private TextView total_record;

    public RelativeLayout getSearch_type_select() {
        return search_type_select;
    }

    public TextView getSelect_type() {
        return select_type;
    }

    private TextView select_type;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pension;
    }

    /**
     * Every field is assigned here, so any getter called before this runs returns null. The title
     * bar is bound with the presenter cast to Activity.
     */
    @Override
    public void created() {
        titleView = findViewById(R.id.title);
        titleView.bindActivity(((Activity) mPresenter));
        recycler = findViewById(R.id.recycler);
        start_click = findViewById(R.id.start_click);
        end_click = findViewById(R.id.end_click);
        start_date = findViewById(R.id.start_date);
        end_date = findViewById(R.id.end_date);
        retire_number = findViewById(R.id.retire_number);
        retire_name = findViewById(R.id.retire_name);
        retire_time = findViewById(R.id.retire_time);
        retire_type = findViewById(R.id.retire_type);
        total_record = findViewById(R.id.total_record);
        search_type_select = findViewById(R.id.search_type_select);
        select_type = findViewById(R.id.select_type);
        content_1 = findViewById(R.id.content_1);
        empty_root = findViewById(R.id.empty_root);
        content_2 = findViewById(R.id.content_2);
    }

    @Override
    public void bindEvent() {
        // The search button has no field; it is looked up only here, for the click binding.
        EventHelper.click(mPresenter, findViewById(R.id.start_click), findViewById(R.id.search), start_click, end_click, search_type_select, end_click);
    }


    /**
     * With data, the summary, total count, list and second block show and the empty view hides.
     * Without data, the summary and count hide, while the list and second block stay visible
     * alongside the empty view. When isVisible is false, all four result views are hidden, hasData
     * is ignored and empty_root keeps whatever visibility it already had.
     */
    public void setRetireLayoutVisible(boolean isVisible, boolean hasData) {
        if (isVisible) {
            if (hasData) {
                content_1.setVisibility(View.VISIBLE);
                total_record.setVisibility(View.VISIBLE);
                recycler.setVisibility(View.VISIBLE);
                content_2.setVisibility(View.VISIBLE);
                empty_root.setVisibility(View.GONE);
            } else {
                content_1.setVisibility(View.GONE);
                total_record.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                content_2.setVisibility(View.VISIBLE);
                empty_root.setVisibility(View.VISIBLE);
            }
        } else {
            content_1.setVisibility(View.GONE);
            total_record.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
            content_2.setVisibility(View.GONE);
        }
    }

    public RecyclerView getRecycler() {
        return recycler;
    }

    public TitleView getTitleView() {
        return titleView;
    }

    public RelativeLayout getStart_click() {
        return start_click;
    }

    public TextView getStart_date() {
        return start_date;
    }

    public TextView getEnd_date() {
        return end_date;
    }

    public LinearLayout getContent_1() {
        return content_1;
    }

}
