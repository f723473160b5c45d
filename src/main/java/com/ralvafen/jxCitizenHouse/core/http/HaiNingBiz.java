/*
 * Sends credit information queries through MyRequestClient.hainingpost, each keyed by the caller's
 * userName under the parameter sfzh. The methods differ only in their path and in how sfzh is
 * filled. The first three send userName unchanged, while the last four first pass it through
 * Base64Code.getCode. Each call builds a fresh map and reports through a NetBaseBean callback,
 * with no shared state.
 */
package com.ralvafen.jxCitizenHouse.core.http;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.utils.Base64Code;

import java.util.HashMap;
import java.util.Map;

/**
 * 信用信息业务端口
 */
public class HaiNingBiz {

    //获取信用评估信息
    public static void getEvaluation(Context mContext, String userName, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // userName is sent unchanged here, as in getLine and getUserData, unlike getCourtInfo and
        // the calls after it.
        params.put("sfzh", userName);
        MyRequestClient.hainingpost(mContext, "/wsreturn/getSwxyBySfzh.htm", params, callback);
    }

    //获取信用曲线信息
    public static void getLine(Context mContext, String userName, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("sfzh", userName);
        MyRequestClient.hainingpost(mContext, "/wsreturn/getXyqsBySfzh.htm", params, callback);
    }

    //获取个人信用数据
    public static void getUserData(Context mContext, String userName, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("sfzh", userName);
        MyRequestClient.hainingpost(mContext, "/wsreturn/getXyxxBySfzh.htm", params, callback);
    }

    //获取司法信息
    public static void getCourtInfo(Context mContext, String userName, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // This method and the three below send Base64Code.getCode(userName) instead of the raw
        // value. For the same user, these endpoints therefore receive a different sfzh string than
        // the first three. Keep the two groups distinct when changing either one.
        params.put("sfzh",Base64Code.getCode(userName));
        MyRequestClient.hainingpost(mContext, "/wsreturn/getFysxBySfzh.htm", params, callback);
    }

    //获取公共信息
    public static void getPublicInfo(Context mContext, String userName, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("sfzh",Base64Code.getCode(userName));
        // Same transformed sfzh as getCourtInfo; only the path differs.
        MyRequestClient.hainingpost(mContext, "/wsreturn/getGysxBySfzh.htm", params, callback);
    }

    //获取政府信息
    public static void getGovernmentInfo(Context mContext, String userName, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("sfzh",Base64Code.getCode(userName));
        MyRequestClient.hainingpost(mContext, "/wsreturn/getZfsxBySfzh.htm", params, callback);
    }

    //获取个人荣誉信息
    public static void getHonorInfo(Context mContext, String userName, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("sfzh",Base64Code.getCode(userName));
        // Same transformed sfzh as getCourtInfo and the two methods above; only the path differs.
        MyRequestClient.hainingpost(mContext, "/wsreturn/getGrsjBySfzh.htm", params, callback);
    }

}
