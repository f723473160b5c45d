/*
 * Inflates the help-detail layout for message detail and binds the title bar to the presenter
 * activity with a fixed title. It exposes the web view so the presenter can load the message page.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.ProgressWebView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

/**
 * 消息详情：标题栏和显示消息页面的 web view（布局同帮助详情）。
 */
public class MessageDetailDelegate extends AppDelegate {
    private ProgressWebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_detail;
    }

    @Override
    public void created() {
        TitleView mTitleView = findViewById(R.id.mTitleView);
        // The cast requires the presenter to be an Activity.
        mTitleView.bindActivity((Activity) mPresenter);
        mTitleView.setTitleText("消息详情");
        mWebView = findViewById(R.id.webview);
    }

    public ProgressWebView getmWebView() {
        return mWebView;
    }
}
