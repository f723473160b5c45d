/*
 * Shows one row: the left label is read once from android:text in XML, and the right text is set
 * from code through setData. Both views come from the inflated layout, looked up by id.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;

/**
 * 一行：左边标签（XML 里 android:text），右边内容（setData）
 */
public class LeftTextAndRightTextView extends LinearLayout {

    private TextView left_text;
    private TextView right_text;

    public LeftTextAndRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_left_text_and_right_text, this, true);
        left_text = findViewById(R.id.left_text);
        right_text = findViewById(R.id.right_text);

        left_text.setText(XmlAttrs.text(context, attrs, android.R.attr.text));
    }

    /**
     * Overwrites the right-hand text on each call and leaves the XML label as it is.
     */
    public void setData(String text) {
        right_text.setText(text);
    }
}
