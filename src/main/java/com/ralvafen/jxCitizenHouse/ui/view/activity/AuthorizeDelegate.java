/*
 * Collects the authorization screen's views: two title bars, a progress web view inside web_parent
 * with a progress_text label, a tip text, an image, and a floatButton whose clicks go to the
 * presenter. Both title bars are bound to the presenter activity. Every kept view is exposed
 * through a getter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.ProgressWebView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class AuthorizeDelegate extends AppDelegate {
    private TextView floatButton;
    private TextView progress_text;
    private ProgressWebView progressWebView;//加载网页
    private LinearLayout web_parent;
    private TitleView title;
    private TitleView web_title;
    private TextView tip;
    private ImageView show_image;

    public ImageView getShow_image() {
        return show_image;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorize;
    }

    @Override
    public void created() {
        floatButton = findViewById(R.id.floatButton);
        progressWebView = findViewById(R.id.mWebView);
        web_parent = findViewById(R.id.web_parent);
        progress_text = findViewById(R.id.progress_text);
        title = findViewById(R.id.title);
        title.bindActivity((Activity) mPresenter);
        tip = findViewById(R.id.tip);
        show_image = findViewById(R.id.show_image);
        web_title = findViewById(R.id.web_title);
        web_title.bindActivity((Activity) mPresenter);
    }

    @Override
    public void bindEvent() {
        // Only floatButton's clicks are forwarded; the other views get no handlers here.
        EventHelper.click(mPresenter, floatButton);
    }


    public TextView getFloatButton() {
        return floatButton;
    }

    public ProgressWebView getProgressWebView() {
        return progressWebView;
    }

    public LinearLayout getWeb_parent() {
        return web_parent;
    }

    public TextView getProgress_text() {
        return progress_text;
    }

    public TitleView getTitle() {
        return title;
    }

    public TextView getTip() {
        return tip;
    }

    public TitleView getWeb_title() {
        return web_title;
    }
}
