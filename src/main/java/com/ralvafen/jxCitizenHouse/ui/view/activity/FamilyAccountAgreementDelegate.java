/*
 * Shows an agreement page from a bundled HTML asset in a WebView, with a confirm button and a
 * selectable row beneath it. created() looks up the views, binds the title bar to the presenter as
 * an Activity, and starts loading the page. It then sets smaller text and UTF-8 as the default
 * text encoding. bindEvent() registers the button, the row and the row's text with
 * EventHelper.click.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class FamilyAccountAgreementDelegate extends AppDelegate {
    private Button sure;
    private WebView mWebView;
    private TitleView title;
    private TextView select_family_text;
    private ImageView select_image;
    private LinearLayout select_linear;

    @Override
    public int getLayoutId() {
        return R.layout.activity_family_account;
    }

    @Override
    public void created() {
        sure = findViewById(R.id.sure);
        mWebView = findViewById(R.id.mWebView);
        title = findViewById(R.id.title);
        title.bindActivity((Activity) mPresenter);
        select_family_text = findViewById(R.id.select_family_text);
        select_image = findViewById(R.id.select_image);
        select_linear = findViewById(R.id.select_linear);
        loadWebView();
        WebSettings settings = mWebView.getSettings();
        settings.setTextSize(WebSettings.TextSize.SMALLER);
        mWebView.getSettings().setDefaultTextEncodingName("utf-8");
    }

    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter,sure,select_family_text,select_linear);
    }


    private void loadWebView() {
        mWebView.loadUrl("file:///android_asset/familyAccount.html");
    }

    public TextView getSelect_family_text() {
        return select_family_text;
    }

    /**
     * select_image is not registered for clicks; it is only handed out here.
     */
    public ImageView getSelect_image() {
        return select_image;
    }
}
