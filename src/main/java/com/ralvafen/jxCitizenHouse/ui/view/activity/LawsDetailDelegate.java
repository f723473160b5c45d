/*
 * Wraps the law detail screen. created() binds the title bar to mPresenter as an Activity and
 * finds a ProgressWebView and a progress text view. The caller uses the getters to set the title,
 * load content and show progress.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.ProgressWebView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class LawsDetailDelegate extends AppDelegate {

    TitleView titleView;
    ProgressWebView progress_webview;
    TextView progress_text;

    @Override
    public int getLayoutId() {
        return R.layout.activity_laws_detail;
    }

    @Override
    public void created() {
        titleView = findViewById(R.id.title);
        // The cast requires mPresenter to be an Activity.
        titleView.bindActivity((Activity) mPresenter);

        progress_webview = findViewById(R.id.progress_webview);
        progress_text = findViewById(R.id.progress_text);


    }

    public TitleView getTitleView() {
        return titleView;
    }

    /**
     * This and the other getters return null before created() has run, so callers must wait for
     * it.
     */
    public ProgressWebView getProgress_webview() {
        return progress_webview;
    }

    public TextView getProgress_text() {
        return progress_text;
    }
}
