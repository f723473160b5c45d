/*
 * A compound input row inflated into this LinearLayout: left icon, text field and clear icon. The
 * constructor takes the hint and icon from XML, shows the clear icon only while there is text, and
 * clears the field when that icon is clicked. The setters then limit which characters may be
 * typed, the length, or how the text is shown.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvafen.jxCitizenHouse.R;

/**
 * 左边图标 + 输入框 + 右边清除按钮（有内容时出现）。
 * XML 里 android:src 是左边图标，android:hint 是输入框提示。
 */
public class EditWithLeftAndRightImageView extends LinearLayout {

    private ImageView left_image;
    private EditText edit;
    private ImageView right_image;

    /**
     * Only the XML constructor exists, so this view must be created from a layout.
     */
    public EditWithLeftAndRightImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_edit_with_left_and_right_image, this, true);
        left_image = findViewById(R.id.left_image);
        edit = findViewById(R.id.edit);
        right_image = findViewById(R.id.right_image);
        // 去掉输入框的下划线，主题给的内边距留着（XML 里 background="@null" 会连内边距一起去掉）
        edit.setBackground(null);

        XmlAttrs.icon(left_image, context, attrs);
        edit.setHint(XmlAttrs.text(context, attrs, android.R.attr.hint));

        // 有内容才显示清除按钮
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change, including the one setText("") makes, so clearing the field
                // hides the icon again.
                right_image.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
        right_image.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                edit.setText("");
            }
        });
    }

    /**
     * 输入的内容（去掉首尾空格）
     */
    public String getContent() {
        // e.g. " 123 " returns "123". Masking by setContentSecret does not change what this
        // returns.
        return edit.getText().toString().trim();
    }

    /**
     * 只能输入数字
     */
    public void setOnlyDigits() {
        // setKeyListener also sets the field's input type from the listener, and that input type
        // decides the keyboard.
        edit.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
    }

    /**
     * 只能输入数字和字母（身份证号带 X）
     */
    public void setOnlyDigitsAndLeter() {
        edit.setKeyListener(DigitsKeyListener.getInstance("0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"));
        // 只换键盘类型，不换上面的过滤
        edit.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }

    public void setLimitLenth(int length) {
        // Replaces the whole filter array, so any earlier filters are dropped. Input stops at
        // length characters.
        edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    /**
     * 密文显示
     */
    public void setContentSecret() {
        // Only changes how the text is drawn. getContent still returns the typed characters.
        edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
