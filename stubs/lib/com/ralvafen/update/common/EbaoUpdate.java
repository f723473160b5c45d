// Stand-in for the vendor's update module (not served): only the members this app calls; there is no update server to ask.
package com.ralvafen.update.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 检查更新。没有可询问的更新服务器，所以每次都在主线程回调"无更新"（STATE_NO_UPDATE，isUpdate=false）。
 */
public class EbaoUpdate {

    public static final int STATE_NO_UPDATE = 0;

    // 向更新服务器表明是哪个应用；这里没有服务器，只保存下来
    private static String appkey;
    private static boolean updateForce;
    private static IEbaoUpdateListener listener;

    public static void setAppkey(String key) {
        appkey = key;
    }

    public static void setUpdateForce(boolean force) {
        updateForce = force;
    }

    /** 强制更新时更新对话框不能跳过 */
    public static boolean isUpdateForce() {
        return updateForce;
    }

    public static void setUpdateListener(IEbaoUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        final IEbaoUpdateListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EbaoUpdateInfo info = new EbaoUpdateInfo();
                info.isUpdate = false;
                if (l != null) {
                    l.onUpdate(STATE_NO_UPDATE, info);
                }
            }
        });
    }
}
