/*
 * Holds a ViewPager as its only child, created in the constructor. Its adapter shows one
 * centre-cropped image per entry in urls, loaded through Universal Image Loader. setImageUrls
 * replaces the list, rebuilds the pages, jumps to the first page and restarts next. next advances
 * one page every INTERVAL milliseconds, wrapping at the end, and detaching from the window cancels
 * it.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页轮播图：ViewPager 显示图片地址列表，可手滑，每 4 秒自动翻到下一张。
 * 当前位置是 ((ViewPager) getChildAt(0)).getCurrentItem()。
 */
public class XBannerLayout extends RelativeLayout {

    private static final long INTERVAL = 4000;

    private final ViewPager viewPager;
    private final List<String> urls = new ArrayList<>();

    /**
     * Reposts itself after each step, so a single post keeps the cycle going until
     * removeCallbacks. With 3 URLs, page 2 wraps to 0.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.size(), true);
            postDelayed(this, INTERVAL);
        }
    };

    public XBannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(getContext());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.getInstance().displayImage(urls.get(position), image);
                container.addView(image);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // 数据换了就全部重建
                return POSITION_NONE;
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置图片地址，从第一张开始轮播
     */
    public void setImageUrls(List<String> imageUrls) {
        urls.clear();
        // Copies the elements, so later changes to the caller's list do not reach the adapter
        // until the next call.
        urls.addAll(imageUrls);
        viewPager.getAdapter().notifyDataSetChanged();
        viewPager.setCurrentItem(0, false);
        // Cancelling before posting keeps a single timer even across repeated calls. With zero or
        // one image the pager never auto-advances, so next never takes a modulo of zero.
        removeCallbacks(next);
        if (urls.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(next);
    }
}
