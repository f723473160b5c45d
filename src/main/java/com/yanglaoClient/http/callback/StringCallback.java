/*
 * Receives one request's outcome: onError for failures and non-2xx status, or onResponse with the
 * body text, which may throw JSONException for RequestCall to log.
 */
package com.yanglaoClient.http.callback;

import com.squareup.okhttp.Request;

import org.json.JSONException;

/**
 * 返回原始字符串的回调，在主线程调用
 */
public abstract class StringCallback {

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(String response) throws JSONException;
}
