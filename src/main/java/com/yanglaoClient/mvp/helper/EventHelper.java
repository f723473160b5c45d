/*
 * Registers one object as the click or item-click listener for several views at once. The object
 * must implement the matching listener interface or the cast throws ClassCastException, and null
 * entries in the view list are skipped.
 */
package com.yanglaoClient.mvp.helper;

import android.view.View;
import android.widget.AdapterView;

/**
 * 把 presenter 设为控件的点击监听
 */
public class EventHelper {

    public static void click(Object presenter, View... views) {
        View.OnClickListener listener = (View.OnClickListener) presenter;
        for (View view : views) {
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    public static void itemClick(Object presenter, AdapterView<?>... views) {
        AdapterView.OnItemClickListener listener = (AdapterView.OnItemClickListener) presenter;
        for (AdapterView<?> view : views) {
            if (view != null) {
                view.setOnItemClickListener(listener);
            }
        }
    }
}
