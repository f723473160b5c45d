/*
 * Pairs a tab label with its Fragment. The label can be set but has no getter here, so only the
 * fragment can be read back.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

import android.support.v4.app.Fragment;

/**
 * ViewPager 的一页：标签和 Fragment
 */
public class FragmentEntity {

    private String fragmentLabel;
    private Fragment mFragment;

    public void setFragmentLabel(String fragmentLabel) {
        this.fragmentLabel = fragmentLabel;
    }

    public Fragment getmFragment() {
        return mFragment;
    }

    public void setmFragment(Fragment mFragment) {
        this.mFragment = mFragment;
    }
}
