/*
 * created() looks up the guide page's ViewPager after the superclass setup, and getViewPager()
 * returns it; it is null before created() runs.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.support.v4.view.ViewPager;

import com.ralvafen.jxCitizenHouse.R;
import com.yanglaoClient.mvp.view.AppDelegate;

public class GuidePagesDelegate extends AppDelegate {
    private ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide_page;
    }

    @Override
    public void created() {
        super.created();
        viewPager = findViewById(R.id.viewPager);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
