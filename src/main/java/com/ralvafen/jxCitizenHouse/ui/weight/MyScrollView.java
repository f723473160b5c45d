/*
 * Extends ScrollView only to pass each scroll-position change to a single listener, with the new
 * and old horizontal and vertical offsets.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可以监听滚动位置的 ScrollView
 */
public class MyScrollView extends ScrollView {

    private OnScrollChangedListeneer listener;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListeneer(OnScrollChangedListeneer listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Super runs first, so the view's own scroll handling is done before the listener sees the
        // new position. With no listener set, nothing else happens.
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.onScrollChanged(l, t, oldl, oldt);
        }
    }

    public interface OnScrollChangedListeneer {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
