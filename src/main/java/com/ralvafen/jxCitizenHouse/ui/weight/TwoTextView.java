/*
 * Shows a label and a value side by side. The label comes from the med_label attribute of the
 * medical styleable, and setData fills the value with a "- -" placeholder when it is empty.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.yanglaoClient.mvp.util.core.StringUtils;

public class TwoTextView extends FrameLayout {

	private TextView itemRightText,itemLeftText;

	public TwoTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.medical);
		// Inflated with a null parent, so the root's layout parameters are dropped and addView
		// applies this FrameLayout's defaults.
		addView(LayoutInflater.from(getContext()).inflate(R.layout.view_two_text, null));
		itemRightText = findViewById(R.id.itemRightText);
		itemLeftText = findViewById(R.id.itemLeftText);
		itemLeftText.setText(typedArray.getString(R.styleable.medical_med_label));
		typedArray.recycle();
	}
	
	public void setData(String msg){
		// Whether msg counts as empty is decided by StringUtils.isEmpty.
		itemRightText.setText(StringUtils.isEmpty(msg) ? "- -" : msg);
	}

	public void setDataColor(int color){
		itemRightText.setTextColor(color);
	}

	public void setLeftData(String msg){
		itemLeftText.setText(msg);
	}

}
