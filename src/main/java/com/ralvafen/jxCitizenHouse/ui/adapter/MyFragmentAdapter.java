package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralvafen.jxCitizenHouse.core.entity.FragmentEntity;

import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，每页取 FragmentEntity 里的 Fragment
 */
public class MyFragmentAdapter extends FragmentPagerAdapter {

    private List<FragmentEntity> list;

    public MyFragmentAdapter(FragmentActivity activity, List<FragmentEntity> list) {
        super(activity.getSupportFragmentManager());
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position).getmFragment();
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
