/*
 * Base adapter for ExpandableListView that inflates group and child rows through ViewHolder and
 * leaves binding to subclasses. The group count is the map size, and each group index is turned
 * into a String key to find its list, so the keys have to run "0", "1" and onward with no gaps.
 * For example, keys "0" and "2" give a count of 2, but group 1 finds no list. The map is held by
 * reference, so changes to it show after notifyDataSetChanged.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 * ExpandableListView 通用适配器。
 * 第 n 组对应 map 里键为 String.valueOf(n) 的列表，组内每一项是一个子条目；组本身取该列表的第一项。
 */
public abstract class ExpandableAdapter<T> extends BaseExpandableListAdapter {

    private Context mContext;
    private Map<String, List<T>> mData;
    private int mParentId;
    private int mChildId;

    public ExpandableAdapter(Context context, Map<String, List<T>> data, int mParentId, int mChildId) {
        this.mContext = context;
        this.mData = data;
        this.mParentId = mParentId;
        this.mChildId = mChildId;
    }

    public Map<String, List<T>> getmData() {
        return mData;
    }

    /**
     * Every caller below relies on this returning a non-null list for each index below
     * getGroupCount.
     */
    private List<T> getChildren(int groupPosition) {
        return mData.get(String.valueOf(groupPosition));
    }

    @Override
    public int getGroupCount() {
        return mData.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getChildren(groupPosition).size();
    }

    @Override
    public T getGroup(int groupPosition) {
        // Each list needs at least one entry, because that first entry is both the group's item
        // and its first child.
        return getChildren(groupPosition).get(0);
    }

    @Override
    public T getChild(int groupPosition, int childPosition) {
        return getChildren(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions and hasStableIds is false, so the list does not track rows by id
        // across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Groups are inflated from the mParentId layout and children from mChildId, each through
        // ViewHolder.get with convertView for reuse.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mParentId, groupPosition);
        convertParent(holder, getGroup(groupPosition), groupPosition);
        return holder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Only childPosition reaches ViewHolder.get; convertChild receives both the group and the
        // child position.
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mChildId, childPosition);
        convertChild(holder, getChild(groupPosition, childPosition), groupPosition, childPosition);
        return holder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Subclasses fill the group row from the first item of that group's list.
     */
    public abstract void convertParent(ViewHolder holder, T item, int groupPosition);

    public abstract void convertChild(ViewHolder holder, T item, int groupPosition, int childPosition);
}
