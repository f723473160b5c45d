package com.ralvafen.jxCitizenHouse.ui.weight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.utils.Dp2PxUtils;

/**
 * 标题栏：左边返回（箭头 + 文字，id title_left），中间标题（title_center），右边图片（title_right_img）或文字。
 * 子 View 在代码里建。XML 里 android:text 是标题，android:hint 是右边文字，android:src 是右边图片。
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
        setMinimumHeight(Dp2PxUtils.dip2px(getContext(), 48));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }

        int pad = Dp2PxUtils.dip2px(context, 12);
        title_left = new TextView(context);
        title_left.setId(R.id.title_left);
        title_left.setGravity(Gravity.CENTER_VERTICAL);
        title_left.setPadding(pad, 0, pad, 0);
        title_left.setTextSize(15);
        title_left.setTextColor(Color.DKGRAY);
        title_left.setCompoundDrawablePadding(Dp2PxUtils.dip2px(getContext(), 4));
        Drawable back = ContextCompat.getDrawable(context, R.mipmap.icon_arrow_left_gray);
        title_left.setCompoundDrawablesWithIntrinsicBounds(back, null, null, null);
        LayoutParams leftLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftLp.addRule(ALIGN_PARENT_LEFT);
        addView(title_left, leftLp);

        title_center = new TextView(context);
        title_center.setId(R.id.title_center);
        title_center.setTextSize(18);
        title_center.setTextColor(Color.BLACK);
        title_center.setSingleLine(true);
        title_center.setGravity(Gravity.CENTER);
        LayoutParams centerLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        centerLp.addRule(CENTER_IN_PARENT);
        addView(title_center, centerLp);

        title_right_img = new ImageView(context);
        title_right_img.setId(R.id.title_right_img);
        title_right_img.setPadding(pad, 0, pad, 0);
        title_right_img.setVisibility(GONE);
        LayoutParams imgLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        imgLp.addRule(ALIGN_PARENT_RIGHT);
        addView(title_right_img, imgLp);

        title_right_tv = new TextView(context);
        title_right_tv.setId(View.generateViewId());
        title_right_tv.setGravity(Gravity.CENTER_VERTICAL);
        title_right_tv.setPadding(pad, 0, pad, 0);
        title_right_tv.setTextSize(15);
        title_right_tv.setTextColor(Color.DKGRAY);
        title_right_tv.setVisibility(GONE);
        LayoutParams tvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        tvLp.addRule(ALIGN_PARENT_RIGHT);
        addView(title_right_tv, tvLp);

        if (attrs != null) {
            // 只用系统属性：标题、右边文字、右边图片
            title_center.setText(XmlAttrs.text(context, attrs, android.R.attr.text));
            CharSequence right = XmlAttrs.text(context, attrs, android.R.attr.hint);
            if (right != null) {
                setRightTvText(right.toString());
            }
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
     * wrap_content 时高 48dp：否则高度 match_parent 的子 view 会把标题栏撑满整个父布局
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? heightMeasureSpec : MeasureSpec.makeMeasureSpec(Dp2PxUtils.dip2px(getContext(), 48), MeasureSpec.EXACTLY));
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
        title_right_tv.setVisibility(visible ? VISIBLE : GONE);
        if (visible) {
            title_right_img.setVisibility(GONE);
        }
    }

    public void setRightTextOnclickListener(OnClickListener listener) {
        title_right_tv.setOnClickListener(listener);
    }

    public void setRtvOnClickListener(OnClickListener listener) {
        title_right_tv.setOnClickListener(listener);
    }
}
