/*
 * Before a third-party page can show, three requests run in order. getData fetches the service
 * parameters, getAuthorizeToken trades them for a code and a redirect address, and getAccessToken
 * trades the code for a token. Each step starts only from the previous step's success callback,
 * and all of them share mAuthorizeEntity, which the first step creates and the second updates, so
 * the order cannot change. Every failure goes through fail. Only full success hides the
 * placeholder views and shows the web container.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.google.gson.Gson;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.AuthorizeEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.AuthorizeDelegate;

import org.json.JSONException;

import java.io.IOException;

/**
 * 授权的第三方 H5 服务（自谋职业、网上购药、淘江南、嘉兴彩、家有学子、医保快线）。
 * The menu id (extra "menu_id") is sent as the OAuth client_id; the chain is the one of
 * HandHospitalActivity: resource → authorize → access_token, then the page is loaded with the token.
 */
public class AuthorizeActivity extends BaseActivity<AuthorizeDelegate> implements View.OnClickListener {
    /**
     * Intent extra key; LoginActivity.toFunction puts the id under the same "menu_id" literal.
     */
    public static final String MENU_ID = "menu_id";
    /**
     * Created in getData and updated in getAuthorizeToken. The later steps read it, so they may
     * run only after the first success.
     */
    private AuthorizeEntity mAuthorizeEntity;
    /**
     * Read from the intent once in created and sent with every request in the chain.
     */
    private String client_id;

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        client_id = getIntent().getStringExtra(MENU_ID);
        String title = titleOf(client_id);
        mView.getTitle().setTitleText(title);
        mView.getWeb_title().setTitleText(title);
        // The web container stays hidden until a token arrives, so the tip and image remain
        // visible to carry progress or the error text.
        mView.getWeb_parent().setVisibility(View.GONE);
        mView.getProgressWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mView.getProgress_text().setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                mView.getProgress_text().setText(newProgress + "%");
                super.onProgressChanged(view, newProgress);
            }
        });
        getData();
    }

    private static String titleOf(String menuId) {
        // String.valueOf turns a null id into "null", so a missing extra falls through to the
        // empty title instead of throwing in the switch.
        switch (String.valueOf(menuId)) {
            case "17105":
                return "自谋职业";
            case "17110":
                return "网上购药";
            case "17128":
                return "淘江南";
            case "17129":
                return "嘉兴彩";
            case "17140":
                return "家有学子";
            case "17145":
                return "医保快线";
        }
        // Any id outside the six cases gets an empty title, but the chain still runs with that id.
        return "";
    }

    /**
     * 获取授权返回的参数
     */
    private void getData() {
        // One dialog covers all three requests; only getAccessToken's callback or fail closes it.
        showRequestDialog("正在授权", true, true);
        PublicStuffBiz.getAuthrizeResource(this, client_id, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    // The "paramjson" field holds a JSON string, so it is parsed a second time
                    // with Gson.
                    mAuthorizeEntity = new Gson().fromJson(data.getResultData().getString("paramjson"), AuthorizeEntity.class);
                    getAuthorizeToken();
                } else {
                    fail(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                fail(data.getMessage());
            }
        });
    }

    /**
     * 获取授权码
     */
    private void getAuthorizeToken() {
        PublicStuffBiz.getAuthorizeToken(this, client_id, "code", mAuthorizeEntity.getOTHER_APP_URL(), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    // Only the code and redirect address are copied from this response; fields
                    // from the first response, such as the app key and app url, are kept.
                    AuthorizeEntity temp = new Gson().fromJson(data.getResultData().getString("paramjson"), AuthorizeEntity.class);
                    mAuthorizeEntity.setCode(temp.getCode());
                    // "\r\n" sequences are stripped from the redirect address before it is sent
                    // back and used to build the page url.
                    mAuthorizeEntity.setRedirect_uri(temp.getRedirect_uri().replace("\r\n", ""));
                    getAccessToken();
                } else {
                    fail(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                fail(data.getMessage());
            }
        });
    }

    /**
     * 获取token，带 token 打开服务页面
     */
    private void getAccessToken() {
        PublicStuffBiz.accessToken(this, client_id, mAuthorizeEntity.getOTHER_APP_KEY(), "authorization_code", mAuthorizeEntity.getCode(),
                mAuthorizeEntity.getRedirect_uri(), new MyRequestClient.Callback<AuthorizeEntity>() {
                    @Override
                    public void callback(AuthorizeEntity data) throws JSONException, IOException, ClassNotFoundException {
                        // The dialog is closed before the null check, and fail closes it again,
                        // which leaves it closed either way.
                        closeRequestDialog();
                        if (data == null) {
                            fail("授权失败");
                            return;
                        }
                        String uri = mAuthorizeEntity.getRedirect_uri();
                        // The token is appended as a query parameter: a redirect of /page becomes
                        // /page?token=abc, and /page?a=1 becomes /page?a=1&token=abc.
                        String url = uri + (uri.contains("?") ? "&token=" : "?token=") + data.getAccess_token();
                        mView.getTitle().setVisibility(View.GONE);
                        mView.getTip().setVisibility(View.GONE);
                        mView.getShow_image().setVisibility(View.GONE);
                        mView.getWeb_parent().setVisibility(View.VISIBLE);
                        // The page loads only after the title, tip and image are hidden and the
                        // web container is shown.
                        mView.getProgressWebView().loadUrl(url);
                    }

                    @Override
                    public void onError(AuthorizeEntity data) {
                        fail("授权失败");
                    }
                });
    }

    /**
     * Shared failure path: closes the dialog and puts the message both in the still-visible tip
     * view and in an alert.
     */
    private void fail(String message) {
        closeRequestDialog();
        mView.getTip().setText(message);
        alert(message);
    }

    /**
     * Every view registered with this listener finishes the screen, whatever its id.
     */
    @Override
    public void onClick(View v) {
        // 悬浮按钮：返回首页
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history first and leaves the screen only when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && mView.getProgressWebView().canGoBack()) {
            mView.getProgressWebView().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
