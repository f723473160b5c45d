/*
 * A general web page screen. The static launchers put a url and a title into the Intent, and
 * created reads them back, sets the title bar, attaches a progress readout and loads the url in
 * the app. Links clicked inside the page load into the same web view, and back presses step
 * through its history first.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvafen.jxCitizenHouse.ui.view.activity.HelpCenterDetailDelegate;

/**
 * 网页详情页: shows the page at the url extra, with the title extra in the title bar.
 */
public class NewsDetailActivity extends BaseActivity<HelpCenterDetailDelegate> {
    /**
     * Extra keys shared by the launchers and created; LoginActivity.toFunction opens this screen
     * through the two-argument launcher.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";

    public static void actionNewsDetailActivity(Context context, String url) {
        // Callers that give no title get 详情 in the title bar.
        actionNewsDetailActivity(context, url, "详情");
    }

    public static void actionNewsDetailActivity(Context context, String url, String title) {
        Intent it = new Intent(context, NewsDetailActivity.class);
        it.putExtra(URL, url);
        it.putExtra(TITLE, title);
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        mView.getmTitleView().setTitleText(getIntent().getStringExtra(TITLE));
        mView.getWebview().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hidden once progress reaches 100; below that the label shows the percent, for
                // example "60%".
                mView.getProgress_text().setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                mView.getProgress_text().setText(newProgress + "%");
                super.onProgressChanged(view, newProgress);
            }
        });
        mView.getWebview().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mView.getWebview().loadUrl(getIntent().getStringExtra(URL));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //网页可以返回时先返回上一页
        if (keyCode == KeyEvent.KEYCODE_BACK && mView.getWebview().canGoBack()) {
            mView.getWebview().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
