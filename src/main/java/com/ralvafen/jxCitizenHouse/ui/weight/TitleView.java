/*
 * Title bar inflated from title_view.xml, with a back control on the left, a centre title and a
 * right slot. Its setters show either an image or a text in the right slot, never both. The
 * constructor reads the XML attributes, then makes the left control finish the Activity when the
 * view is hosted directly by one. Every listener setter overwrites the listener set before it on
 * the same child, including that default.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;

/**
 * 标题栏：左边返回（箭头 + 文字，id title_left），中间标题（title_center），右边图片（title_right_img）或文字。
 * 子 View 在 title_view.xml 里（高 48dp）。XML 里 android:text 是标题，android:hint 是右边文字，android:src 是右边图片。
 * 左边默认关闭所在的 Activity。
 */
public class TitleView extends RelativeLayout {

    private TextView title_left;
    private TextView title_center;
    private ImageView title_right_img;
    private TextView title_right_tv;

    public TitleView(Context context) {
        this(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.title_view, this, true);
        title_left = findViewById(R.id.title_left);
        title_center = findViewById(R.id.title_center);
        title_right_img = findViewById(R.id.title_right_img);
        title_right_tv = findViewById(R.id.title_right_tv);

        // Skipped when built from code through the one-argument constructor, which passes null.
        if (attrs != null) {
            // 只用系统属性：标题、右边文字、右边图片
            title_center.setText(XmlAttrs.text(context, attrs, android.R.attr.text));
            CharSequence right = XmlAttrs.text(context, attrs, android.R.attr.hint);
            if (right != null) {
                setRightTvText(right.toString());
            }
            // Read after the hint, so when both android:hint and android:src are given, the image
            // is shown and the text is hidden.
            int src = XmlAttrs.src(context, attrs);
            if (src != 0) {
                setRightImage(src);
            }
        }

        // 默认返回：关闭所在的 Activity
        if (context instanceof Activity) {
            bindActivity((Activity) context);
        }
    }

    /**
     * 左边点击关闭 activity
     */
    public void bindActivity(final Activity activity) {
        title_left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
    }

    /**
     * 同一个监听给左边、右边图片和右边文字，用 v.getId() 区分（title_left / title_right_img）
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        title_left.setOnClickListener(l);
        title_right_img.setOnClickListener(l);
        title_right_tv.setOnClickListener(l);
    }

    public void setTitleText(String title) {
        title_center.setText(title);
    }

    public void setContentVisible(boolean visible) {
        title_center.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLeftText(String text) {
        title_left.setText(text);
    }

    /**
     * drawable 需要已经 setBounds
     */
    public void setLeftImageVisible(boolean visible, Drawable drawable) {
        // setCompoundDrawables draws with the drawable's existing bounds, hence the setBounds
        // precondition. Passing visible false removes any left drawable.
        title_left.setCompoundDrawables(visible ? drawable : null, null, null, null);
    }

    public void setLeftOnclickLister(OnClickListener listener) {
        title_left.setOnClickListener(listener);
    }

    public void setRightImage(int resId) {
        title_right_img.setImageResource(resId);
        title_right_img.setVisibility(VISIBLE);
        title_right_tv.setVisibility(GONE);
    }

    public void setRightImageOnclickListener(OnClickListener listener) {
        title_right_img.setOnClickListener(listener);
    }

    public void setRightTvText(String text) {
        title_right_tv.setText(text);
        setRightTextVisible(true);
    }

    public void setRightTextVisible(boolean visible) {
        // Hiding the text does not bring the image back; setRightImage must be called again for
        // that.
        title_right_tv.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            title_right_img.setVisibility(GONE);
        }
    }

    public void setRightTextOnclickListener(OnClickListener listener) {
        title_right_tv.setOnClickListener(listener);
    }

    /**
     * Same effect as setRightTextOnclickListener.
     */
    public void setRtvOnClickListener(OnClickListener listener) {
        title_right_tv.setOnClickListener(listener);
    }
}
