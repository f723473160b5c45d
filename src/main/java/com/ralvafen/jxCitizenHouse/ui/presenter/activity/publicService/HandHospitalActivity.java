/*
 * Hosts a hospital web app in a WebView after a chained authorization handshake, and bridges that
 * page to a native face-liveness check. Startup resolves a client id, fetches authorize
 * parameters, then a code and redirect URI, then an access token, and finally loads the redirect
 * URI with the token attached. Shared flags (loadingFinished, redirect, needClearHistory) and the
 * last settled URL in zhangYiURL drive how back navigation behaves. The page calls
 * JSInterface.showFaceSDK, which runs a permission check, then the liveness screen, then a server
 * face check, and the outcome goes back to the page through callbackResultflag.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.AuthorizeEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.personal.LoginBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.HandHospitalDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesUtils;
import com.google.gson.Gson;
import com.livedetect.LiveDetectActivity;
import com.yanglaoClient.mvp.util.ToastUtils;
import com.yanglaoClient.mvp.util.core.Utils;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class HandHospitalActivity extends BaseActivity<HandHospitalDelegate> {
    /**
     * Single bridge instance, exposed to page scripts as "JSInterface" each time a navigation is
     * loaded in shouldOverrideUrlLoading.
     */
    private JavaScriptInterface javaScriptInterface;
    public static final int REQUEST_CODE_PERMISSION_CAMERA = 101;
    /**
     * Set when the saved home URL is reloaded, so that the next history update wipes the back
     * stack.
     */
    private boolean needClearHistory = false;
    /**
     * URL of the last page that finished without a redirect in between. It starts empty rather
     * than null, so contains() checks are safe before any page finishes.
     */
    private String zhangYiURL = "";
    /**
     * loadingFinished and redirect together tell a finished user-visible page apart from an
     * intermediate redirect (see onPageFinished).
     */
    boolean loadingFinished = true;
    boolean redirect = false;
    /**
     * Filled by getData and then updated in place by the code and token steps that follow.
     */
    private AuthorizeEntity mAuthorizeEntity;
    private String client_id = "";
    /**
     * Default looked up in preferences when the launching intent carries no client_id.
     */
    public static final String AUTHORIZE_ZHANGSHANGYIYUAN = "7aac25df565d11e7a558000c29da5ae0";

    /**
     * Starts the screen only for a logged-in user, passing client_id and authorizeApp as extras.
     * Otherwise it hands off to the login flow with its own code string.
     */
    public static void actionActivity(Context context, String client_id, String authorizeApp) {
        if (LoginHelp.isLogin(context)) {
            Intent it = new Intent(context, HandHospitalActivity.class);
            it.putExtra("client_id", client_id);
            it.putExtra("authorizeApp", authorizeApp);
            context.startActivity(it);
        } else {
            LoginHelp.toLogin(context, "17200");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Intent extra first, then the stored preference, then the constant. The id must be set
        // before getData, because every request in the chain sends it.
        javaScriptInterface = new HandHospitalActivity.JavaScriptInterface();
        client_id = getIntent().getStringExtra("client_id");
        if (client_id == null) client_id = PreferencesUtils.getStringPreference(this, "client_id", AUTHORIZE_ZHANGSHANGYIYUAN);
        getData();
        super.onCreate(savedInstanceState);
    }

    /**
     * Applies settings and clients to the WebView, then loads the token-bearing URL that
     * getAccessToken builds. The clients are attached after loadUrl but in the same call, so they
     * are in place for the callbacks of that load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void setData(String URL) {
        final WebSettings settings = mView.getProgressWebView().getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Remote WebView debugging follows the app's debuggable flag, so only debuggable
            // builds allow it. This is a static setting and affects every WebView in the process.
            mView.getProgressWebView().setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);// 保存表单数据
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);// 启用地理定位
        // File access, including from file URLs, is turned off for pages in this view.
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        // Cache is bypassed, so each load goes to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setDatabaseEnabled(true);
        mView.getProgressWebView().requestFocus();
        mView.getProgressWebView().loadUrl(URL);

        mView.getProgressWebView().setWebChromeClient(new WebChromeClient() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onProgressChanged(WebView view, int progress) {
                // Activity和Webview根据加载程度决定进度条的进度大小
                // 当加载到100%的时候 进度条自动消失
                if (progress == 100) {
                    // Network images stay blocked while loading and are unblocked at 100%, so text
                    // renders first. The percent label is hidden at that point.
                    settings.setBlockNetworkImage(false);
                    mView.getProgress_text().setVisibility(View.GONE);
                } else {
                    settings.setBlockNetworkImage(true);
                    if (mView.getProgress_text().getVisibility() == View.GONE)
                        mView.getProgress_text().setVisibility(View.VISIBLE);
                    mView.getProgress_text().setText(progress + "%");
                }
                super.onProgressChanged(view, progress);
            }

        });
        //返回
        mView.getTitle().setLeftOnclickLister(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Title-bar back mirrors onKeyDown: on the saved home page it closes the screen,
                // on a page carrying zsyy_goBackHome=1 it reloads the stored home URL and clears
                // history, otherwise it steps back through the WebView history.
                if (zhangYiURL != null && zhangYiURL.contains("/wx/yb_home.html")) {
                    finish();
                }
                if (mView.getProgressWebView().canGoBack()) {
                    if (zhangYiURL.contains("/wx/yb_home.html")) {
                        finish();
                    }
                    if (zhangYiURL.contains("zsyy_goBackHome=1")) {
                        mView.getProgressWebView().loadUrl(PreferencesUtils.getStringPreference(HandHospitalActivity.this, "zhangyiURL", ""));
                        needClearHistory = true;
                    } else {
                        mView.getProgressWebView().goBack();
                    }
                } else {
                    finish();
                }
            }
        });
        mView.getProgressWebView().setWebViewClient(new WebViewClient() {
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Any new page start marks loading as unfinished; shouldOverrideUrlLoading reads
                // this to detect redirects.
                loadingFinished = false;
            }


            public void doUpdateVisitedHistory(WebView view, String
                    url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Runs once after the home URL is reloaded: clearing here, rather than when
                // loadUrl is called, drops the pages before home so back cannot return to them.
                if (needClearHistory) {
                    needClearHistory = false;
                    view.clearHistory();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load; there is no path that proceeds.
                handler.cancel();
            }

            @SuppressLint("AddJavascriptInterface")
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView,
                                                    String url) {
                // A navigation that arrives while a page is still loading counts as a redirect.
                // onPageFinished then skips recording that page's URL.
                if (!loadingFinished) {
                    redirect = true;
                }
                loadingFinished = false;
                // Replaces the whole user-agent string before each loaded navigation, so pages see
                // only this value.
                settings.setUserAgentString("native_Android_SMZJ");
                if (url.contains("/wx/yb_home.html")) {
                    // Remembers the latest hospital home URL; back handling reloads it when a page
                    // asks with zsyy_goBackHome=1.
                    PreferencesUtils.setStringPreferences(HandHospitalActivity.this, "zhangyiURL", url);
                }
                try {
                    // Payment and mail schemes go to an external app via ACTION_VIEW. If no app
                    // handles the scheme, startActivity throws, and returning false leaves the URL
                    // to the WebView.
                    if (url.startsWith("weixin://") //微信
                            || url.startsWith("alipays://") //支付宝
                            || url.startsWith("mailto://"))//邮件
                    {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                        return true;
                    }
                } catch (Exception e) { //防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return false;
                }
                if (url.startsWith("tel:")) {
                    // Keeps the text after the last colon, e.g. "tel:12345" gives "12345". That
                    // opens the dialer, not a call, and is kept out of recents.
                    String phone = url.substring(url.lastIndexOf(":") + 1);
                    Uri uri = Uri.parse("tel:" + phone);
                    Intent it = new Intent(Intent.ACTION_DIAL, uri);
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                    startActivity(it);
                } else {
                    // Ordinary URLs are loaded by this view itself with the bridge attached, and
                    // true stops the default handling.
                    webView.addJavascriptInterface(javaScriptInterface, "JSInterface");
                    webView.loadUrl(url);
                }
                return true;

            }

            public void onPageFinished(WebView view, String url) {
                // Example: page A starts, redirects to B before finishing, so redirect is true.
                // A's finish leaves zhangYiURL unchanged and resets redirect. B's finish then sets
                // loadingFinished and records B.
                if (!redirect) {
                    loadingFinished = true;
                }

                if (loadingFinished && !redirect) {
                    zhangYiURL = url;
                    Log.e("weimai", url);
                } else {
                    redirect = false;
                    Log.e("undo", url);
                }
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        //如果按下的是回退键，并且Web可以回退
        if (keyCode == KeyEvent.KEYCODE_BACK && mView.getProgressWebView().canGoBack()) {
            // Reached only when the WebView has history. The saved home page closes the screen
            // instead of going back.
            if (zhangYiURL.contains("/wx/yb_home.html")) {
                finish();
                return true;
            }
            // Pages marked with zsyy_goBackHome=1 jump to the stored home URL, and
            // needClearHistory makes that the new root of history.
            if (zhangYiURL.contains("zsyy_goBackHome=1")) {
                mView.getProgressWebView().loadUrl(PreferencesUtils.getStringPreference(HandHospitalActivity.this, "zhangyiURL", ""));
                needClearHistory = true;
            } else {
                mView.getProgressWebView().goBack();
            }
            return true;
        } else {
            // With no WebView history, or for other keys, the default handling applies, so back
            // closes the screen.
            return super.onKeyDown(keyCode, event);

        }

    }

    /**
     * Launches the liveness screen with one random action and an 8-unit single-action time, with
     * sound on and no watermark. Request code 100 must match the case in onActivityResult.
     */
    private void faceSDK() {
        Intent intent = new Intent(this, LiveDetectActivity.class);

        Bundle bundle = new Bundle();
        bundle.putBoolean("isRandomable", true);
        bundle.putString("actions", "1");
        bundle.putString("selectActionsNum", "1");
        bundle.putString("singleActionDectTime", "8");
        bundle.putBoolean("isWaterable", false);
        bundle.putBoolean("openSound", true);
        intent.putExtra("comprehensive_set", bundle);

        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                switch (resultCode) {
                    case RESULT_OK:
                        // Only an OK result from request 100 is handled; cancelled or other codes
                        // do nothing, and the page gets no callback.
                        if (data != null) {

                            Bundle bundle = data.getBundleExtra("result");
                            if (bundle != null) {

                                byte[] picByte = bundle.getByteArray("pic_result");
                                boolean checkPass = bundle.getBoolean("check_pass");
                                // A failed check or a missing picture shows a retry toast, and the
                                // server is not called.
                                if (!checkPass || picByte == null) {
                                    ToastUtils.showToast(this, "人脸验证失败,请重试");
                                } else {
                                    // The returned image bytes are decoded and re-encoded as
                                    // Base64 for the face-login request.
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(picByte, 0, picByte.length);
                                    String faceBase = Utils.bitmapToBase64(bitmap);
                                    faceLogin(faceBase);

                                }
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Sends the Base64 face to the server behind a request dialog. On a response it reports 1
     * (success) or 0 to the page's callbackResultflag function through a javascript: URL.
     */
    private void faceLogin(String faceBase) {
        showRequestDialog("", true, true);
        LoginBiz.verifyFaceLogin(this, faceBase, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    mView.getProgressWebView().loadUrl("javascript:callbackResultflag(1)");//调用页面js的callbackResultflag
                } else {
                    mView.getProgressWebView().loadUrl("javascript:callbackResultflag(0)");//调用页面js的callbackResultflag
                }
            }

            @Override
            public void onError(NetBaseBean data) {

            }
        });
    }


    /**
     * 解析H5请求的URL
     */
    public boolean parseScheme(String url) {
        // True when the URL contains platformapi/startapp.
        return url.contains("platformapi/startapp");
    }

    private class JavaScriptInterface {
        @JavascriptInterface
        public void showFaceSDK() {
            checkPermission(REQUEST_CODE_PERMISSION_CAMERA);
        }
    }


    /**
     * 获取授权返回的参数
     */
    private void getData() {
        PublicStuffBiz.getAuthrizeResource(this, client_id, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    mAuthorizeEntity = new Gson().fromJson(data.getResultData().getString("paramjson"), AuthorizeEntity.class);
                    getAuthorizeToken(mAuthorizeEntity);
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {

            }
        });
    }

    /**
     * 获取token
     */
    private void getAccessToken(final AuthorizeEntity authorizeEntity) {
        PublicStuffBiz.accessToken(this, client_id, authorizeEntity.getOTHER_APP_KEY(), "authorization_code", authorizeEntity.getCode(),
                authorizeEntity.getRedirect_uri(), new MyRequestClient.Callback<AuthorizeEntity>() {
                    @Override
                    public void callback(AuthorizeEntity data) throws JSONException, IOException, ClassNotFoundException {
                        if (data != null) {
                            mAuthorizeEntity.setExpires_in(data.getExpires_in());
                            mAuthorizeEntity.setAccess_token(data.getAccess_token());
                            StringBuffer stringBuffer = null;
                            // The separator depends on an existing query: "/a?x=1" with token t
                            // becomes "/a?x=1&token=t", and "/a" becomes "/a?token=t".
                            if (authorizeEntity.getRedirect_uri().contains("?")) {
                                stringBuffer = new StringBuffer(authorizeEntity.getRedirect_uri()).append("&token=").append(data.getAccess_token());
                            } else
                                stringBuffer = new StringBuffer(authorizeEntity.getRedirect_uri()).append("?token=").append(data.getAccess_token());
                            setData(stringBuffer.toString());
                        } else {
                            // A null token response shows an alert with a blank message and
                            // nothing is loaded.
                            alert(" ");
                        }
                    }

                    @Override
                    public void onError(AuthorizeEntity data) {

                    }
                });
    }

    /**
     * 获取授权的注册信息
     */
    private void getAuthorizeToken(final AuthorizeEntity authorizeEntity) {
        PublicStuffBiz.getAuthorizeToken(this, client_id, "code", authorizeEntity.getOTHER_APP_URL(), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    AuthorizeEntity tempAuthorizeEntity = new Gson().fromJson(data.getResultData().getString("paramjson"), AuthorizeEntity.class);
                    mAuthorizeEntity.setCode(tempAuthorizeEntity.getCode());
                    // CR-LF pairs are removed from the returned redirect URI before it is used to
                    // build the URL that is loaded.
                    mAuthorizeEntity.setRedirect_uri(tempAuthorizeEntity.getRedirect_uri().replace("\r\n", ""));
                    getAccessToken(authorizeEntity);
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {

            }
        });
    }


    /**
     * Before Android M it goes straight to faceSDK. On M and later, faceSDK runs at once only if
     * camera and read-storage are both granted. Otherwise it requests them and returns, and
     * permissionListener takes over.
     */
    public void checkPermission(int permissionType) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            switch (permissionType) {
                case REQUEST_CODE_PERMISSION_CAMERA:
                    if (!AndPermission.hasPermission(this, Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        AndPermission.with(this)
                                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .callback(permissionListener)
                                .start();
                        return;
                    }
                    break;
            }
            faceSDK();
        } else {
            faceSDK();
        }
    }

    // AndPermission 1.0.7 hands the result of its own permission request to this callback.
    private final PermissionListener permissionListener = new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // Both permissions granted, so the liveness screen starts just as in the
                        // direct path.
                        faceSDK();
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        // Failure.
                        if (AndPermission.hasAlwaysDeniedPermission(HandHospitalActivity.this, deniedPermissions)) {
                            AndPermission.defaultSettingDialog(HandHospitalActivity.this, REQUEST_CODE_PERMISSION_CAMERA)
                                    .setTitle(getString(R.string.permission_request_error))
                                    .setMessage(getString(R.string.permission_avatar))
                                    .setNegativeButton(getString(R.string.cancel_value), new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    }).show();

                        }
                    }
                };

}
