/*
 * Binds the ProgressWebView, progress text and title bar of R.layout.activity_number_library and
 * ties the title bar to the presenter, which must be an Activity. The web view and text have
 * getters; the title bar is stored in a field but has no getter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.ProgressWebView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class NumberLibraryDelegate extends AppDelegate {
    private ProgressWebView mWebView;

    private TextView progress_text;
    private TitleView mTitleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_number_library;
    }

    @Override
    public void created() {
        mWebView = findViewById(R.id.mWebView);
        progress_text = findViewById(R.id.progress_text);
        mTitleView = findViewById(R.id.mTitleView);
        mTitleView.bindActivity((Activity) mPresenter);
    }

    public ProgressWebView getmWebView() {
        return mWebView;
    }

    public TextView getProgress_text() {
        return progress_text;
    }
}
