// Stand-in for the GridPasswordView library (not served by Maven Central): only the members this app calls.
package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 6 格数字密码框：一排格子显示已输入的数字（或圆点），上面盖一个透明的输入框接收键盘输入。
 */
public class GridPasswordView extends FrameLayout {

    public interface OnPasswordChangedListener {
        void onTextChanged(String psw);

        void onInputFinish(String psw);
    }

    /**
     * The length is fixed at six and no XML attributes are read, unlike the real GridPasswordView,
     * where attributes such as gpvPasswordLength set the grid size.
     */
    private static final int LENGTH = 6;
    private final TextView[] boxes = new TextView[LENGTH];
    private final EditText input;
    private OnPasswordChangedListener listener;
    private boolean visible;

    public GridPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            box.setTextColor(Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setStroke(2, Color.GRAY);
            box.setBackground(border);
            box.setMinHeight((int) (44 * getResources().getDisplayMetrics().density));
            row.addView(box, new LinearLayout.LayoutParams(0, -1, 1));
            boxes[i] = box;
        }
        addView(row, new LayoutParams(-1, -2));
        input = new EditText(context);
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        input.setTextColor(Color.TRANSPARENT);
        input.setCursorVisible(false);
        input.setBackground(null);
        addView(input, new LayoutParams(-1, -1));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String psw = s.toString();
                showBoxes();
                if (listener != null) {
                    listener.onTextChanged(psw);
                    if (psw.length() == LENGTH) {
                        listener.onInputFinish(psw);
                    }
                }
            }
        });
    }

    private void showBoxes() {
        String psw = getPassWord();
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < psw.length() ? (visible ? String.valueOf(psw.charAt(i)) : "●") : "");
        }
    }

    public void setOnPasswordChangedListener(OnPasswordChangedListener listener) {
        this.listener = listener;
    }

    /** 在圆点和明文之间切换 */
    public void togglePasswordVisibility() {
        visible = !visible;
        showBoxes();
    }

    public String getPassWord() {
        return input.getText().toString();
    }

    /** 等同于在键盘上输入这串数字（超过 6 位的部分被截掉） */
    public void setPassword(String psw) {
        input.setText(psw);
    }
}
