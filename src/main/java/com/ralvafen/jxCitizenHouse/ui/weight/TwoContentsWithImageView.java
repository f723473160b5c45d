/*
 * Builds a frame layout with a round avatar, two lines of text and a right-hand icon, taking the
 * images and a style value from XML attributes at construction. The style can hide the right icon.
 * The texts and avatar are set afterwards through the setters, which need the views that only the
 * two-argument constructor inflates.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.utils.ImageUtils;

/**
 * 带有头像和指示器的两行内容
 */


public class TwoContentsWithImageView extends FrameLayout {

	private TextView first_content, second_content;
	private CircleImageView leftImage;
	private ImageView  right_image;
	private int mStyle;
	private Context mContext;
	private String mDisplayName;

	/**
	 * These values match the integer read from tcw_style.
	 */
	public static class Style {
		public static int ALL_SHOW = 0;
		public static int LEFTCENTER = 1;
	}

	/**
	 * Only this constructor inflates the layout. The style defaults to ALL_SHOW, the avatar
	 * to touxianlogo and the right icon to jiantou.
	 */
	public TwoContentsWithImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TwoContentsWithImageView);
		mStyle = typedArray.getInt(R.styleable.TwoContentsWithImageView_tcw_style, Style.ALL_SHOW);
		// With a null parent the inflated root's layout parameters are dropped, and addView
		// applies this FrameLayout's defaults.
		addView(LayoutInflater.from(getContext()).inflate(R.layout.two_contents_with_image_view, null));
		leftImage= findViewById(R.id.user_avatar);
		first_content = findViewById(R.id.first_content);
		second_content = findViewById(R.id.second_content);
		right_image = findViewById(R.id.right_image);
		leftImage.setImageResource(typedArray.getResourceId(R.styleable.TwoContentsWithImageView_tcw_left_image, R.mipmap.touxianlogo));
		right_image.setImageResource(typedArray.getResourceId(R.styleable.TwoContentsWithImageView_tcw_right_image, R.mipmap.jiantou));
		// buildItem needs mStyle and right_image set first, so it runs after both.
		buildItem();
		typedArray.recycle();
	}

	public TwoContentsWithImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mContext = context;
	}

	public TwoContentsWithImageView(Context context) {
		super(context);
		mContext = context;

	}

	private void buildItem() {
		// Only LEFTCENTER hides the right icon; any other value leaves it visible.
		if (mStyle != Style.ALL_SHOW && mStyle == Style.LEFTCENTER) {
			right_image.setVisibility(View.GONE);
		}
	}

	public void setFirstContent(String text){
		first_content.setText(text);
	}

	public void setSecondContent(String text){
		second_content.setText(text);
	}

	public void loadImage(String picture){
		// An empty string shows the noimage placeholder, and any other string is handed to
		// ImageUtils as Base64 image data.
		if ("".equals(picture)){
			leftImage.setImageResource(R.mipmap.noimage);
		}else{
			leftImage.setImageBitmap(ImageUtils.getBitmapByBase64(picture));
		}

	}
}
