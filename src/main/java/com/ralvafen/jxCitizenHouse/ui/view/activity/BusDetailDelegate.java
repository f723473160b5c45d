/*
 * Builds the bus line detail screen. created() finds the views, binds the title bar to the
 * presenter and sets up the WebView. setData() fills the title, direction labels and first and
 * last times from one entry of a JSON line list. setDataUrl() loads a page and, at full progress,
 * passes a JSON string into a script function on that page.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.map.MapLineEntity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.BusDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.MyScrollView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.google.gson.Gson;
import com.yanglaoClient.mvp.util.core.StringUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

public class BusDetailDelegate extends AppDelegate {
    private TitleView mTitleView;
    /**
     * Views ending in 1 are filled from the down-direction fields of the line entry and views
     * ending in 2 from the up-direction fields.
     */
    private TextView mStartLocation, mEndLocation, mStartTime1, mStartTime2, mEndTime1, mEndTime2;
    private WebView mWebView;
    private MyScrollView mScrollView;
    private RelativeLayout mTopLayout, mBottomLayout;
    private View mUnderLine1, mUnderLine2;
    private ViewPager mViewPager;
    private ImageView upImage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bus_detail;
    }

    @Override
    public void created() {
        super.created();
        mTitleView = findViewById(R.id.mTitleView);
        mScrollView = findViewById(R.id.mScrollView);
        mTopLayout = findViewById(R.id.mTopLayout);
        upImage = findViewById(R.id.upImage);
        mBottomLayout = findViewById(R.id.mBottomLayout);
        // The cast throws ClassCastException unless the presenter is a BusDetailActivity.
        mTitleView.bindActivity((BusDetailActivity) mPresenter);
        mWebView = findViewById(R.id.mWebView);
        mStartLocation = findViewById(R.id.mStartLocation);
        mEndLocation = findViewById(R.id.mEndLocation);
        mStartTime1 = findViewById(R.id.mStartTime1);
        mStartTime2 = findViewById(R.id.mStartTime2);
        mEndTime1 = findViewById(R.id.mEndTime1);
        mEndTime2 = findViewById(R.id.mEndTime2);
        mViewPager = findViewById(R.id.mViewPager);
        mUnderLine1 = findViewById(R.id.mUnderLine1);
        mUnderLine2 = findViewById(R.id.mUnderLine2);

        // JavaScript must be on because setDataUrl() calls a page function through a javascript:
        // URL.
        mWebView.getSettings().setJavaScriptEnabled(true);
        // With wide view port and overview mode both off, the page is laid out at the WebView's
        // own width instead of being zoomed out.
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setLoadWithOverviewMode(false);
        // 缩放
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);

        // 渲染的模式
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Images start unblocked; setDataUrl() blocks them while a page loads and unblocks them at
        // full progress.
        mWebView.getSettings().setBlockNetworkImage(false);
        // Zero alpha makes the WebView background transparent, so the layout behind it shows
        // through.
        mWebView.setBackgroundColor(Color.parseColor("#00000000"));
        //设置缓存模式
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setSupportMultipleWindows(false);

        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    /**
     * 设置数据
     */
    public void setData(String json, int index) {
        // Each call parses the whole JSON again and reads only the entry at index, which must be
        // from 0 to the list size minus one or get() throws.
        MapLineEntity mapLineEntity = new Gson().fromJson(json, MapLineEntity.class);
        mTitleView.setTitleText(mapLineEntity.getLineList().get(index).getName());
        // An empty station name gives "" rather than the fixed suffix on its own. Note the
        // crossing: the down direction's start station goes to mEndLocation and the up direction's
        // to mStartLocation.
        mEndLocation.setText(StringUtils.isEmpty(mapLineEntity.getLineList().get(index).getDownStartStationName()) ? "" : mapLineEntity.getLineList().get(index).getDownStartStationName() + "\u65b9\u5411");
        mStartLocation.setText(StringUtils.isEmpty(mapLineEntity.getLineList().get(index).getUpStartStationName()) ? "" : mapLineEntity.getLineList().get(index).getUpStartStationName() + "\u65b9\u5411");
        // Times are shown as given, with no empty check.
        mStartTime1.setText(mapLineEntity.getLineList().get(index).getLineDownStartTime());
        mStartTime2.setText(mapLineEntity.getLineList().get(index).getLineUpStartTime());
        mEndTime1.setText(mapLineEntity.getLineList().get(index).getLineDownEndTime());
        mEndTime2.setText(mapLineEntity.getLineList().get(index).getLineUpEndTime());
    }

    /**
     * Each call replaces both clients, so only the json passed in the latest call is sent to the
     * page.
     */
    public void setDataUrl(String url, final String json) {
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100, network images are blocked so the text can render first. At 100 they
                // are unblocked and the data is pushed.
                if (newProgress == 100) {
                    mWebView.getSettings().setBlockNetworkImage(false);
                    String jsonLiteral = new Gson().toJson(json).replace("%", "\\u0025");
                    // JSON.parse turns the literal back into an object, which is passed to
                    // funloadinfo, a function the loaded page has to define.
                    mWebView.loadUrl("javascript:funloadinfo(JSON.parse(" + jsonLiteral + "))");
                } else {
                    mWebView.getSettings().setBlockNetworkImage(true);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Every link opens in this same WebView. Returning true marks the navigation as
                // handled here.
                mWebView.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * Like the getters below, returns null if called before created().
     */
    public MyScrollView getmScrollView() {
        return mScrollView;
    }

    public RelativeLayout getmTopLayout() {
        return mTopLayout;
    }

    public RelativeLayout getmBottomLayout() {
        return mBottomLayout;
    }

    public TitleView getmTitleView() {
        return mTitleView;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public View getmUnderLine2() {
        return mUnderLine2;
    }

    public View getmUnderLine1() {
        return mUnderLine1;
    }

    public ImageView getUpImage() {
        return upImage;
    }
}
