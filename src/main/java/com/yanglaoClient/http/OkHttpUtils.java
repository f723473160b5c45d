/*
 * Sends form POSTs through one shared OkHttpClient: post() starts a PostFormBuilder, build()
 * encodes the parameters and points the URL at GlobalConfig.BASE_URL, and RequestCall.execute
 * enqueues the call. OkHttp runs the network part on its own threads. execute reads the body there
 * and posts every outcome back to the main Looper, so StringCallback methods always run on the UI
 * thread. The shared client keeps cookies in memory across requests.
 */
package com.yanglaoClient.http;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.yanglaoClient.http.callback.StringCallback;

import org.json.JSONException;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;

/**
 * OkHttp 封装：OkHttpUtils.post().url(url).params(map).build().execute(callback)
 */
public class OkHttpUtils {
    private static final String TAG = "OkHttpUtils";
    private static OkHttpClient mClient;

    /**
     * 共用的 OkHttpClient，带 Cookie（会话 SID 在所有请求间保持）
     */
    public static synchronized OkHttpClient getClient() {
        if (mClient == null) {
            mClient = new OkHttpClient();
            mClient.setConnectTimeout(15, TimeUnit.SECONDS);
            mClient.setReadTimeout(30, TimeUnit.SECONDS);
            // A null store makes CookieManager use its default in-memory store, and ACCEPT_ALL
            // keeps cookies from every host.
            mClient.setCookieHandler(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
        }
        return mClient;
    }

    /**
     * 把绝对地址的 scheme://host[:port] 换成 GlobalConfig.BASE_URL，路径和参数不变
     */
    public static String toLocalUrl(String url) {
        String base = GlobalConfig.BASE_URL;
        // Dropping a trailing slash keeps the slash that starts the remaining path from being
        // doubled.
        if (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]*", Matcher.quoteReplacement(base));
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static class PostFormBuilder {
        private String url;
        private Map<String, String> params;

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder params(Map<String, String> params) {
            this.params = params;
            return this;
        }

        public RequestCall build() {
            FormEncodingBuilder body = new FormEncodingBuilder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // Entries with a null value are left out of the form, and a null params map
                    // sends an empty form body.
                    if (entry.getValue() != null) {
                        body.add(entry.getKey(), entry.getValue());
                    }
                }
            }
            return new RequestCall(new Request.Builder().url(toLocalUrl(url)).post(body.build()).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        /**
         * 异步请求，结果在主线程回调
         */
        public void execute(final StringCallback callback) {
            final Handler handler = new Handler(Looper.getMainLooper());
            getClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Request req, final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(req, e);
                        }
                    });
                }

                @Override
                public void onResponse(Response response) {
                    final String body;
                    try {
                        // The body is read on OkHttp's thread before posting, since string() does
                        // blocking I/O; it is read even for error status codes.
                        body = response.body().string();
                    } catch (IOException e) {
                        onFailure(request, e);
                        return;
                    }
                    final int code = response.code();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Status is judged on the main thread: anything outside 200–299 goes
                            // to onError with an IOException naming the code, and the body is
                            // dropped.
                            if (code < 200 || code >= 300) {
                                callback.onError(request, new IOException("HTTP " + code));
                                return;
                            }
                            try {
                                // A JSONException from the callback is logged and swallowed, so a
                                // parse failure never reaches onError.
                                callback.onResponse(body);
                            } catch (JSONException e) {
                                Log.e(TAG, "onResponse", e);
                            }
                        }
                    });
                }
            });
        }
    }
}
