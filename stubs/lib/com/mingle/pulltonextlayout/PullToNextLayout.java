// Stand-in for the PullToNextLayout library (not served by Maven Central): only the members this app calls.
package com.mingle.pulltonextlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mingle.pulltonextlayout.adapter.PullToNextModelAdapter;

/**
 * 一次显示一页；页面到底后继续上拉翻到下一页，到顶后继续下拉回到上一页（拉过高度的 1/4 才翻页）。
 */
public class PullToNextLayout extends FrameLayout {

    private PullToNextModelAdapter adapter;
    private int index;
    private View page;
    private final int touchSlop;
    private float downY;

    public PullToNextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PullToNextModelAdapter adapter) {
        this.adapter = adapter;
        show(0);
    }

    /** 上拉翻页的结果：显示下一页 */
    public void next() {
        if (adapter != null && index + 1 < adapter.getCount()) {
            show(index + 1);
        }
    }

    /** 下拉翻页的结果：显示上一页 */
    public void previous() {
        if (adapter != null && index > 0) {
            show(index - 1);
        }
    }

    private void show(int i) {
        index = i;
        removeAllViews();
        page = null;
        if (i < adapter.getCount()) {
            page = adapter.getView(i, this);
            addView(page);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && page != null) {
            float dy = ev.getY() - downY;
            // 页面自己还能朝这个方向滚动时，交给页面
            return Math.abs(dy) > touchSlop && !page.canScrollVertically(dy < 0 ? 1 : -1);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (page == null) {
            return false;
        }
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                page.setTranslationY(dy / 2);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                page.setTranslationY(0);
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) > getHeight() / 4f) {
                    if (dy < 0) {
                        next();
                    } else {
                        previous();
                    }
                }
                return true;
        }
        return false;
    }
}
