package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.utils.Dp2PxUtils;

/**
 * 左边图标 + 文字标签 + 输入框。
 * XML 里 android:src 是图标，android:text 是标签，android:hint 是输入框提示。
 */
public class EditWithLeftImageAndTextView extends LinearLayout {

    private ImageView left_image;
    private TextView left_text;
    private EditText edit;

    public EditWithLeftImageAndTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = Dp2PxUtils.dip2px(getContext(), 8);

        left_image = new ImageView(context);
        left_image.setPadding(pad, 0, pad, 0);
        addView(left_image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        left_text = new TextView(context);
        left_text.setTextSize(15);
        left_text.setTextColor(Color.BLACK);
        left_text.setPadding(0, 0, pad, 0);
        addView(left_text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        edit = new EditText(context);
        edit.setSingleLine(true);
        edit.setBackground(null);
        edit.setTextSize(15);
        addView(edit, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        XmlAttrs.icon(left_image, context, attrs);
        left_text.setText(XmlAttrs.text(context, attrs, android.R.attr.text));
        edit.setHint(XmlAttrs.text(context, attrs, android.R.attr.hint));
    }

    /**
     * 输入的内容（去掉首尾空格）
     */
    public String getContent() {
        return edit.getText().toString().trim();
    }

    public void setLimitLenth(int length) {
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * 输入框获取焦点并弹出键盘
     */
    public void setFoucs() {
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }
}
