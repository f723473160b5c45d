/*
 * Wraps the medical chart screen. created() runs the parent setup first, then finds a
 * PullToNextLayout and two title text views. bindEvent() also runs the parent first, then
 * registers both titles with EventHelper.click. The caller reaches the paging layout and the
 * centre title through the getters.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.mingle.pulltonextlayout.PullToNextLayout;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class MedicalChartDelegate extends AppDelegate {
    private TextView title_left, title_center;
    private PullToNextLayout pullToNextLayout;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medica_chart;
    }

    @Override
    public void created() {
        // Calling super first keeps whatever AppDelegate sets up in place before the fields are
        // looked up.
        super.created();
        pullToNextLayout = findViewById(R.id.pullToNextLayout);
        title_left = findViewById(R.id.title_left);
        title_center = findViewById(R.id.title_center);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(mPresenter, title_left, title_center);
    }


    /**
     * Returns null before created(). title_left has no getter, so it can only be reached through
     * its click.
     */
    public PullToNextLayout getPullToNextLayout() {
        return pullToNextLayout;
    }

    public TextView getTitle_center() {
        return title_center;
    }
}
