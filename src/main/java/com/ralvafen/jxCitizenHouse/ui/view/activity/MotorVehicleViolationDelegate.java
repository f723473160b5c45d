/*
 * Binds the vehicle-violation query screen of R.layout.activity_motor_vehicle_violation. created()
 * stores the result list, the start and end pickers with their date texts, the search button and
 * the total count, and ties the title bar to the presenter. bindEvent() registers the two picker
 * containers and the search button with EventHelper.click. Every stored view has a getter; the
 * title bar, kept only as a local, has none.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class MotorVehicleViolationDelegate extends AppDelegate {


    private PullLoadMoreRecyclerView recycler;

    /**
     * The RelativeLayout containers are the click targets; the TextViews start_date and end_date
     * are stored separately and are not registered for clicks.
     */
    private RelativeLayout start_click;
    private RelativeLayout end_click;
    private Button search;

    private TextView start_date;
    private TextView end_date;

    private TextView total_number;

    @Override
    public int getLayoutId() {
        return R.layout.activity_motor_vehicle_violation;
    }

    @Override
    public void created() {
        recycler =   findViewById(R.id.recycler);

        TitleView titleView = findViewById(R.id.title);
        titleView.bindActivity((Activity) mPresenter);

        start_click = findViewById(R.id.start_click);
        end_click = findViewById(R.id.end_click);
        start_date = findViewById(R.id.start_date);
        end_date = findViewById(R.id.end_date);
        search = findViewById(R.id.search);

        total_number = findViewById(R.id.total_number);

    }

    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter, start_click, end_click,search);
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

    public Button getSearch() {
        return search;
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
