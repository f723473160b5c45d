/*
 * Binds R.layout.activity_new_medical, which uses its own title texts rather than a TitleView.
 * created() stores a ViewPager, an indicator row and the left and center title texts, and
 * bindEvent() registers both title texts with EventHelper.click.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class NewMedicalDelegate extends AppDelegate {

    private TextView title_center;

    private ViewPager viewPager;

    private LinearLayout indicator;

    private TextView title_left;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_medical;
    }

    @Override
    public void created() {
        super.created();

        viewPager = findViewById(R.id.viewPager);
        title_left = findViewById(R.id.title_left);
        title_center = findViewById(R.id.title_center);
        indicator = findViewById(R.id.indicator);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // title_left is registered here but, unlike title_center, has no getter.
        EventHelper.click(mPresenter, title_left, title_center);
    }

    public TextView getTitle_center() {
        return title_center;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public LinearLayout getIndicator() {
        return indicator;
    }
}
