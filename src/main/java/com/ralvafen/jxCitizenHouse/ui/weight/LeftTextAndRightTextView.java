package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 一行：左边标签（XML 里 android:text），右边内容（setData）
 */
public class LeftTextAndRightTextView extends LinearLayout {

    private TextView left_text;
    private TextView right_text;

    public LeftTextAndRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);

        left_text = new TextView(context);
        left_text.setTextSize(15);
        left_text.setTextColor(Color.DKGRAY);
        addView(left_text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        right_text = new TextView(context);
        right_text.setTextSize(15);
        right_text.setTextColor(Color.BLACK);
        right_text.setGravity(Gravity.RIGHT);
        addView(right_text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        left_text.setText(XmlAttrs.text(context, attrs, android.R.attr.text));
    }

    public void setData(String text) {
        right_text.setText(text);
    }
}
