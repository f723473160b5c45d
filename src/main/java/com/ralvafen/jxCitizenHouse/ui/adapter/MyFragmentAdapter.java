/*
 * Supplies ViewPager pages from a list of FragmentEntity, returning the Fragment each entry
 * already holds rather than creating a new one.
 */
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
        // The activity's support FragmentManager holds the pages, so the fragments belong to the
        // activity rather than to a parent fragment.
        super(activity.getSupportFragmentManager());
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position).getmFragment();
    }

    /**
     * 按 Fragment 本身区分页面：换上新适配器的新 Fragment 时，不会按位置取回 FragmentManager 里旧的那个
     */
    @Override
    public long getItemId(int position) {
        return System.identityHashCode(list.get(position).getmFragment());
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
