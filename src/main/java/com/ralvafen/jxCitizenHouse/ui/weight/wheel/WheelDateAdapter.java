/*
 * Supplies wheel rows from a fixed String array, one centered black TextView per entry.
 * getItemsCount reports the array length. getItem fills a recycled or newly built view with the
 * text at the requested index, which must lie within the array. New rows are 40 dp tall, converted
 * with dip2px.
 */
package com.ralvafen.jxCitizenHouse.ui.weight.wheel;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class WheelDateAdapter extends AbstractWheelAdapter{
    private Context context;
    private String[] info;

    public WheelDateAdapter(Context context, String[] data){
        this.context=context;
        this.info=data;
    }

    @Override
    public int getItemsCount() {
        return info.length;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView textView;
        // A recycled view keeps the styling it got when it was built, so only its text changes. It
        // must be a TextView, or the cast fails.
        if(convertView !=null){
            textView=(TextView)convertView;
        }else{
            textView=new TextView(context);
            textView.setTextSize(20);//设置文字大小
            textView.setTextColor(context.getResources().getColor(android.R.color.black));//设置文字颜色
            textView.setGravity(Gravity.CENTER);//设置Gravity布局样式
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(40)));
        }
        textView.setText(info[index]);
        return textView;

    }


    /**
     * Rounds to the nearest pixel: at density 2.0, 40 dp gives 80.5, which truncates to 80.
     */
    public  int  dip2px(float dpValue){
        final  float scala=context.getResources().getDisplayMetrics().density;
        return  (int)(dpValue*scala+0.5f);
    }

}
