/*
 * Inflates an item layout once per recycled list row and stores itself as that row's tag, so an
 * adapter's getView can pass in the convertView it received and reuse both the inflated row and
 * its cached child lookups. get is the only way to obtain an instance: it either inflates a new
 * row or reads the holder back off the tag and updates the position. getView fills the per-id
 * cache lazily, and the setters all go through it.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.common;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * ListView 通用 ViewHolder：随 convertView 复用，按 id 缓存子 View
 */
public class ViewHolder {

    /**
     * Keyed by view id; an id is searched with findViewById only on its first use, and after that
     * the same View is returned for as long as this holder stays attached to its row.
     */
    private SparseArray<View> mViews = new SparseArray<>();
    private View mConvertView;
    private int mPosition;

    private ViewHolder(Context context, ViewGroup parent, int layoutId, int position) {
        mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // get relies on this tag: every non-null convertView it receives is expected to have been
        // created by this constructor, because the holder is read back from the tag and cast.
        mConvertView.setTag(this);
    }

    /**
     * convertView 为空时新建，否则取出它上面的 ViewHolder
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId, position);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        // A reused row can move to a new position, so the stored position is overwritten while the
        // cached child views, which belong to the same inflated row, are kept.
        holder.mPosition = position;
        return holder;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public View getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return view;
    }

    public void setText(int viewId, String text) {
        ((TextView) getView(viewId)).setText(text);
    }

    public void setVisibility(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setOnclick(int viewId, View.OnClickListener listener) {
        getView(viewId).setOnClickListener(listener);
    }
}
