/*
 * Ordered container of SwipeMenuItem buttons. getMenuItems returns the live list, and
 * SwipeMenuListView lays the buttons out left to right in that order.
 */
package com.ralvafen.jxCitizenHouse.swipeListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行左滑后露出的菜单，由 SwipeMenuCreator 往里加 SwipeMenuItem
 */
public class SwipeMenu {

    private final List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }
}
