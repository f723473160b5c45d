/*
 * Binds R.layout.activity_nongfu_detail, a page built around a ProgressWebView and a progress
 * text, and ties its title bar to the presenter. created() only looks the views up. There is no
 * bindEvent override, so no views are registered for clicks here, and all three views are handed
 * out through getters.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.ProgressWebView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class NongFuShanQuanDelegate extends AppDelegate{
    private TitleView titleView;
    private ProgressWebView progress_webview;
    private TextView progress_text;
    @Override
    public int getLayoutId() {
        return R.layout.activity_nongfu_detail;
    }

    @Override
    public void created() {
        titleView=findViewById(R.id.title);
        titleView.bindActivity((Activity) mPresenter);
        progress_webview = findViewById(R.id.progress_webview);
        progress_text = findViewById(R.id.progress_text);
    }

    public TitleView getTitleView() {
        return titleView;
    }

    public ProgressWebView getProgress_webview() {
        return progress_webview;
    }

    public TextView getProgress_text() {
        return progress_text;
    }
}
