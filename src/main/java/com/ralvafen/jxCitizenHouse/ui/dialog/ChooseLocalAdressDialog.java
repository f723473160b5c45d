/*
 * Bottom wheel picker for a household registration type, built from a caller-supplied list of
 * strings shown through YearWheelAdapter. Pressing ok reports the string at the wheel's current
 * index to OnResultListener and dismisses the dialog. It reuses the year-select layout and changes
 * only its title. setListener must be called before ok is pressed.
 */
package com.ralvafen.jxCitizenHouse.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.YearWheelAdapter;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ChooseLocalAdressDialog extends Dialog {
    private OnResultListener listener;
    private WheelView mWheelView;
    private List<String> stringList = new ArrayList<>();

    public ChooseLocalAdressDialog(Context context,List<String> stringList) {
        super(context, R.style.BottomDialogStyle);
        this.stringList=stringList;
    }

    public void setListener(OnResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_year_select);
        getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        setCancelable(true);
        mWheelView = findViewById(R.id.mWheelView);
        // The list is copied into an array once, at creation; the ok handler indexes this array,
        // not the list.
        final String[] list=stringList.toArray(new String[stringList.size()]);
        final YearWheelAdapter yearWheelAdapter=new YearWheelAdapter(getContext(),list);
        mWheelView.setViewAdapter(yearWheelAdapter);
        mWheelView.setCurrentItem(yearWheelAdapter.getItemsCount());
        TextView mTitle=findViewById(R.id.title);
        mTitle.setText("请选择户口性质");
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The wheel index maps straight to the array, so index 0 reports the first string
                // passed in.
                listener.onResult(list[mWheelView.getCurrentItem()]);
                dismiss();
            }
        });

    }

    public interface OnResultListener {
        void onResult(String type);
    }
}
