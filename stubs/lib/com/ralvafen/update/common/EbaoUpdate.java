// Stand-in for the vendor's update module (not served): only the members this app calls. It asks the replacement
// server (configs.GlobalConfig.BASE_URL, the module's own path /ebaoupdate/check.htm) for a version newer than the
// app's version code.
package com.ralvafen.update.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import org.json.JSONObject;

import java.io.IOException;

/**
 * 检查更新：在后台问服务器有没有比本应用版本号新的版本，结果在主线程交给监听器；问不到时不回调。
 * 应用标识和强制更新标志无处可交。
 */
public class EbaoUpdate {

    public static final int STATE_CHECKED = 0;

    private static IEbaoUpdateListener listener;

    public static void setAppkey(String key) {
    }

    public static void setUpdateForce(boolean force) {
    }

    public static void setUpdateListener(IEbaoUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(final Context context) {
        final IEbaoUpdateListener l = listener;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    int verCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
                    JSONObject r = new JSONObject(new String(get("/ebaoupdate/check.htm?verCode=" + verCode), "UTF-8"))
                            .getJSONObject("resultData");
                    final EbaoUpdateInfo info = new EbaoUpdateInfo();
                    info.isUpdate = r.optBoolean("isUpdate");
                    info.new_md5 = r.optString("md5");
                    info.new_version = r.optString("verName");
                    info.new_code = r.optString("verCode");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (l != null) {
                                l.onUpdate(STATE_CHECKED, info);
                            }
                        }
                    });
                } catch (Exception e) {
                    // 服务器没有回答：不回调
                }
            }
        }).start();
    }

    /** GET 服务器上的一个路径，返回响应体 */
    static byte[] get(String path) throws IOException {
        Response response = new OkHttpClient().newCall(new Request.Builder().url(GlobalConfig.BASE_URL + path).build()).execute();
        if (!response.isSuccessful()) {
            throw new IOException("HTTP " + response.code());
        }
        return response.body().bytes();
    }

    /** 下载这个版本的安装包 */
    public static byte[] download(EbaoUpdateInfo info) throws IOException {
        return get("/ebaoupdate/download.htm?verCode=" + info.new_code);
    }
}
