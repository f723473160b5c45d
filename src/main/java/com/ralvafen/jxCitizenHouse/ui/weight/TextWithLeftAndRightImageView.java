/*
 * Builds a menu row from an inflated layout: an optional left icon from android:src, text from
 * android:text, an unread-count badge and a right image. The badge is driven by
 * showMessageAndSetCount. The right image can be swapped, or fetched for further changes.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;

/**
 * 一行菜单：左边图标（XML 里 android:src）、文字（android:text）、消息数红点、右边箭头
 */
public class TextWithLeftAndRightImageView extends LinearLayout {

    private ImageView left_image;
    private TextView content;
    private TextView count;
    private ImageView right_image;

    public TextWithLeftAndRightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_text_with_left_and_right_image, this, true);
        left_image = findViewById(R.id.left_image);
        content = findViewById(R.id.content);
        count = findViewById(R.id.count);
        right_image = findViewById(R.id.right_image);

        XmlAttrs.icon(left_image, context, attrs);
        content.setText(XmlAttrs.text(context, attrs, android.R.attr.text));
    }

    public void setContent(String text) {
        content.setText(text);
    }

    public void setRightImage(int resId) {
        right_image.setImageResource(resId);
    }

    public ImageView getRight_image() {
        return right_image;
    }

    /**
     * 未读消息数：count 须是整数，0 隐藏红点，大于 99 显示 "99+"
     */
    public void showMessageAndSetCount(String num) {
        // Integer.parseInt throws NumberFormatException for input such as an empty string or "3a".
        int n = Integer.parseInt(num);
        if (n <= 0) {
            count.setVisibility(GONE);
        } else {
            // For "5" the badge shows 5, for "150" it shows 99+, and for "0" or "-2" it is hidden.
            count.setText(n > 99 ? "99+" : num);
            count.setVisibility(VISIBLE);
        }
    }
}
