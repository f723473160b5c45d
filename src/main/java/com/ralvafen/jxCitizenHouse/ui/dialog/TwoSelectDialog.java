/*
 * Two-button confirmation dialog built in code: a title, a message, and equal-width cancel and
 * confirm buttons. Both buttons route to the dialog's own onClick, which dismisses first and then
 * tells the optional listener which button was pressed. Callers create it, optionally call
 * setOnClickSelect, and show it; with no listener set, the buttons just close it.
 */
package com.ralvafen.jxCitizenHouse.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题 + 提示 + 取消/确定两个按钮的对话框，点任一按钮都会关闭
 */
public class TwoSelectDialog extends Dialog implements View.OnClickListener {
    private Button mOneButton;
    private Button mTwoButton;
    /**
     * Optional; null until setOnClickSelect is called, and onClick checks for it before calling
     * back.
     */
    private OnDialogClickListener mListener;

    public interface OnDialogClickListener {
        void onOneClick(View view);

        void onTwoClick(View view);
    }

    public TwoSelectDialog(Context context, String title, String msg) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 16 dp in pixels, computed by hand from density and truncated; e.g. density 2.75 gives 44
        // px.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        TextView msgView = new TextView(context);
        msgView.setText(msg);
        msgView.setTextSize(15);
        msgView.setPadding(0, padding, 0, padding);
        root.addView(msgView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        mOneButton = new Button(context);
        mOneButton.setText("取消");
        mOneButton.setOnClickListener(this);
        // Width 0 with weight 1 on both buttons splits the row evenly whatever the label lengths.
        buttons.addView(mOneButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mTwoButton = new Button(context);
        mTwoButton.setText("确定");
        mTwoButton.setOnClickListener(this);
        buttons.addView(mTwoButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(buttons);

        setContentView(root);
    }

    public void setOnClickSelect(OnDialogClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the callback means a listener that opens another dialog or finishes
        // the activity does so with this dialog already closed.
        dismiss();
        if (mListener == null) {
            return;
        }
        // Any view other than the first button is treated as the second; only the two buttons
        // register this listener, so that branch is the confirm button.
        if (v == mOneButton) {
            mListener.onOneClick(v);
        } else {
            mListener.onTwoClick(v);
        }
    }
}
