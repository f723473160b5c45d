/*
 * Builds a WebView with a 3dp horizontal ProgressBar laid over its top edge, JavaScript turned on,
 * and link navigation kept inside itself through a default WebViewClient. Every WebChromeClient
 * set on it is wrapped: the bar follows page progress first, then onProgressChanged and
 * onReceivedTitle are passed on to the caller's client, if one was given.
 */
package com.ralvafen.jxCitizenHouse.ui.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

/**
 * 顶部带细进度条的 WebView。开启 JavaScript，链接在本 View 内打开。
 * 调用方自己的 WebChromeClient 会被包一层，进度条照样走，onProgressChanged / onReceivedTitle 转给它。
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // Converts 3dp to pixels, so at density 2.0 the bar is 6px tall.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3, getResources().getDisplayMetrics());
        addView(progressBar, new LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient());
        // Installs the wrapper even with no caller client, so the bar tracks progress from the
        // first load.
        setWebChromeClient(null);
    }

    @Override
    public void setWebChromeClient(final WebChromeClient client) {
        // Only the two callbacks below reach the caller's client; its other overrides are not
        // invoked.
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                // Hidden at 100 and shown again when a later load reports less, for example 100
                // followed by 10.
                progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                if (client != null) {
                    client.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (client != null) {
                    client.onReceivedTitle(view, title);
                }
            }
        });
    }
}
