/*
 * Feeds a wheel widget one centred black TextView per string in the given array. It reuses a
 * cached view when the wheel passes one back, and otherwise creates a new 14 sp view 40 dp high.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.ui.weight.wheel.AbstractWheelAdapter;

/**
 * 年份适配器
 * 
 */
public class YearWheelAdapter extends AbstractWheelAdapter {

	private Context context;
	private String[] list;
	/**
	 * Constructor
	 * 
	 * @param context
	 *            the current context
	 */
	public YearWheelAdapter(Context context, String[] list) {
		this.context = context;
		// The array is kept by reference, so later changes to it show up in the wheel.
		this.list = list;
	}

	@Override
	public int getItemsCount() {
		return list.length;
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		TextView textView;
        if (cachedView != null) {
            // A reused view keeps the styling from its creation, and only its text is replaced.
            textView = (TextView) cachedView;
        } else {
            textView = new TextView(context);
            textView.setTextSize(14.0f);
            textView.setTextColor(context.getResources().getColor(android.R.color.black));
            textView.setGravity(Gravity.CENTER);
            //注意LayoutParams的类型：XXXXX.LayoutParams，由父容器类型决定，如果有错会出现不正确
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(40)));
        }
        textView.setText(list[index]);
        return textView;
	}

	/**
	 * 根据分辨率从dp转成px
	 */
	public int dip2px(float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to the nearest pixel; 40 dp is 60 px at density
		// 1.5.
		return (int) (dpValue * scale + 0.5f);
	}
}
