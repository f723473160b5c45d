/*
 * Shows a directory entry as a name with one of two images: a resource image or a Fresco view that
 * loads from a URI. setData and setFresco each set the name, fill their own image and hide the
 * other image, so the last call decides which image appears. Until either method is called, both
 * images keep the visibility the layout gives them.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeDirectoryView extends FrameLayout {
    private ImageView mItemImage;
    private TextView mItemName;
    private SimpleDraweeView mItemImage2;

    public HomeDirectoryView(Context context) {
        super(context);
        intoView(context);
    }

    public HomeDirectoryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intoView(context);
    }

    public HomeDirectoryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        intoView(context);
    }

    private void intoView(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_home_directory, null);
        addView(view);
        mItemImage = findViewById(R.id.mItemImage);
        mItemName = findViewById(R.id.mItemName);
        mItemImage2 = findViewById(R.id.mItemImage2);
    }

    public void setData(String name, int ImageId) {
        mItemName.setText(name);
        mItemImage.setImageResource(ImageId);
        mItemImage.setVisibility(View.VISIBLE);
        mItemImage2.setVisibility(View.GONE);
    }

    public void setFresco(String name, String url) {
        mItemName.setText(name);
        // The string is parsed as it is, and Fresco fetches it asynchronously, so the image may
        // appear after this method returns.
        mItemImage2.setImageURI(Uri.parse(url));
        mItemImage2.setVisibility(View.VISIBLE);
        mItemImage.setVisibility(View.GONE);
    }
}
