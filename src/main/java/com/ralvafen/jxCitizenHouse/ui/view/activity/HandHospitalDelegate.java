/*
 * Holds a page built around a ProgressWebView, with a progress text view and a title bar.
 * created() looks up the three views and binds the title bar to the presenter as an Activity. The
 * getters return these views, which are null before created() runs. No clicks are registered here.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.ProgressWebView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class HandHospitalDelegate extends AppDelegate {
    private String zhangYiURL;

    public ProgressWebView getProgressWebView() {
        return mWebView;
    }

    private ProgressWebView mWebView;
    private TitleView mTitleView;

    public TextView getProgress_text() {
        return mProgressText;
    }

    private TextView mProgressText;
    @Override
    public int getLayoutId() {
        return R.layout.activity_hand_hospital;
    }
    @Override
    public void created() {
        mWebView = findViewById(R.id.mWebView);
        mProgressText = findViewById(R.id.progress_text);
        mTitleView = findViewById(R.id.title);
        mTitleView.bindActivity((Activity) mPresenter);
    }

    public TitleView getTitle() {
        return mTitleView;
    }
}
