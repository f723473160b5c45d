package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.utils.Dp2PxUtils;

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
        int pad = Dp2PxUtils.dip2px(getContext(), 12);
        setPadding(pad, pad, pad, pad);

        left_image = new ImageView(context);
        left_image.setPadding(0, 0, pad, 0);
        addView(left_image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        content = new TextView(context);
        content.setTextSize(15);
        content.setTextColor(Color.BLACK);
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        count = new TextView(context);
        count.setTextSize(11);
        count.setTextColor(Color.WHITE);
        count.setGravity(Gravity.CENTER);
        count.setMinWidth(Dp2PxUtils.dip2px(getContext(), 18));
        count.setBackgroundResource(R.drawable.shape_oval_red);
        count.setVisibility(GONE);
        addView(count, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        right_image = new ImageView(context);
        right_image.setPadding(pad, 0, 0, 0);
        right_image.setImageResource(R.mipmap.jiantou);
        addView(right_image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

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
        int n = Integer.parseInt(num);
        if (n <= 0) {
            count.setVisibility(GONE);
        } else {
            count.setText(n > 99 ? "99+" : num);
            count.setVisibility(VISIBLE);
        }
    }
}
