/*
 * Drives the bus map screen: a ProgressWebView shows the map page, a text view shows load progress
 * as a percentage, and a list shows bus lines below a search box. created() looks up the views and
 * configures the WebView with JavaScript on, no zoom and no cache. setData() loads the map and, at
 * full progress, passes the device GPS position to the page's funloadinfo. setList() creates the
 * line adapter once and refreshes it afterwards, and bindEvent() sends title_left clicks and line
 * item clicks to the presenter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.core.entity.map.MapLineEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.MapLineListAdapter;
import com.ralvafen.jxCitizenHouse.ui.weight.ProgressWebView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

import java.util.List;

public class BusDelegate extends AppDelegate {

    private TextView title_left;
    private EditText mSearchEt;
    private ProgressWebView mWebView;
    private TextView mProgressText;
    private ListView mListView;
    private MapLineListAdapter adapter;
    private TextView topText;
    private TextView noData;


    @Override
    public int getLayoutId() {
        return R.layout.activity_bus;
    }

    @Override
    public void created() {
        super.created();

        title_left = findViewById(R.id.title_left);
        mSearchEt = findViewById(R.id.mSearchEt);
        mWebView = findViewById(R.id.mWebView);
        mProgressText = findViewById(R.id.progress_text);
        mListView = findViewById(R.id.mListView);
        topText = findViewById(R.id.topText);
        noData = findViewById(R.id.noData);
        // JavaScript is enabled here so the javascript: funloadinfo call in setData() can run.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setLoadWithOverviewMode(false);
        mWebView.getSettings().setSupportZoom(false);
        mWebView.getSettings().setBuiltInZoomControls(false);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setBlockNetworkImage(false);
        mWebView.setBackgroundColor(Color.parseColor("#00000000"));

        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setSupportMultipleWindows(false);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");

    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(mPresenter, title_left);
        EventHelper.itemClick(mPresenter, mListView);

    }

    /**
     * @param url 初始化地图地址
     *
     */
    public void setData(final String url) {
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100, the percentage text is hidden, images are unblocked and funloadinfo
                // receives latitude and longitude, e.g. funloadinfo(30.1,120.2). Below 100, images
                // stay blocked, the text is shown again if hidden, and it is set to the value,
                // e.g. 45%.
                if (newProgress == 100) {
                    mWebView.getSettings().setBlockNetworkImage(false);
                    mProgressText.setVisibility(View.GONE);
                    mWebView.loadUrl("javascript:funloadinfo(" + GlobalConfig.GPS.Latitude + ","
                            + GlobalConfig.GPS.Longitude + ")");

                } else {
                    mWebView.getSettings().setBlockNetworkImage(true);
                    if (mProgressText.getVisibility() == View.GONE) {
                        mProgressText.setVisibility(View.VISIBLE);
                    }
                    mProgressText.setText(newProgress + "%");
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // Every link the page follows is loaded into this same WebView and true is returned, so
        // navigation stays inside this view instead of going to an outside browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                mWebView.loadUrl(url);
                return true;
            }
        });
    }

    public void setList(Context context, List<MapLineEntity.LineListBean> list) {
        // The first call builds the adapter and attaches it to the list. Later calls keep that
        // adapter and hand the new list to refresh(), so the context argument is only used on the
        // first call.
        if (adapter==null) {
            adapter=new MapLineListAdapter(context,list, R.layout.list_item_map_line);
            mListView.setAdapter(adapter);
        } else {
            adapter.refresh(list);
        }

    }


    public EditText getmSearchEt() {
        return mSearchEt;
    }

    public ListView getmListView() {
        return mListView;
    }

    public ProgressWebView getmWebView() {
        return mWebView;
    }

    public MapLineListAdapter getAdapter() {
        return adapter;
    }

    public TextView getTopText() {
        return topText;
    }

    public TextView getNoData() {
        return noData;
    }
}
