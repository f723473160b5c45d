/*
 * Shows one news item as a thumbnail, a title and a content summary. setData trims the title and
 * content, builds the thumbnail address from the entry's image id and passes it to initImg.
 * initImg loads the address through Universal Image Loader and sets the bitmap only from the
 * completion callback. The view's tag is set before the load starts, so that callback can check
 * it.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NewListEntity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 资讯
 */
public class NewsView extends FrameLayout {
    private ImageView mItemImage;
    private TextView mItemTitle;
    private TextView mItemContent;

    public NewsView(Context context) {
        super(context);
        intoViews(context);
    }

    public NewsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        intoViews(context);
    }

    public NewsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        intoViews(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NewsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        intoViews(context);
    }

    private void intoViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_news, null);
        addView(view);
        mItemImage = findViewById(R.id.mItemImage);
        mItemTitle = findViewById(R.id.mItemTitle);
        mItemContent = findViewById(R.id.mItemContent);
    }

    public void setData(NewListEntity entity) {
        // Logs the same thumbnail address that is built below.
        Log.d("NewsView","https://images.example/common/thumbimage/"+entity.getImage_id()+".htm");
        // Title and content must be non-null, since trim is called on both.
        mItemTitle.setText(entity.getNews_title().trim());
        mItemContent.setText(entity.getContent().trim());
        // The address is the fixed thumbnail prefix, then the image id, then the .htm suffix;
        // parsing it and appending an empty string turns it back into a String.
        String url = Uri.parse("https://images.example/common/thumbimage/"+entity.getImage_id()+".htm")+"";
        initImg(url);
    }

    private void initImg(String url) {
        // Each call starts its own asynchronous load; only the load for the entry the view shows
        // now sets the image, so an older load that completes later leaves it alone.
        mItemImage.setTag(url);
        ImageLoader.getInstance().loadImage(url, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            // Failure and cancellation do nothing, so the view keeps whatever bitmap it showed
            // before.
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                // imageUri is the URL passed to loadImage, compared against the tag set in
                // initImg.
                if (imageUri.equals(mItemImage.getTag())) {
                    mItemImage.setImageBitmap(loadedImage);
                }

            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });
    }
}
