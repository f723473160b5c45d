/*
 * Shows a web page whose address comes from the server. On creation it attaches a progress readout
 * to the web view, shows a cancellable request dialog and asks PublicStuffBiz for the address. On
 * success the "url" field of the result data is loaded. On a failed response the server message is
 * alerted, and on a request error the dialog just closes and the page stays blank. Back presses
 * walk the web history before they leave the screen.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.LifeService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.NumberLibraryDelegate;

import org.json.JSONException;

import java.io.IOException;

/**
 * 数字图书馆: asks the server for the library's address, then shows it in the web view.
 */
public class NumberLibraryActivity extends BaseActivity<NumberLibraryDelegate> {

    /**
     * Static launcher, so callers do not have to build the Intent.
     */
    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, NumberLibraryActivity.class));
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // The chrome client is set before any load, so the first progress callbacks already update
        // the percentage label.
        mView.getmWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The label shows the percent while loading and is hidden at 100: a value of 45
                // shows "45%", and 100 removes the label.
                mView.getProgress_text().setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                mView.getProgress_text().setText(newProgress + "%");
                super.onProgressChanged(view, newProgress);
            }
        });
        // Both callback paths below must close this dialog, otherwise it stays up over the page.
        showRequestDialog("", true, true);
        PublicStuffBiz.getNumberLibraryURL(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    // getString throws JSONException when "url" is absent; the callback signature
                    // lets that propagate.
                    mView.getmWebView().loadUrl(data.getResultData().getString("url"));
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                // No message is shown here; the dialog closes and the web view stays empty.
                closeRequestDialog();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //网页可以返回时先返回上一页
        if (keyCode == KeyEvent.KEYCODE_BACK && mView.getmWebView().canGoBack()) {
            mView.getmWebView().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
