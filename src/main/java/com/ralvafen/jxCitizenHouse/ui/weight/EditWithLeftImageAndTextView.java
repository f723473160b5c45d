/*
 * Builds a horizontal row of an optional icon, a label and an input field from an inflated layout.
 * The icon, label and hint are filled once from the standard android:src, android:text and
 * android:hint XML attributes through XmlAttrs. Callers read the trimmed text with getContent, cap
 * its length with setLimitLenth, and focus the field with the keyboard raised through setFoucs.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;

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
        LayoutInflater.from(context).inflate(R.layout.view_edit_with_left_image_and_text, this, true);
        left_image = findViewById(R.id.left_image);
        left_text = findViewById(R.id.left_text);
        edit = findViewById(R.id.edit);
        // 去掉输入框的下划线，主题给的内边距留着（XML 里 background="@null" 会连内边距一起去掉）
        edit.setBackground(null);

        // A missing android:src hides the icon instead of leaving an empty gap before the label.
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
        // Replaces every filter already on the field, so a second call keeps only the newest
        // limit.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * 输入框获取焦点并弹出键盘
     */
    public void setFoucs() {
        edit.requestFocus();
        // Focus is requested first because the keyboard request is made for this field as the
        // focused view.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, InputMethodManager.SHOW_IMPLICIT);
    }
}
