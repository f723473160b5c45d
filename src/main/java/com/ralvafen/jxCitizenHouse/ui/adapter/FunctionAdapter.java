/*
 * Builds the home grid's function cells from a list of FunctionEntity menus, copied into fresh
 * entities at construction, with an extra "add" cell appended while there is room. getView then
 * draws either a menu's name and icon, looked up by menu id through FunctionHelp, or the add icon,
 * and marks menus whose new flag is "1".
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.FunctionEntity;
import com.ralvafen.jxCitizenHouse.ui.weight.FunctionView;
import com.ralvafen.jxCitizenHouse.utils.FunctionHelp;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页功能adapter
 */
public class FunctionAdapter extends BaseAdapter {

    static class MyView {
        FunctionView mFunctionView;
    }

    private LayoutInflater mInflater = null;
    public List<FunctionEntity> list;
    private Context context;

    public FunctionAdapter(Context context, List<FunctionEntity> list) {
        this.mInflater = LayoutInflater.from(context);
        this.context = context;
        this.list = new ArrayList<>();

        // Each cell is a new entity carrying only menu id, name and new flag, with isAdd false, so
        // later edits to the caller's entities don't reach the grid.
        for (int i = 0; i < list.size(); i++) {
            FunctionEntity entity = new FunctionEntity();
            entity.setAdd(false);
            entity.setTm_menu_id(list.get(i).getTm_menu_id());
            entity.setTm_menu_name(list.get(i).getTm_menu_name());
            entity.setNew_flag(list.get(i).getNew_flag());
            this.list.add(entity);
        }

        // The add cell is appended only below 24 menus: 10 menus give 11 cells, while 24 or more
        // give exactly that many cells and no add cell.
        if (list.size() < 24) {
            FunctionEntity entity = new FunctionEntity();
            entity.setAdd(true);
            this.list.add(entity);
        }
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FunctionEntity getItem(int position) {
        return list.get(position);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (observer != null) {
            super.unregisterDataSetObserver(observer);
        }
    }

    public String getFunctionId(int position) {
        return list.get(position).getTm_menu_id();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyView holder;
        if (convertView == null) {
            holder = new MyView();
            convertView = mInflater.inflate(R.layout.gridview_item_home, null);

            holder.mFunctionView = convertView.findViewById(R.id.mFunctionView);

            convertView.setTag(holder);
        } else {
            holder = (MyView) convertView.getTag();
        }

        // The add cell shows an empty label and the tianjia2 icon; every other cell uses its menu
        // name and the icon FunctionHelp maps from the menu id.
        if (getItem(position).isAdd()) {
            //添加按钮
            holder.mFunctionView.setData("", R.mipmap.tianjia2);
        } else {
            holder.mFunctionView.setData(getItem(position).getTm_menu_name(), FunctionHelp.getImageId(getItem(position).getTm_menu_id()));
        }
        // The new-flag check compares with the literal "1" first, so a null flag simply means no
        // mark.
        if ("1".equals(list.get(position).getNew_flag())) {
            holder.mFunctionView.setmNewMark();
        }
        // The white background is reapplied on every bind, recycled views included.
        convertView.setBackgroundColor(Color.parseColor("#ffffff"));

        return convertView;
    }

}
