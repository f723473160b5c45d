/*
 * Bottom-anchored dialog that shows the caller's month strings on a wheel and, on confirm, hands
 * the selected string to a listener. The list is kept by reference, so the caller may fill it
 * after construction; onStart rebuilds the wheel adapter from it every time the dialog is shown
 * and resets the selection to the first entry. setListener has to be called before the confirm
 * button is pressed while the list is non-empty.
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

import java.util.ArrayList;

/**
 * 底部滚轮选择缴费月份，确定后把选中的月份文字交给 OnResultListener
 */
public class ChooseMonthDialog extends Dialog {
    private OnResultListener listener;
    private WheelView mWheelView;
    /**
     * Held by reference, not copied: entries the caller adds or removes before the next show are
     * picked up in onStart.
     */
    private ArrayList<String> months;

    public ChooseMonthDialog(Context context, ArrayList<String> months) {
        super(context, R.style.BottomDialogStyle);
        this.months = months;
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_year_select);
        // Edits the window's layout params in place; the bottom gravity is what places the wheel
        // at the bottom edge of the screen.
        getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        setCancelable(true);
        mWheelView = findViewById(R.id.mWheelView);
        ((TextView) findViewById(R.id.title)).setText("请选择月份");
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 月份还没加载到时只关闭
                if (!months.isEmpty()) {
                    // getCurrentItem indexes the array built from months in onStart, so the same
                    // index picks the matching string; e.g. with ["01","02","03"] and the wheel on
                    // item 2, the listener receives "03".
                    listener.onResult(months.get(mWheelView.getCurrentItem()));
                }
                dismiss();
            }
        });
    }

    /**
     * 每次显示都按当前列表重建滚轮，列表在对话框创建后才填充也能显示
     */
    @Override
    protected void onStart() {
        super.onStart();
        mWheelView.setViewAdapter(new WheelDateAdapter(getContext(), months.toArray(new String[months.size()])));
        // Resetting to item 0 means a reopened dialog never keeps the previous choice.
        mWheelView.setCurrentItem(0);
    }

    public interface OnResultListener {
        void onResult(String month);
    }
}
