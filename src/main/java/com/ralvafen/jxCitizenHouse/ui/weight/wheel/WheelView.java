/*
 * Vertical picker that draws adapter-supplied row views straight onto its own canvas instead of
 * hosting children. onMeasure takes the row height from the first item; onDraw lays out rows
 * around the centered current item, shifted by the live drag offset. onTouchEvent turns drag
 * distance into steps of setCurrentItem, which checks the range and is the only place that
 * notifies changing listeners. An adapter and visible-row count should be set before measuring;
 * changing either drops the cached row views.
 */
package com.ralvafen.jxCitizenHouse.ui.weight.wheel;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直显示 visibleItems 行，中间一行（两条线之间）是当前项。
 * 行 View 由 WheelViewAdapter 提供并画在本 View 上。上下拖动一行的高度换一项，
 * 松手时超过半行就再换一项；点上下的行直接选中那一行。不循环，超出范围的 setCurrentItem 被忽略。
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Set in onMeasure only, so drawing and touch handling rely on a completed measure pass.
     */
    private int itemHeight;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    // 每个显示位置复用一个行 View
    private final List<View> rowViews = new ArrayList<>();
    private final Paint linePaint = new Paint();

    /**
     * lastY tracks the previous move for deltas; downY anchors the whole gesture.
     */
    private float lastY;
    private float downY;
    /**
     * Pixel shift of the rows within the current gesture; positive means dragged down. Kept within
     * one row by the step loops and reset on release.
     */
    private int scrollOffset;
    /**
     * Becomes true once the finger has moved more than a quarter row from the down point, and
     * stays true for the gesture.
     */
    private boolean dragged;

    /**
     * onChanged only remeasures and redraws, keeping cached views; onInvalidated also drops them.
     */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            rowViews.clear();
            requestLayout();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(observer);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(observer);
        }
        // Cached rows came from the old adapter, so they are discarded before the next draw.
        rowViews.clear();
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rowViews.clear();
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * 不在 0..getItemsCount()-1 里的 index 不起作用；animated 与否都是直接切换
     */
    public void setCurrentItem(int index, boolean animated) {
        // Out-of-range and same-index calls return early, so listeners hear only real changes,
        // with old and new index.
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount() || index == currentItem) {
            return;
        }
        int old = currentItem;
        currentItem = index;
        for (OnWheelChangedListener listener : changingListeners) {
            listener.onChanged(this, old, currentItem);
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * 第 slot 个显示位置上第 index 项的 View，量好宽高
     */
    private View rowView(int slot, int index, int width) {
        // Pads with nulls so the slot is addressable; the adapter gets a null convertView the
        // first time a slot is used.
        while (rowViews.size() <= slot) {
            rowViews.add(null);
        }
        View view = viewAdapter.getItem(index, rowViews.get(slot), null);
        rowViews.set(slot, view);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // An explicit positive layout height is imposed exactly; otherwise the view picks its own
        // height.
        int heightSpec = lp != null && lp.height > 0
                ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), heightSpec);
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) (100 * density) : MeasureSpec.getSize(widthMeasureSpec);
        // 行高取第一项的高度
        itemHeight = itemsCount() > 0 ? rowView(0, 0, width).getMeasuredHeight() : 0;
        if (itemHeight <= 0) {
            itemHeight = (int) (40 * density);
        }
        setMeasuredDimension(width, resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        // Top edge of the center row: height 400 with 80 px rows gives 160.
        int centerTop = (getHeight() - itemHeight) / 2;
        // One extra row above and below fills the gap a partial drag exposes: 5 visible rows →
        // half 3, offsets −3..3, slots 0..6.
        int half = visibleItems / 2 + 1;
        for (int offset = -half; offset <= half; offset++) {
            int index = currentItem + offset;
            if (index < 0 || index >= itemsCount()) {
                continue;
            }
            View view = rowView(offset + half, index, width);
            // Each row is laid out at the origin and placed by translating the canvas, so one view
            // per slot can be drawn at any offset.
            view.layout(0, 0, width, itemHeight);
            canvas.save();
            canvas.translate(0, centerTop + offset * itemHeight + scrollOffset);
            view.draw(canvas);
            canvas.restore();
        }
        canvas.drawLine(0, centerTop, width, centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, width, centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false with no items lets touches fall through to views underneath.
        if (itemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                dragged = false;
                // Stops ancestors from intercepting vertical moves, so scrolling parents do not
                // take the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Deltas accumulate into scrollOffset; the loops below turn each full row of
                // offset into one item step.
                scrollOffset += (int) (event.getY() - lastY);
                lastY = event.getY();
                dragged |= Math.abs(lastY - downY) > itemHeight / 4;
                // 往下拖出现上一项，往上拖出现下一项
                while (scrollOffset >= itemHeight && currentItem > 0) {
                    scrollOffset -= itemHeight;
                    setCurrentItem(currentItem - 1);
                }
                while (scrollOffset <= -itemHeight && currentItem < itemsCount() - 1) {
                    scrollOffset += itemHeight;
                    setCurrentItem(currentItem + 1);
                }
                // 两头最多拖出半行
                if (currentItem == 0) {
                    scrollOffset = Math.min(scrollOffset, itemHeight / 2);
                }
                if (currentItem == itemsCount() - 1) {
                    scrollOffset = Math.max(scrollOffset, -itemHeight / 2);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged) {
                    // 超过半行就再换一项（两头的越界被 setCurrentItem 忽略）
                    if (scrollOffset > itemHeight / 2) {
                        setCurrentItem(currentItem - 1);
                    } else if (scrollOffset < -itemHeight / 2) {
                        setCurrentItem(currentItem + 1);
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    // 点击上下的行：选中那一行
                    int rows = (int) Math.floor((event.getY() - (getHeight() - itemHeight) / 2f) / itemHeight);
                    setCurrentItem(Math.max(0, Math.min(itemsCount() - 1, currentItem + rows)));
                }
                // Every gesture ends with the rows snapped back to their resting positions.
                scrollOffset = 0;
                invalidate();
                break;
        }
        return true;
    }
}
