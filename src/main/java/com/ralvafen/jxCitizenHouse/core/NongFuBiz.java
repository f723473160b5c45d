/*
 * Wraps two activity endpoints. Each builds a form parameter map and posts it through
 * MyRequestClient to a path relative to the server root, and the result goes to the caller's
 * callback.
 */
package com.ralvafen.jxCitizenHouse.core;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 农夫山泉活动业务端口
 */
public class NongFuBiz {
    //提交分享码，返回码 1 成功，2 分享码错误，-1 服务器错误
    public static void getShareNum(Context mContext, String shareCode, String userCode, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("shareCode", shareCode);
        params.put("userCode", userCode);
        MyRequestClient.post(mContext, "/nfsq/getShareNum.htm", params, callback);
    }

    //获取活动中心的活动编号
    public static void getCenterId(Context mContext, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // The map is sent empty because this endpoint takes no parameters.
        MyRequestClient.post(mContext, "/nfsq/getCenterId.htm", params, callback);
    }
}
