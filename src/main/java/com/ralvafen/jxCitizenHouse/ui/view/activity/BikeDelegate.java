/*
 * Hosts a web map page for station locations inside a ProgressWebView. created() binds the title
 * bar to the PublicStationActivity presenter and sets the WebView up as a fixed, unzoomed,
 * uncached, transparent view. Each setData() overload loads the map page. Once the page reports
 * full progress, it calls the page's funloadinfo function with either the device GPS position and
 * an optional station type, or a single named point. bindEvent() forwards clicks on the address
 * title to the presenter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.graphics.Color;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.PublicStationActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.ProgressWebView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.util.core.StringUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

public class BikeDelegate extends AppDelegate {


    private TitleView mTitleView;
    private ProgressWebView mWebView;
    private TextView mAddress_title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bike;
    }

    @Override
    public void created() {
        super.created();


        mWebView = findViewById(R.id.mWebView);
        mTitleView = findViewById(R.id.title);
        mAddress_title = findViewById(R.id.mAddress_title);
        mTitleView.bindActivity((PublicStationActivity) mPresenter);
        // The settings below turn off wide viewport, overview fitting and zoom, so the page cannot
        // be scaled by the user.
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setLoadWithOverviewMode(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setBlockNetworkImage(false);
        // A fully transparent background lets the layout behind the WebView show through until the
        // page paints.
        mWebView.setBackgroundColor(Color.parseColor("#00000000"));

        // LOAD_NO_CACHE fetches the map page from the network on every load.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");



    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(mPresenter, mAddress_title);
    }

    /**
     *
     * @param url  初始化地图地址
     * @param code 网点类型
     */
    public void setData(final String url, final String code) {
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Network images stay blocked while progress is below 100 and are unblocked at
                // 100, when the funloadinfo call is made. Each time progress reports 100,
                // funloadinfo is called again.
                if (newProgress == 100) {
                    mWebView.getSettings().setBlockNetworkImage(false);
                    // With no station type, the call passes latitude and longitude only, e.g.
                    // funloadinfo(30.1,120.2). With a type, the type is appended as a third
                    // argument, e.g. funloadinfo(30.1,120.2,3).
                    if (StringUtils.isEmpty(code)) {
                        mWebView.loadUrl("javascript:funloadinfo(" + GlobalConfig.GPS.Latitude + ","
                                + GlobalConfig.GPS.Longitude + ")");
                    } else {
                        mWebView.loadUrl("javascript:funloadinfo(" + GlobalConfig.GPS.Latitude + ","
                                + GlobalConfig.GPS.Longitude + ","+code+")");
                    }

                } else {
                    mWebView.getSettings().setBlockNetworkImage(true);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * @param url  初始化地图地址
     * @param lat  纬度
     * @param lon  经度
     * @param name 点位名字
     * @param add     点位详细地址
     */
    public void setData(final String url,final String lat,final String lon,final String name,final String add) {
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mWebView.getSettings().setBlockNetworkImage(false);
                    // Latitude and longitude go in unquoted as numbers. The name and address are
                    // wrapped in single quotes and passed through escapeJs, so quotes,
                    // backslashes, line breaks and percent signs in them reach the page as text.
                    mWebView.loadUrl("javascript:funloadinfo("+lat+","+lon+",'"+escapeJs(name)+"','"+escapeJs(add)+"')");
                } else {
                    mWebView.getSettings().setBlockNetworkImage(true);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    /**
     * 转义单引号字符串中的反斜杠、单引号和换行，以及 javascript: URL 会解码的百分号
     */
    public static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        // Backslashes are doubled before quotes are escaped; in the other order the backslash
        // added for a quote would be doubled too. For example, a'b\c becomes a\'b\\c. Line
        // breaks become \n and \r, and % becomes %25, so the WebView's percent-decoding of the
        // javascript: URL gives back the text itself. Null stays null and is concatenated as the
        // text null.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r").replace("%", "%25");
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
