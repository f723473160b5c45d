/*
 * Shows a bottom dialog with period, hour and minute wheels and returns the choice as HH:MM text.
 * onStart fills the wheels, with hours from a string array and minutes 0 to 59. The confirm label
 * turns the positions into a 24-hour string and passes it to the listener with SELECTED_OK; cancel
 * dismisses without calling the listener.
 */
package com.ralvafen.jxCitizenHouse.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.WheelDateAdapter;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.WheelView;

public class TimeDialog extends Dialog {

    public static final int SELECTED_CANCEL = 0;
    public static final int SELECTED_OK = 1;
    /**
     * Called only from the confirm handler, and there with SELECTED_OK.
     */
    private OnResultListener mResultListener;
    private TextView title;


    /**
     * Returns null until onStart has run, since the title view is looked up there.
     */
    public TextView getTitle() {
        return title;
    }

    public TimeDialog(Context context, OnResultListener resultListener) {
        super(context, R.style.BottomDialogStyle);
        mResultListener = resultListener;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_layout);
        getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    @Override
    protected void onStart() {
        // All three wheels are refilled and reset to their first entry each time the dialog
        // starts.
        super.onStart();
        final WheelView am_pm = findViewById(R.id.am_pm);
        final WheelView hour = findViewById(R.id.hour);
        final WheelView min = findViewById(R.id.min);

        //初始化时段
        String[] am_pms = new String[]{"上午", "下午"};
        am_pm.setViewAdapter(new WheelDateAdapter(getContext(), am_pms));
        am_pm.setCurrentItem(0);

        //初始化小时
        final String[] hours = getContext().getResources().getStringArray(R.array.hours);
        hour.setViewAdapter(new WheelDateAdapter(getContext(), hours));
        hour.setCurrentItem(0);

        //初始化分钟
        final String[] mins = new String[60];
        for (int i = 0; i < 60; i++) {
            mins[i] = String.valueOf(i);
        }
        min.setViewAdapter(new WheelDateAdapter(getContext(), mins));
        min.setCurrentItem(0);

        TextView ok = findViewById(R.id.complete);
        this.title = findViewById(R.id.title);
        TextView cancel = findViewById(R.id.cancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String strHour = hours[hour.getCurrentItem()];
                int hourValue = Integer.parseInt(strHour);

                // Index 0 is the morning entry, whose hour is only zero-padded, so 9 becomes 09;
                // the afternoon entry adds 12, so 3 becomes 15.
                if (am_pm.getCurrentItem() == 0) {
                    if (hourValue < 10) {
                        strHour = "0" + strHour;
                    }
                } else {
                    strHour = String.valueOf(Integer.valueOf(strHour) + 12);
                }

                // Minute labels are plain numbers, so the position equals the minute; values below
                // 10 get a leading zero, so 5 becomes 05, giving a result such as 15:05.
                String strMin = mins[min.getCurrentItem()];
                int minuteValue = Integer.parseInt(strMin);
                if (minuteValue < 10) {
                    strMin = "0" + strMin;
                }

                String time = strHour + ":" + strMin;
                mResultListener.onComplete(SELECTED_OK, time);
                dismiss();
            }
        });
    }

    public interface OnResultListener {
        public void onComplete(int type, String select);
    }

}
