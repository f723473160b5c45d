/*
 * Sends form-encoded POST requests asynchronously and hands each result to a caller callback.
 * Every public entry point wraps its callback in a BodyListener and calls send, which resolves the
 * URL, encodes the non-null parameters and enqueues the call on the client from OkHttpUtils. send
 * routes the outcome through deliver, which posts to a main-looper Handler, so success and failure
 * callbacks both run on the UI thread whichever OkHttp worker thread produced them. The public
 * methods differ only in how they turn the body into a result: a parsed NetBaseBean, the raw
 * string, or an AuthorizeEntity.
 */
package com.ralvafen.jxCitizenHouse.core.http.request;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.AuthorizeEntity;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.yanglaoClient.http.OkHttpUtils;

import org.json.JSONException;

import java.io.IOException;
import java.util.Map;

/**
 * 网络请求：表单 POST 到 GlobalConfig.BASE_URL + 接口路径，异步执行，结果在主线程回调。
 * 与 OkHttpUtils 共用一个 OkHttpClient，会话 Cookie 在所有请求间保持。
 */
public class MyRequestClient {
    private static final String TAG = "MyRequestClient";
    private static final String NET_ERROR = "网络连接失败，请检查网络";
    private static final String DATA_ERROR = "数据解析失败";

    /**
     * onError receives NetBaseBean.error(message) from post and hainingpost, and null from
     * AuthorizePost.
     */
    public interface Callback<T> {
        void callback(T data) throws JSONException, IOException, ClassNotFoundException;

        void onError(T data);
    }

    /**
     * mapCallback receives the unparsed response body; mapError receives no detail, because
     * mapPost drops the failure message.
     */
    public interface MapCallback {
        void mapCallback(String data) throws JSONException, IOException, ClassNotFoundException;

        void mapError();
    }

    /** 在主线程拿到响应体或失败信息 */
    private interface BodyListener {
        /**
         * Checked exceptions thrown from onBody are caught and logged in deliver, so the caller
         * gets no further callback after one.
         */
        void onBody(String body) throws JSONException, IOException, ClassNotFoundException;

        void onFail(String message);
    }

    /**
     * Same as the tagged overload with a null tag.
     */
    public static void post(Context context, String url, Map<String, String> params, Callback<NetBaseBean> callback) {
        post(context, url, params, null, callback);
    }

    /**
     * @param tag 登录相关接口传 "login"，作为请求的 tag
     */
    public static void post(Context context, String url, Map<String, String> params, String tag, final Callback<NetBaseBean> callback) {
        // A body that NetBaseBean.fromJson rejects with a JSONException is logged and turned into
        // onError carrying DATA_ERROR instead of reaching callback.
        send(url, params, tag, new BodyListener() {
            @Override
            public void onBody(String body) throws JSONException, IOException, ClassNotFoundException {
                NetBaseBean bean;
                try {
                    bean = NetBaseBean.fromJson(body);
                } catch (JSONException e) {
                    Log.e(TAG, "bad body: " + body, e);
                    // Returning here keeps callback from also being called with an unset bean.
                    callback.onError(NetBaseBean.error(DATA_ERROR));
                    return;
                }
                callback.callback(bean);
            }

            @Override
            public void onFail(String message) {
                // Transport failures, unreadable bodies and non-2xx responses all arrive here with
                // NET_ERROR as the message.
                callback.onError(NetBaseBean.error(message));
            }
        });
    }

    /**
     * 信用信息接口，返回结构同 post
     */
    public static void hainingpost(Context context, String url, Map<String, String> params, Callback<NetBaseBean> callback) {
        // Takes the same path and result handling as post, with no tag.
        post(context, url, params, null, callback);
    }

    /**
     * 公交接口：POST 到 BASE_URL/SmartTraffic/方法名，原样返回响应体
     */
    public static void mapPost(Context context, String methodName, Map<String, String> params, final MapCallback callback) {
        // The method name is appended to a relative path, so fullUrl prefixes it with BASE_URL;
        // for example, methodName "a" posts to BASE_URL + "/SmartTraffic/a".
        send("/SmartTraffic/" + methodName, params, null, new BodyListener() {
            @Override
            public void onBody(String body) throws JSONException, IOException, ClassNotFoundException {
                callback.mapCallback(body);
            }

            @Override
            public void onFail(String message) {
                // The failure message is discarded because MapCallback has no parameter for it.
                callback.mapError();
            }
        });
    }

    /**
     * 授权接口：响应体直接解析为 AuthorizeEntity（不是统一结构），解析失败时回调 null
     */
    public static void AuthorizePost(Context context, String url, Map<String, String> params, final Callback<AuthorizeEntity> callback) {
        send(url, params, null, new BodyListener() {
            @Override
            public void onBody(String body) throws JSONException, IOException, ClassNotFoundException {
                AuthorizeEntity entity = null;
                try {
                    // Only a JsonParseException is caught. In that case entity stays null and
                    // callback, not onError, receives null, so the success path has to handle null
                    // as well.
                    entity = new Gson().fromJson(body, AuthorizeEntity.class);
                } catch (JsonParseException e) {
                    Log.e(TAG, "bad body: " + body, e);
                }
                callback.callback(entity);
            }

            @Override
            public void onFail(String message) {
                // Any transport or HTTP failure gives onError(null); no message is passed on.
                callback.onError(null);
            }
        });
    }

    private static String fullUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return OkHttpUtils.toLocalUrl(url);
        }
        return GlobalConfig.BASE_URL + url;
    }

    private static void send(String url, Map<String, String> params, Object tag, final BodyListener listener) {
        FormEncodingBuilder body = new FormEncodingBuilder();
        // Null params send an empty form, and entries whose value is null are left out of the form
        // entirely.
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) {
                    body.add(entry.getKey(), entry.getValue());
                }
            }
        }
        // A null tag leaves the request untagged; OkHttp can cancel calls by their tag.
        Request request = new Request.Builder().url(fullUrl(url)).post(body.build()).tag(tag).build();
        // The Handler is bound to the main looper rather than the caller's looper, so delivery
        // lands on the UI thread even when send is called from a background thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        OkHttpUtils.getClient().newCall(request).enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request request, IOException e) {
                Log.e(TAG, "request failed: " + request.urlString(), e);
                deliver(handler, listener, null, NET_ERROR);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // The body is read before the status check. An IOException while reading is
                    // routed to onFailure, so the caller gets NET_ERROR just as for a transport
                    // failure.
                    String text = response.body().string();
                    if (response.isSuccessful()) {
                        deliver(handler, listener, text, null);
                    } else {
                        Log.e(TAG, "HTTP " + response.code() + ": " + response.request().urlString());
                        deliver(handler, listener, null, NET_ERROR);
                    }
                } catch (IOException e) {
                    onFailure(response.request(), e);
                }
            }
        });
    }

    private static void deliver(Handler handler, final BodyListener listener, final String body, final String error) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // body and error never arrive together: send passes a non-null body only on
                // success, so a null body means failure.
                if (body == null) {
                    listener.onFail(error);
                    return;
                }
                try {
                    listener.onBody(body);
                } catch (JSONException | IOException | ClassNotFoundException e) {
                    Log.e(TAG, "callback failed", e);
                }
            }
        });
    }
}
