/*
 * Offers a bottom dialog with year, month and day wheels that starts at today's date and returns
 * the chosen year and month as text. onStart fills the months from a string array and the years
 * from the current year onward. It wires the year and month wheels to updateDays, so the day wheel
 * follows the length of the selected month. The confirm label converts the wheel positions through
 * getTimeString and hands the result to the listener with type 0; cancel only dismisses.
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

public class PensionDatePickDialog extends Dialog {

    public void setMode(int mode) {
    }

    public interface OnResultListener {
        void onResult(int type, String year);
    }

    WheelView startYear;
    WheelView startMonth;
    WheelView startDay;


    private OnResultListener onResultListener;

    /**
     * Holds 50 year labels, filled in initStartDate from the current year upward, so index 0 is
     * this year and index 49 is 49 years later.
     */
    private String[] startYears = new String[50];
    /**
     * Only updateDays assigns this, rebuilding it when its start flag is true, so its length is
     * the day count of the selected month.
     */
    private String[] startDays;
    String[] months;
    private LinearLayout startLin;
    private boolean isStart = true;

    public PensionDatePickDialog(Context context, OnResultListener onResultListener) {
        super(context, R.style.BottomDialogStyle);
        this.onResultListener = onResultListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_date_pick_dialog_layout);
        getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    }

    /**
     * The wheels are looked up and filled here rather than in onCreate, so each time the dialog is
     * shown again the selection is reset to today.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Calendar calendar = Calendar.getInstance();

        startYear = findViewById(R.id.start_year);
        startMonth = findViewById(R.id.start_month);
        startDay = findViewById(R.id.start_day);

        startYear.setVisibleItems(5);
        startMonth.setVisibleItems(5);
        startDay.setVisibleItems(5);

        OnWheelChangedListener startListener = new OnWheelChangedListener() {

            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays(startYear, startMonth, startDay, true);
            }
        };
        OnWheelChangedListener endListener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays(startYear, startMonth, startDay, false);
            }
        };
        initStartDate(calendar, startYear, startMonth, startDay, startListener);

        TextView sure = findViewById(R.id.sure);
        TextView cancel = findViewById(R.id.cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String startDate = getTimeString(startYears, months, startDays, startYear, startMonth, startDay);
                onResultListener.onResult(0, startDate);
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
     * Strips the 年, 月 and 日 suffixes and left-pads any value below 10 with a zero, so a month
     * number 3 becomes 03; the returned text is the year, a hyphen and the padded month.
     */
    private String getTimeString(String[] startYears, String[] months, String[] startDays, WheelView startYear, WheelView startMonth, WheelView startDay) {
        String strYear = startYears[startYear.getCurrentItem()].replace("年", "");
        if (Integer.parseInt(strYear) < 10) {
            strYear = "0" + strYear;
        }

        String strMonth = months[startMonth.getCurrentItem()].replace("月", "");

        if (Integer.parseInt(strMonth) < 10) {
            strMonth = "0" + strMonth;
        }

        String strDay = startDays[startDay.getCurrentItem()].replace("日", "");
        if (Integer.parseInt(strDay) < 10) {
            strDay = "0" + strDay;
        }
        return strYear + "-" + strMonth;
    }


    /**
     * Updates day wheel. Sets max days according to selected month and year
     */
    private void updateDays(WheelView year, WheelView month, WheelView day, boolean start) {
        Calendar calendar = Calendar.getInstance();
        // Day is set to 1 before year and month so that changing the month cannot roll the date
        // over, for example from the 31st into a month with 30 days.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.YEAR, Integer.parseInt(startYears[year.getCurrentItem()].replace("年", "")));
        // The month wheel index is used directly as the zero-based Calendar month, so index 0 of
        // the months array must be January.
        calendar.set(Calendar.MONTH, month.getCurrentItem());
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if (start) {
            startDays = new String[maxDays];
            for (int i = 0; i < startDays.length; i++) {
                startDays[i] = (i + 1) + "日";
            }
            day.setViewAdapter(new WheelDateAdapter(getContext(), startDays));
        }
        // Keeps the day position in range: with a 28-day month and the 31st selected (index 30),
        // min(28, 31) gives 28, so index 27 is chosen.
        int curDay = Math.min(maxDays, day.getCurrentItem() + 1);
        day.setCurrentItem(curDay - 1, true);
    }


    /**
     * Initializes the month, year and day wheels
     */
    private void initStartDate(Calendar calendar, WheelView year, WheelView month, WheelView day, OnWheelChangedListener listener) {
        int curMonth = calendar.get(Calendar.MONTH);
        months = getContext().getResources().getStringArray(R.array.months);

        month.setViewAdapter(new WheelDateAdapter(getContext(), months));
        month.setCurrentItem(curMonth);

        month.addChangingListener(listener);
        int nyIndex = 0;
        int curYear = calendar.get(Calendar.YEAR);
        // Fills all 50 slots: the loop runs i from curYear to curYear + 49, writing each as the
        // number followed by 年.
        for (int i = curYear, max = curYear + 50; i < max; i++, nyIndex++) {
            startYears[nyIndex] = i + "年";
        }

        year.setViewAdapter(new WheelDateAdapter(getContext(), startYears));
        year.setCurrentItem(0);
        year.addChangingListener(listener);
        // The day adapter is first created by this call, so it has to come before the day wheel is
        // set to today's day of month.
        updateDays(year, month, day, true);
        day.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }


}
