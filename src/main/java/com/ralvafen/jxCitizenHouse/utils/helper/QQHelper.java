package com.ralvafen.jxCitizenHouse.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * QQ 分享（图文链接）
 */
public class QQHelper {

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    // QQ 分享参数的键，与 QQShare 的常量取值相同
    private static final String KEY_TYPE = "req_type";
    private static final int TYPE_DEFAULT = 1;
    private static final String KEY_TITLE = "title";
    private static final String KEY_SUMMARY = "summary";
    private static final String KEY_TARGET_URL = "targetUrl";
    private static final String KEY_IMAGE_URL = "imageUrl";
    private static final String KEY_APP_NAME = "appName";

    private Context mContext;
    private Tencent mTencent;

    public QQHelper(Context context) {
        mContext = context;
        mTencent = Tencent.createInstance(QQ_APP_ID, context);
    }

    // 参数依次为回调、标题、摘要、点击后打开的地址、图片地址、应用名称
    public void onClickShare(IUiListener listener, String title, String summary, String targetUrl, String imageUrl, String appName) {
        Bundle params = new Bundle();
        params.putInt(KEY_TYPE, TYPE_DEFAULT);
        params.putString(KEY_TITLE, title);
        params.putString(KEY_SUMMARY, summary);
        params.putString(KEY_TARGET_URL, targetUrl);
        params.putString(KEY_IMAGE_URL, imageUrl);
        params.putString(KEY_APP_NAME, appName);
        mTencent.shareToQQ((Activity) mContext, params, listener);
    }
}
