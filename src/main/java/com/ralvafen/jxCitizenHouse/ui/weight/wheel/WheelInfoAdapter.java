/*
 * Adapts a list of site beans to WheelView rows, one centered TextView per site showing its
 * disp_name.
 */
package com.ralvafen.jxCitizenHouse.ui.weight.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.core.entity.CMSBEntity;

import java.util.List;

/**
 * 每行显示一个站点的 disp_name
 */
public class WheelInfoAdapter extends AbstractWheelAdapter {
    private Context context;
    /**
     * Held by reference, so later changes to the caller's list show up in the count and rows.
     */
    private List<CMSBEntity.SiteListBean> list;

    public WheelInfoAdapter(Context context, List<CMSBEntity.SiteListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemsCount() {
        return list.size();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView;
        // 复用的 View 保留创建时的样式，只重设文字
        if (convertView != null) {
            textView = (TextView) convertView;
        } else {
            textView = new TextView(context);
            textView.setTextSize(14);
            textView.setTextColor(context.getResources().getColor(android.R.color.black));
            textView.setGravity(Gravity.CENTER);
            // WheelView measures a row at exactly a positive layout-param height, so this 40dp
            // becomes the wheel's row height.
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(40)));
        }
        textView.setText(list.get(index).getDisp_name());
        return textView;
    }

    private int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 40dp at density 1.33 → 53.2 + 0.5 → 53.
        return (int) (dpValue * scale + 0.5f);
    }
}
