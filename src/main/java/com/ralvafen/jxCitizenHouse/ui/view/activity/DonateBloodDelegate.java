/*
 * Holds the views of a record list screen filtered by a start and end date. created() looks up the
 * title bar, a pull-to-load list, the start and end date labels with their tap areas, and a
 * total-count label. bindEvent() routes the search button and both date tap areas to the
 * presenter. The getters hand these views out, since this delegate sets no adapter, layout manager
 * or data itself.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class DonateBloodDelegate extends AppDelegate {
    private TitleView titleView;
    private PullLoadMoreRecyclerView recycler;
    private TextView start_date;
    private TextView end_date;
    private RelativeLayout start_click;
    private RelativeLayout end_click;
    private TextView total_number;

    @Override
    public int getLayoutId() {
        return R.layout.activity_donate_blood;
    }


    @Override
    public void created() {
        this.titleView = this.findViewById(R.id.title);
        this.recycler = this.findViewById(R.id.recycler);
        this.start_click = this.findViewById(R.id.start_click);
        this.end_click = this.findViewById(R.id.end_click);
        this.start_date = this.findViewById(R.id.start_date);
        this.end_date = this.findViewById(R.id.end_date);
        this.total_number = this.findViewById(R.id.total_number);
    }

    @Override
    public void bindEvent() {
        // The search button is looked up only here, with no field or getter to reach it elsewhere.
        EventHelper.click(this.mPresenter, this.findViewById(R.id.search), this.start_click,this.end_click);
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

    public TextView getTotal_number() {
        return total_number;
    }
}
