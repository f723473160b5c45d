/*
 * Sets up the service-outlet map screen: a web view with zoom and cache off and a transparent
 * background, the result title, and the category bar below. setData loads the map page. Once the
 * page reports full progress, it passes the current GPS position into the page script. Clicks on
 * the title and the bar go to the presenter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.graphics.Color;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.ui.weight.ProgressWebView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

/**
 * 网点服务地图：web view 地图、路线模式下显示的结果标题（mAddress_title），以及选择网点类别的底栏
 * （bottom_layout）。两者的点击交给 presenter。
 */
public class NetworkDelegate extends AppDelegate {
    private TitleView mTitleView;
    private ProgressWebView mWebView;
    private TextView mAddress_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_network;
    }

    @Override
    public void created() {
        super.created();
        mTitleView = findViewById(R.id.title);
        mTitleView.bindActivity((Activity) mPresenter);
        mWebView = findViewById(R.id.mWebView);
        mAddress_title = findViewById(R.id.mAddress_title);
        // Wide viewport and zoom are off, so the page shows at its own width and cannot be
        // pinched. LOAD_NO_CACHE fetches the page from the network each time.
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        // An alpha of 0 makes the web view's own background fully transparent, so whatever lies
        // behind it shows through.
        mWebView.setBackgroundColor(Color.parseColor("#00000000"));
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // The bottom bar is not kept in a field. Its clicks reach the presenter only through this
        // registration.
        EventHelper.click(mPresenter, mAddress_title, findViewById(R.id.bottom_layout));
    }

    /**
     * 加载地图页，加载完后把当前位置传给页面的 funloadinfo
     */
    public void setData(String url) {
        mWebView.loadUrl(url);
        // Each call installs a new WebChromeClient, replacing the earlier one, so only the latest
        // load triggers the position call.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Below 100, network images are blocked so the page text loads first. At 100 they
                // are allowed, and funloadinfo gets latitude then longitude, e.g.
                // funloadinfo(30.75,120.76).
                if (newProgress == 100) {
                    mWebView.getSettings().setBlockNetworkImage(false);
                    mWebView.loadUrl("javascript:funloadinfo(" + GlobalConfig.GPS.Latitude + "," + GlobalConfig.GPS.Longitude + ")");
                } else {
                    mWebView.getSettings().setBlockNetworkImage(true);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    public ProgressWebView getmWebView() {
        return mWebView;
    }

    public TitleView getmTitleView() {
        return mTitleView;
    }

    public TextView getmAddress_title() {
        return mAddress_title;
    }
}
