// Stand-in for the vendor's update module (not served): only the members this app calls; there is no update server to ask.
package com.ralvafen.update.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 检查更新。没有可询问的更新服务器（应用标识和强制更新标志无处可交），所以每次都在主线程回调"无更新"（isUpdate=false）。
 */
public class EbaoUpdate {

    public static final int STATE_NO_UPDATE = 0;

    private static IEbaoUpdateListener listener;

    public static void setAppkey(String key) {
    }

    public static void setUpdateForce(boolean force) {
    }

    public static void setUpdateListener(IEbaoUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        final IEbaoUpdateListener l = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onUpdate(STATE_NO_UPDATE, new EbaoUpdateInfo());
                }
            }
        });
    }
}
