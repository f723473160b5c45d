/*
 * Binds the online-account screen of R.layout.activity_online_account: a pull-to-load list, start
 * and end date pickers with their texts, a balance row and a total count. created() only looks the
 * views up and binds no TitleView to the presenter. bindEvent() registers four views with
 * EventHelper.click, two of them found by id on the spot. All stored views are exposed by getters.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.LeftTextAndRightTextView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class OnlineAccountDelegate extends AppDelegate {


    private PullLoadMoreRecyclerView recycler;

    private RelativeLayout start_click;
    private RelativeLayout end_click;
    private TextView start_date;
    private TextView end_date;
    private LeftTextAndRightTextView balance;

    private TextView total_number;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_account;
    }

    @Override
    public void created() {
        recycler =   findViewById(R.id.recycler);

        start_click = findViewById(R.id.start_click);
        start_date = findViewById(R.id.start_date);
        end_click = findViewById(R.id.end_click);
        end_date = findViewById(R.id.end_date);
        balance = findViewById(R.id.balance);
        total_number = findViewById(R.id.total_number);

    }

    @Override
    public void bindEvent() {
        // time_pick_pop and search are looked up here and never stored, so no getter exposes them;
        // start_click and end_click must already be set by created().
        EventHelper.click(mPresenter, findViewById(R.id.time_pick_pop),
                findViewById(R.id.search),
                start_click,
                end_click
                );
    }

    public PullLoadMoreRecyclerView getRecycler() {
        return recycler;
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

    public LeftTextAndRightTextView getBalance() {
        return balance;
    }

    public TextView getTotal_number() {
        return total_number;
    }
}
