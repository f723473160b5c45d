/*
 * Wraps the injury and insurance query screen. created() binds the title bar to mPresenter, which
 * must therefore be an Activity, and finds the date pickers, the pull-to-load list, the pension
 * text fields and the lost-job section. bindEvent() sends the date areas and the search control to
 * EventHelper.click with mPresenter. The caller then reads or fills these views through the
 * getters and switches sections with setLostJobVisible and setRetireLayoutVisible.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class InjureDelegate extends AppDelegate {
    private TitleView titleView;
    private PullLoadMoreRecyclerView recycler;
    private RelativeLayout start_click, end_click, content_2;
    private TextView start_date, end_date;
    private TextView pension_money, pension_bank_account, pension_time;
    private TextView total_record;

    private LinearLayout lost_job_insurance;
    private EditText lost_job_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_injure;
    }

    @Override
    public void created() {
        titleView = findViewById(R.id.title);
        // The cast throws ClassCastException unless the presenter attached to this delegate is an
        // Activity.
        titleView.bindActivity((Activity)mPresenter);
        
        recycler = findViewById(R.id.recycler);

        // start_click and end_click are the tappable areas, and start_date and end_date are the
        // text views inside them that show the picked dates.
        start_click = findViewById(R.id.start_click);
        end_click = findViewById(R.id.end_click);
        start_date = findViewById(R.id.start_date);
        end_date = findViewById(R.id.end_date);

        total_record = findViewById(R.id.total_record);
        content_2 = findViewById(R.id.content_2);

        pension_money = findViewById(R.id.pension_money);
        pension_bank_account = findViewById(R.id.pension_bank_account);
        pension_time = findViewById(R.id.pension_time);

        lost_job_insurance = findViewById(R.id.lost_job_insurance);
        lost_job_id = findViewById(R.id.lost_job_id);
    }

    @Override
    public void bindEvent() {
        // The search control has no field, so this is the only place it is looked up.
        // findViewById(R.id.start_click) returns the same view already stored in start_click.
        EventHelper.click(mPresenter,findViewById(R.id.start_click),findViewById(R.id.search),start_click,end_click,end_click);
    }

    /**
     * Only ever turns the lost-job section on; nothing in this class hides it again. Call it after
     * created(), or lost_job_insurance is still null.
     */
    public void setLostJobVisible() {

        lost_job_insurance.setVisibility(View.VISIBLE);
    }

    //设置养老金的布局是否可见
    public void setRetireLayoutVisible(boolean isVisible) {
        // true shows the record count, list and content_2, and false
        // sets all three to GONE so they take no space.
        if (isVisible) {
            total_record.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.VISIBLE);
            content_2.setVisibility(View.VISIBLE);

        } else {
            total_record.setVisibility(View.GONE);
            recycler.setVisibility(View.GONE);
            content_2.setVisibility(View.GONE);
        }
    }

    /**
     * All the getters return the views found in created(), and each is null before that.
     */
    public EditText getLost_job_id() {
        return lost_job_id;
    }

    public LinearLayout getLost_job_insurance() {
        return lost_job_insurance;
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

    public RelativeLayout getContent_2() {
        return content_2;
    }

    public TextView getPension_time() {
        return pension_time;
    }

    public TextView getPension_bank_account() {
        return pension_bank_account;
    }

    public TextView getPension_money() {
        return pension_money;
    }

    public TextView getTotal_record() {
        return total_record;
    }
}
