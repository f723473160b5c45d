/*
 * Shows a bottom-anchored dialog with one wheel over a string list and reports the picked entry.
 * The list is either the default two entries or one passed to the constructor. onCreate binds it
 * to the wheel through a WheelDateAdapter. The right label passes list[current wheel index] to the
 * listener and then dismisses; the left label only dismisses.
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

public class OneWheelCustomDialog extends Dialog {
    private OnResultListener listener;
    private WheelView mWheelView;
    /**
     * Default entries, replaced as a whole by the three-argument constructor; the wheel index read
     * on confirm indexes this same array.
     */
    String[] list = {"水费", "燃气费"};
    private TextView left_tip;
    private TextView right_tip;

    public OneWheelCustomDialog(Context context, OnResultListener listener) {
        super(context, R.style.BottomDialogStyle);
        this.listener = listener;
    }

    public OneWheelCustomDialog(Context context, String[] strings, OnResultListener listener) {
        super(context, R.style.BottomDialogStyle);
        this.list = strings;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_one_wheel_custom);
        left_tip = findViewById(R.id.left_tip);
        right_tip = findViewById(R.id.right_tip);
        getWindow().getAttributes().gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        setCancelable(true);
        mWheelView = findViewById(R.id.mWheelView);
        WheelDateAdapter adapter = new WheelDateAdapter(
                getContext(), list);
        mWheelView.setViewAdapter(adapter);
        mWheelView.setCurrentItem(adapter.getItemsCount());
        mWheelView.setVisibleItems(2);
        // Confirm path: the wheel's current index is read at click time and looked up in list, so
        // list must still match the adapter built above.
        right_tip.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onResult(list[mWheelView.getCurrentItem()]);
                        dismiss();
                    }
                }
        );
        left_tip.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dismiss();
                    }
                }
        );
    }


    /**
     * The labels exist only after onCreate has run, so calling this earlier changes nothing; it
     * returns this so calls can be chained.
     */
    public OneWheelCustomDialog setLeftAndRightText(String left, String right) {
        if (left_tip != null && right_tip != null) {
            left_tip.setText(left);
            right_tip.setText(right);
        }
        return this;
    }

    public interface OnResultListener {
        void onResult(String item);
    }
}
