/*
 * Builds a frame layout holding three TextViews, from the view_three_text layout, and fills them
 * with the left, center and right strings from XML attributes. The texts are set once at
 * construction, and the class has no setters to change them later.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;

/**
 * 三个textView等距离排列，两端靠近边沿
 *
 *            --------             --------- --------
 *       ----  text1 ----
 */
public class ThreeTextInParentView extends FrameLayout {

	private TextView leftText, centerText, rightText;

	public ThreeTextInParentView(Context context) {
		super(context);
	}

	/**
	 * Only this constructor inflates view_three_text and fills the texts, from the styleable's
	 * left, center and right attributes. The other constructors leave the three fields null.
	 */
	public ThreeTextInParentView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ThreeTextInParentView);//获得声明数组
		// Inflating with a null parent drops the root's own layout parameters, so addView gives
		// the child this FrameLayout's default ones.
		addView(LayoutInflater.from(getContext()).inflate(R.layout.view_three_text, null));
		leftText = findViewById(R.id.leftText);
		centerText = findViewById(R.id.centerText);
		rightText = findViewById(R.id.rightText);
		// getString gives null for an attribute left unset, and that TextView then shows nothing.
		leftText.setText(typedArray.getString(R.styleable.ThreeTextInParentView_ttp_left));
		centerText.setText(typedArray.getString(R.styleable.ThreeTextInParentView_ttp_center));
		rightText.setText(typedArray.getString(R.styleable.ThreeTextInParentView_ttp_right));
		// Recycling has to come after the last read from typedArray.
		typedArray.recycle();
	}

	public ThreeTextInParentView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
