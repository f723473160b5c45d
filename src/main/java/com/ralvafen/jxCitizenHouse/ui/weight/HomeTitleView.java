/*
 * Builds a home title bar from one inflated layout: a round avatar on the left, a fixed gift icon
 * on the right, a header text and a message-count badge. The avatar image and its starting
 * visibility come from XML attributes, with a gray shape and GONE as the defaults. Afterwards,
 * callers switch between the header text and the avatar with setLoginState. They show or hide the
 * badge with isShowMessage, setCountVisible or setMessageCount, and attach click listeners to the
 * avatar, the gift icon and the header text.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.animate.AmplifyRecoverAnimatorHelper;
import com.ralvafen.jxCitizenHouse.utils.ImageUtils;

public class HomeTitleView extends FrameLayout {
    private Context mContext;
    private CircleImageView title_left_image;
    private ImageView title_right_image;
    private TextView title_header_name;
    private TextView show_number;

    public HomeTitleView(Context context) {
        super(context);
        mContext = context;
        initView(null);

    }

    public HomeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView(attrs);

    }

    public HomeTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView(attrs);

    }

    private void initView(AttributeSet attrs) {
        // Inflating with this view as parent and attach set to true adds the layout directly and
        // returns this view, so the lookups below search the whole title bar.
        View view = LayoutInflater.from(mContext).inflate(R.layout.title_view_with_header_and_footer_view, this, true);
        title_left_image = view.findViewById(R.id.title_left_image);
        title_right_image = view.findViewById(R.id.title_right_image);
        title_header_name = view.findViewById(R.id.title_header_name);
        show_number = view.findViewById(R.id.show_number);


        // The single-argument constructor passes null attrs, so the values come only from the
        // theme or from the defaults below.
        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.TitleWithHeaderAndFooterView);
        title_left_image.setImageResource(typedArray.getResourceId(R.styleable.TitleWithHeaderAndFooterView_twh_left_image, R.drawable.shape_gray));
        title_right_image.setImageResource(R.mipmap.gift);


        // The default is View.GONE, so the avatar is hidden unless the attribute supplies VISIBLE
        // or INVISIBLE.
        int showHeaderImage = typedArray.getInt(R.styleable.TitleWithHeaderAndFooterView_twh_header_visible, View.GONE);
        title_left_image.setVisibility(showHeaderImage);
        title_left_image.setBorderColor(ContextCompat.getColor(mContext, R.color.background_divider_gray));
        typedArray.recycle();

    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HomeTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        initView(attrs);
    }


    public void setLeftImageListener(OnClickListener onClickListener) {
        this.title_left_image.setOnClickListener(onClickListener);
    }


    public void setHeaderName(String headerName) {
        this.title_header_name.setText(headerName);
    }

    /**
     * Logged out shows only the header text, and logged in shows only the avatar. The badge is
     * hidden in both cases, so a count must be shown again after this call.
     */
    public void setLoginState(boolean haslogin){
        if (!haslogin){
            title_header_name.setVisibility(View.VISIBLE);
            title_left_image.setVisibility(View.GONE);
            show_number.setVisibility(View.GONE);
        }else {
            title_header_name.setVisibility(View.GONE);
            title_left_image.setVisibility(View.VISIBLE);
            show_number.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches hide the header text and show the avatar; only the badge differs.
     */
    public void isShowMessage(boolean isShow) {
        if (isShow) {
            title_header_name.setVisibility(View.GONE);
            title_left_image.setVisibility(View.VISIBLE);
            show_number.setVisibility(View.VISIBLE);
        } else {
            title_header_name.setVisibility(View.GONE);
            title_left_image.setVisibility(View.VISIBLE);
            show_number.setVisibility(View.GONE);
        }

    }

    /**
     * count must be a decimal integer string, otherwise parseInt throws NumberFormatException.
     * Traces: "0" hides the badge and leaves its text; "5" uses the oval background and shows 5;
     * "12" uses the other red background with a wrapping height and shows 12; "150" takes the same
     * path as "12" but shows 99+.
     */
    public void setMessageCount(String count) {
        if (Integer.parseInt(count) == 0) {
            show_number.setVisibility(View.GONE);
        } else if (Integer.parseInt(count) > 9) {
            show_number.setBackgroundResource(R.drawable.shape_red);
            // Counts above 9 change the badge's height so that it wraps its text.
            ViewGroup.LayoutParams lp = show_number.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            show_number.setLayoutParams(lp);
        } else {
            show_number.setBackgroundResource(R.drawable.shape_oval_red);
        }
        if (Integer.parseInt(count) != 0) {
            show_number.setVisibility(View.VISIBLE);
            if (Integer.parseInt(count) > 99) {
                show_number.setText("99+");
            } else {
                show_number.setText(count);
            }
        }
    }

    /**
     * 设置消息条数是否可见
     */
    public void setCountVisible(boolean isVisible) {
        if (isVisible) {
            show_number.setVisibility(View.VISIBLE);
        } else {
            show_number.setVisibility(View.GONE);
        }
    }


    public void setRightImageListener(OnClickListener title_right_image) {
        this.title_right_image.setOnClickListener(title_right_image);
    }

    public void setLeftTextListener(OnClickListener title_header_name) {
        this.title_header_name.setOnClickListener(title_header_name);
    }

    public void loadImage(String imgString) {


        // An empty string shows a placeholder image; any other value is decoded by ImageUtils as
        // Base64 bitmap data.
        if ("".equals(imgString)) {
            title_left_image.setImageResource(R.mipmap.noimage);
        } else {
            title_left_image.setImageBitmap(ImageUtils.getBitmapByBase64(imgString));
        }


    }

    public void setAnimate() {
        // A new helper is made on each call and applied to the avatar.
        AmplifyRecoverAnimatorHelper animate = new AmplifyRecoverAnimatorHelper();
        animate.setAnimate(title_left_image);

    }
}
