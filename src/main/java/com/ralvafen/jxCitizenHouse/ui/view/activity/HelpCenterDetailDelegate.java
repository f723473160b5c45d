/*
 * Binds a title bar, a progress web view and a progress text for the help detail screen; the
 * presenter reaches them through the getters once created() has run.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.ProgressWebView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class HelpCenterDetailDelegate extends AppDelegate {
    private TitleView mTitleView;
    private ProgressWebView webview;

    public TextView getProgress_text() {
        return progress_text;
    }

    private TextView progress_text;

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_detail;
    }

    @Override
    public void created() {
        mTitleView = findViewById(R.id.mTitleView);
        // The cast needs the presenter to be an Activity, or a ClassCastException is thrown here,
        // before the web view and progress text are bound.
        mTitleView.bindActivity((Activity) mPresenter);
        webview=findViewById(R.id.webview);
        progress_text=findViewById(R.id.progress_text);
    }

    public TitleView getmTitleView() {
        return mTitleView;
    }


    public ProgressWebView getWebview() {
        return webview;
    }
}
