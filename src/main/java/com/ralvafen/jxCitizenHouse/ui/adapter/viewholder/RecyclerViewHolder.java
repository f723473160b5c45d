/*
 * RecyclerView holder that finds its item's child views by id once, keeps them in a per-holder
 * cache, and offers one-line setters that cast the cached view to the widget type needed. An
 * adapter binds a row by calling the setters with the same ids on every bind; because RecyclerView
 * reuses holders, the cache is filled on the first bind and hit on later ones.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 通用 ViewHolder：按 id 查找子 View 并缓存
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> mViews = new SparseArray<>();

    public RecyclerViewHolder(View v) {
        super(v);
    }

    /**
     * On a miss it falls back to itemView.findViewById and stores the result; a stored null still
     * counts as a miss, so an id absent from the layout is searched again on every call.
     */
    public View findViewById(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    /**
     * The id must name a TextView or a subclass of it; any other view type fails the cast with a
     * ClassCastException, and the same holds for the other casting setters.
     */
    public void setText(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    public void setTextColor(int viewId, int color) {
        ((TextView) findViewById(viewId)).setTextColor(color);
    }

    /**
     * visibility 为 View.VISIBLE / INVISIBLE / GONE
     */
    public void setVisibility(int viewId, int visibility) {
        findViewById(viewId).setVisibility(visibility);
    }

    /**
     * 用 Fresco 加载网络图片
     */
    public void setFresco(int viewId, String url) {
        ((SimpleDraweeView) findViewById(viewId)).setImageURI(url);
    }

    /**
     * The id must name an ImageView; resId is a drawable resource that is loaded synchronously.
     */
    public void setImageResource(int viewId, int resId) {
        ((ImageView) findViewById(viewId)).setImageResource(resId);
    }

    public void setBackgroundColor(int viewId, int color) {
        findViewById(viewId).setBackgroundColor(color);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        findViewById(viewId).setOnClickListener(listener);
    }
}
