/*
 * RecyclerView subclass whose three constructors hand their arguments straight to RecyclerView, so
 * it can be built in code or inflated from XML, with or without a style attribute.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 进行左滑删除  滑动后点击删除删除这个item
 * <p>
 * 未完成
 */
public class LeftSwipeToDeleteRecylerView extends RecyclerView {

    public LeftSwipeToDeleteRecylerView(Context context) {
        super(context);
    }

    public LeftSwipeToDeleteRecylerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftSwipeToDeleteRecylerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    private int pos;
    private Rect mTouchFrame;


}
