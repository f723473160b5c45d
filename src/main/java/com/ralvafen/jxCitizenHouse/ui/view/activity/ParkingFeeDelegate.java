/*
 * Binds the parking-fee screen of R.layout.activity_parking_fee: a pull-to-load list and five text
 * views, all exposed through getters. created() also ties the title bar, kept only as a local, to
 * the presenter. With no bindEvent override, this delegate registers no views for clicks.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class ParkingFeeDelegate extends AppDelegate{

    private PullLoadMoreRecyclerView recycler;

    private TextView time;//查询时间

    private TextView   arrearsamount;//当前欠费金额

    private TextView  arrearslength;//当前欠费时长

    private TextView   platenumber;//欠费车辆车牌号

    private TextView   record;//最近缴费记录

    @Override
    public int getLayoutId() {
        return R.layout.activity_parking_fee;
    }

    @Override
    public void created() {
        recycler =   findViewById(R.id.recycler);

        TitleView titleView = findViewById(R.id.title);
        // Casting to Activity throws ClassCastException unless the presenter is an Activity.
        titleView.bindActivity((Activity) mPresenter);
        time = findViewById(R.id.time);
        arrearsamount = findViewById(R.id.arrearsamount);
        arrearslength = findViewById(R.id.arrearslength);
        platenumber = findViewById(R.id.platenumber);
        record = findViewById(R.id.record);
    }

    public PullLoadMoreRecyclerView getRecycler() {
        return recycler;
    }

    public TextView getTime() {
        return time;
    }

    public TextView getArrearsamount() {
        return arrearsamount;
    }

    public TextView getArrearslength() {
        return arrearslength;
    }

    public TextView getPlatenumber() {
        return platenumber;
    }

    public TextView getRecord() {
        return record;
    }
}
