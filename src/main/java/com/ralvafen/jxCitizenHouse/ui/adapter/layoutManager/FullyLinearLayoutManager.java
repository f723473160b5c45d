/*
 * Linear layout manager whose vertical scrolling can be switched off, so a RecyclerView nested
 * inside a ScrollView leaves vertical drags to the outer scroller.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.layoutManager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * 放在 ScrollView 里的 RecyclerView 用的 LinearLayoutManager。
 * LinearLayoutManager 默认自动测量：高度为 wrap_content 且父布局不限高时，所有条目都被测量和布局，RecyclerView 高度等于全部条目之和。
 * setCanSmothScroll(false) 关掉自身的竖直滚动，交给外层 ScrollView。
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    private boolean canScroll = true;

    public FullyLinearLayoutManager(Context context) {
        super(context);
    }

    public void setCanSmothScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean canScrollVertically() {
        // Both must allow it: a false flag always blocks vertical scrolling, while a true flag
        // still respects the orientation set on the base class.
        return canScroll && super.canScrollVertically();
    }
}
