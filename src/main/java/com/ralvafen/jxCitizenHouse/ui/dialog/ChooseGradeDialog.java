/*
 * Bottom wheel picker for an insurance enrollment type. The caller passes parallel lists of
 * labels, ids and enable flags, which onCreate turns into arrays for ChooseGradedapter. Pressing
 * ok reports the label and id at the wheel's current index to OnResultListener, then closes the
 * dialog. The lists must be the same length, because one wheel index reads both arrays, and
 * setListener must be called before ok is pressed.
 */
package com.ralvafen.jxCitizenHouse.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.ChooseGradedapter;
import com.ralvafen.jxCitizenHouse.ui.weight.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

public class ChooseGradeDialog extends Dialog {
    private OnResultListener listener;
    private WheelView mWheelView;
    /**
     * These defaults are replaced by the lists passed to the constructor.
     */
    List<String> stringList = new ArrayList<>();
    List<String> brillList = new ArrayList<>();
    private List<String> isenableList=new ArrayList<>();

    public ChooseGradeDialog(Context context, List<String> stringList, List<String> brillList, List<String> isList) {
        super(context, R.style.BottomDialogStyle);
        this.stringList = stringList;
        this.brillList = brillList;
        this.isenableList=isList;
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
        // The arrays are captured once here, so later changes to the caller's lists reach neither
        // the wheel nor the ok handler.
        final String[] list = stringList.toArray(new String[stringList.size()]);
        final String[] brill = brillList.toArray(new String[brillList.size()]);
        final String[] isList=isenableList.toArray(new String[isenableList.size()]);
        final ChooseGradedapter gradeAdapter = new ChooseGradedapter(getContext(), list, brill,isList);
        mWheelView.setViewAdapter(gradeAdapter);
        mWheelView.setCurrentItem(gradeAdapter.getItemsCount());
        TextView mTitle = findViewById(R.id.title);
        mTitle.setText("请选择参保类型");
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Label and id come from the same index; index 2 reports list[2] and brill[2].
                listener.onResult(list[mWheelView.getCurrentItem()], brill[mWheelView.getCurrentItem()]);
                dismiss();
            }
        });

    }

    public interface OnResultListener {
        void onResult(String type, String id);
    }
}
