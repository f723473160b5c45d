/*
 * Supplies the rows of a wheel picker: each index of the label array becomes a centred 14sp black
 * TextView 40dp tall, shown or collapsed by the flag at the same index of the enable array. Views
 * handed back by the wheel are reused, and only their text and visibility are reset.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.MyApplication;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.AbstractWheelAdapter;

public class ChooseGradedapter extends AbstractWheelAdapter {
    private Context context;
    private String[]list;
    private String[]bill;
    private String[] isenableList;

    public ChooseGradedapter(Context context,String[]list,String[] bill,String[] isenableList) {
        super();
        this.context = context;
        this.list = list;
        this.bill = bill;
        this.isenableList = isenableList;
    }

    @Override
    public int getItemsCount() {
        // The label array alone sets the count, so the enable array must be at least as long as
        // it.
        return list.length;
    }

    @Override
    public View getItem(int index, View cachedView, ViewGroup parent) {
        TextView textView;
        if (cachedView != null) {
            textView = (TextView) cachedView;
        } else {
            textView = new TextView(context);
            textView.setTextSize(14);
            textView.setTextColor(context.getResources().getColor(android.R.color.black));
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    dip2px(40)));
        }
        textView.setText(list[index]);
        // Writes the flag of the row just built into a shared static, so that static holds the
        // value of whichever row was built last.
        MyApplication.IS_ENABLE = isenableList[index];
        // Only the exact string "1" shows the row; any other value collapses it, and a null entry
        // throws.
        if (isenableList[index].equals("1")){
            textView.setVisibility(View.VISIBLE);
        }else {
            textView.setVisibility(View.GONE);
        }
        return textView;
    }

    public int dip2px(float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 40dp at density 1.5 gives
        // 60.5, so 60px.
        return (int) (dpValue * scale + 0.5f);
    }
}
