// Stand-in for the QQ Open SDK (not served by Maven Central): only the members this app calls; there is no QQ client on this host.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/** 分享要交给 QQ 客户端完成；本机没有 QQ，所以分享时按"未安装 QQ"回调 onError */
public class Tencent {

    public static final int ERROR_QQ_NOT_INSTALLED = -1;

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ未安装", null));
    }
}
