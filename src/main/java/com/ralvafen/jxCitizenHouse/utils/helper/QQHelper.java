/*
 * Shares a titled link with summary and image to QQ through the Tencent SDK, using one SDK
 * instance per helper.
 */
package com.ralvafen.jxCitizenHouse.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

/**
 * QQ 分享（图文链接）
 */
public class QQHelper {

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";

    private Context mContext;
    private Tencent mTencent;

    public QQHelper(Context context) {
        mContext = context;
        // The instance is bound to the app id and the given context.
        mTencent = Tencent.createInstance(QQ_APP_ID, context);
    }

    // 参数依次为回调、标题、摘要、点击后打开的地址、图片地址、应用名称
    public void onClickShare(IUiListener listener, String title, String summary, String targetUrl, String imageUrl, String appName) {
        // Type default is the SDK's link-with-image share; each argument fills the matching key.
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, title);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, summary);
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, targetUrl);
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, imageUrl);
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, appName);
        // The stored context is cast, so it must be an Activity or a ClassCastException is thrown.
        mTencent.shareToQQ((Activity) mContext, params, listener);
    }
}
