/*
 * Lets the custom views here read one standard attribute at a time from their XML AttributeSet.
 * The TypedArray is always recycled before returning.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 自定义控件从 XML 读取的系统属性：android:text、android:hint 是文字，android:src 是图标
 */
final class XmlAttrs {

    static CharSequence text(Context context, AttributeSet attrs, int attr) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attr});
        // Null when the attribute is absent. The value is read before recycle because the array
        // must not be used afterwards.
        CharSequence text = a.getText(0);
        a.recycle();
        return text;
    }

    static int src(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        // 0 means no android:src was given; callers treat it as no icon.
        int src = a.getResourceId(0, 0);
        a.recycle();
        return src;
    }

    /** android:src 是图标，没有就隐藏 */
    static void icon(ImageView image, Context context, AttributeSet attrs) {
        int src = src(context, attrs);
        if (src != 0) {
            image.setImageResource(src);
        } else {
            image.setVisibility(View.GONE);
        }
    }
}
