/*
 * Bottom three-wheel picker for year, month and day that returns a date string padded as
 * year-month-day. onStart fills the wheels from the current date each time the dialog starts.
 * Years span a 150-entry window in which index 100 is this year, months come from a string-array
 * resource, and days are rebuilt from the selected year and month. Moving the year or month wheel
 * calls updateDays, so the day wheel holds the right day count for that month. Sure passes mode 0
 * and the formatted date to the listener given at construction; cancel only dismisses.
 */
package com.ralvafen.jxCitizenHouse.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.OnWheelChangedListener;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.WheelDateAdapter;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.WheelView;

import java.util.Calendar;

public class MyDatePickDialog extends Dialog {
    public interface OnResultListener {
        public void onResult(int mode, String result);
    }

    WheelView startYear;
    WheelView startMonth;
    WheelView startDay;
    /**
     * Exactly 150 slots, filled by initStartDate with the years from 100 before to 49 after the
     * current one.
     */
    private String[] startYears = new String[150];
    /**
     * Rebuilt by updateDays and read by the sure handler to format the day.
     */
    private String[] startDays;
    private LinearLayout startLin;
    private boolean isStart = true;
    private OnResultListener onResultListener;

    public MyDatePickDialog(Context context, OnResultListener onResultListener) {
        super(context, R.style.BottomDialogStyle);
        this.onResultListener = onResultListener;
    }

    public void setMode(int mode) {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_date_pick_dialog_layout);
        getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }


    @Override
    protected void onStart() {
        super.onStart();
        Calendar cal = Calendar.getInstance();
        startYear = findViewById(R.id.start_year);
        startMonth = findViewById(R.id.start_month);
        startDay = findViewById(R.id.start_day);
        startYear.setVisibleItems(5);
        startMonth.setVisibleItems(5);
        startDay.setVisibleItems(5);
        //监听器
        OnWheelChangedListener startListener = new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays(startYear, startMonth, startDay, true);
            }
        };
        OnWheelChangedListener endListener = new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays(startYear, startMonth, startDay, false);
            }
        };
        initStartDate(cal, startYear, startMonth, startDay, startListener);
        TextView sure = findViewById(R.id.sure);
        TextView cancel = findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String startTime = getTimeString(startYears, months, startDays, startYear, startMonth, startDay);
                onResultListener.onResult(0, startTime);
                dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

    }

    /**
     * Strips the 年, 月 and 日 suffixes, parses each part as a number and pads values below 10 with a
     * leading zero, so the day entry 7日 becomes 07. Month entries from the resource must therefore
     * parse as numbers once 月 is removed.
     */
    private String getTimeString(String[] years, String[] months, String[] days, WheelView year, WheelView month, WheelView day) {
        String y, M, d;
        y = years[year.getCurrentItem()].replace("年", "");
        if (Integer.parseInt(y) < 10) {
            y = "0" + y;
        }
        M = months[month.getCurrentItem()].replace("月", "");
        if (Integer.parseInt(M) < 10) {
            M = "0" + M;
        }
        d = days[day.getCurrentItem()].replace("日", "");
        if (Integer.parseInt(d) < 10) {
            d = "0" + d;
        }
        return y + "-" + M + "-" + d;
    }

    /**
     * Gets the day count for the selected year, using the month wheel index directly as the
     * zero-based Calendar month. With isStart true, the day labels are regenerated from 1日 up to
     * that maximum.
     */
    private void updateDays(WheelView year, WheelView month, WheelView day, boolean isStart) {
        Calendar calendar = Calendar.getInstance();
        // 先置为1号，避免切换月份时溢出到下个月
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, Integer.parseInt(startYears[year.getCurrentItem()].replace("年", "")));
        calendar.set(Calendar.MONTH, month.getCurrentItem());
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (isStart) {
            startDays = new String[maxDays];
            for (int i = 0; i < startDays.length; i++) {
                startDays[i] = (i + 1) + "日";
            }
            day.setViewAdapter(new WheelDateAdapter(getContext(), startDays));
        }
        // Clamps the current day; index 30 (the 31st) moving to a 30-day month lands on index 29,
        // and a leap-year February caps at index 28.
        int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
        day.setCurrentItem(curDay - 1, true);
    }

    String[] months;

    /**
     * Order matters here: month and year must be set before updateDays reads their current items,
     * and today's day is chosen only after updateDays has built the matching day list.
     */
    private void initStartDate(Calendar calendar, WheelView year, WheelView month, WheelView day, OnWheelChangedListener listener) {
        // 初始时间
        int curMonth = calendar.get(Calendar.MONTH);
        // 月
        months = getContext().getResources().getStringArray(R.array.months);
        month.setViewAdapter(new WheelDateAdapter(getContext(), months));
        month.setCurrentItem(curMonth);
        month.addChangingListener(listener);
        // 年
        int curYear = calendar.get(Calendar.YEAR);
        // If the current year is Y, the entries run from Y-100 up to Y+49, which fills all 150
        // slots and puts Y at index 100.
        int minYear = curYear - 100;
        int maxYear = curYear + 50;
        int index = 0;
        for (int i = minYear; i < maxYear; i++) {
            startYears[index] = i + "年";
            index++;
        }
        year.setViewAdapter(new WheelDateAdapter(getContext(), startYears));
        // Index 100 is the current year because the window starts 100 years earlier.
        year.setCurrentItem(100);
        year.addChangingListener(listener);
        // 日
        updateDays(year, month, day, true);
        // Calendar days count from 1, while wheel indices start at 0.
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }
}
