/*
 * Shows one help topic as a web page, whose address is built from the help id passed in the
 * starting intent. The WebView stays hidden behind a percentage label until loading passes half
 * way, and links open in the same WebView.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.HelpCenterDetailDelegate;

public class HelpCenterDetailActivity extends BaseActivity<HelpCenterDetailDelegate> {
    /**
     * Intent extra key that carries the help id from actionActivity to created.
     */
    public static final String HELP_ID = "help_id";

    public static void actionActivity(Context context, String help_id) {
        Intent intent = new Intent(context, HelpCenterDetailActivity.class);
        intent.putExtra(HELP_ID, help_id);
        context.startActivity(intent);

    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // The id is appended to the page address as a query parameter. If the extra is missing,
        // the string "null" is appended.
        getData("https://help.portal.example/smzj/personal/findhelpbyid.htm?help_id=" + getIntent().getStringExtra(HELP_ID));
    }

    private void getData(String url) {
        mView.getWebview().loadUrl(url);
        mView.getWebview().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mView.getWebview().getSettings().setBlockNetworkImage(false);
                // Past 50% progress the label is hidden and the page shown. Below that the WebView
                // stays hidden and the label shows the number, for example "30%".
                if (newProgress > 50) {
                    mView.getProgress_text().setVisibility(View.GONE);
                    mView.getWebview().setVisibility(View.VISIBLE);
                } else {
                    mView.getProgress_text().setText(newProgress + "%");
                    mView.getWebview().setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        mView.getWebview().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the clicked link in this same WebView and returning true keeps
                // navigation inside the app instead of handing the URL to another app.
                mView.getWebview().loadUrl(url);
                return true;
            }
        });
    }
}
