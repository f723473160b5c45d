/*
 * Receives the results of Weibo shares. On creation the activity builds a Weibo share API client
 * and passes it the intent that started the activity. Any later intent is passed to the same
 * client, which reports back through onResponse. onResponse shows a long toast for the result code
 * and closes the activity. The API field is set in onCreate before onNewIntent can use it.
 */
package com.ralvafen.jxCitizenHouse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.Toast;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

public class WBShareActivity extends Activity implements IWeiboHandler.Response {


    protected SsoHandler mSsoHandler;

    public Oauth2AccessToken mAccessToken;

    public static final String WEIBO_KEY = "你的APP_KEY";
    public static final String REDIRECT_URL = "http://www.sina.com";
    public IWeiboShareAPI weiboApi;


    public class WeiBoHelper {

    }


    protected Bitmap mSharedPic;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        weiboApi = WeiboShareSDK.createWeiboAPI(this, WEIBO_KEY);
        // The SDK reads the starting intent and calls onResponse on this activity with the result.
        weiboApi.handleWeiboResponse(getIntent(), this);
    }


    @Override
    public void onResponse(BaseResponse baseResp) {
        // 0: success, 1: cancelled, 2: failed
        switch (baseResp.errCode) {
            case 0:
                Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show();
                finish();
                break;
            case 1:
                Toast.makeText(this, "取消分享", Toast.LENGTH_LONG).show();
                finish();
                break;
            case 2:
                Toast.makeText(this,
                        baseResp.errMsg + "分享失败！", Toast.LENGTH_LONG).show();
                finish();
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reruns response handling, so a result delivered while the activity is still alive also
        // reaches onResponse.
        weiboApi.handleWeiboResponse(intent, this);
    }

    /**
     * @see {@link Activity#onActivityResult}
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // SSO 授权回调
        // 重要：发起 SSO 登陆的 Activity 必须重写 onActivityResult
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
