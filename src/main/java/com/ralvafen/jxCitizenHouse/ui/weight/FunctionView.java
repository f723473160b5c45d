/*
 * Shows one function tile made of an icon, a name and a marker that starts hidden. Every
 * constructor inflates the same layout and looks up the three children. When XML attributes are
 * given, the icon and name come from them, with fallbacks for each. Callers can later replace the
 * icon and name with setData and reveal the marker with setmNewMark.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;

/**
 * 功能模块视图
 */
public class FunctionView extends FrameLayout {
    private ImageView mItemImage;
    private TextView mItemName;
    private ImageView mNewMark;

    public FunctionView(Context context) {
        super(context);
        intoView(context, null);
    }

    public FunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        intoView(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FunctionView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        intoView(context, attrs);
    }

    public FunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intoView(context, attrs);
    }

    private void intoView(Context context, AttributeSet attributeSet) {
        // Inflating with no parent drops the root's layout attributes, and addView then gives it
        // default frame parameters.
        View view = LayoutInflater.from(context).inflate(R.layout.view_function, null);
        addView(view);
        mItemImage = findViewById(R.id.mItemImage);
        mItemName = findViewById(R.id.mItemName);
        mNewMark = findViewById(R.id.mNewMark);
        // The marker is hidden each time the view is created; nothing in this class hides it again
        // after setmNewMark.
        mNewMark.setVisibility(GONE);
        // The one-argument constructor passes null, so the icon and name keep what the inflated
        // layout defines.
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.FunctionView);
            mItemImage.setImageResource(typedArray.getResourceId(R.styleable.FunctionView_fun_icon, R.mipmap.jibenxinxi));
            // Without a name attribute, the tile shows a fixed placeholder text.
            if (typedArray.getString(R.styleable.FunctionView_fun_name) == null)
                mItemName.setText("测试6个字呃");
            else mItemName.setText(typedArray.getString(R.styleable.FunctionView_fun_name));
            typedArray.recycle();
        }
    }

    public void setData(String name, int ImageId) {
        mItemName.setText(name);
        mItemImage.setImageResource(ImageId);
    }
    public void setmNewMark() {
        mNewMark.setVisibility(VISIBLE);
    }
}
