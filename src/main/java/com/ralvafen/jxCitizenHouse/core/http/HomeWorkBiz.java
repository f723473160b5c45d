/*
 * Builds home screen requests and sends each through MyRequestClient.post with a fixed /index/
 * path. Results come back only through the NetBaseBean callback. Each call builds its own map, so
 * the calls share no state.
 */
package com.ralvafen.jxCitizenHouse.core.http;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 首页业务端口
 */
public class HomeWorkBiz {
    //获取Banner图
    public static void getBannerImage(Context mContext, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(mContext, "/index/newsindeximage.htm", params, callback);
    }


    //获取首页推送新闻
    public static void getHomeNews(Context mContext, String loadLevel, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // The loadLevel argument goes out under the key type.
        params.put("type", loadLevel);
        MyRequestClient.post(mContext, "/index/newsindexpush.htm", params, callback);
    }

    //获取功能菜单
    public static void getFunctionImage(Context mContext, String versionCode, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // The caller's version string is sent under verCode, with no checks.
        params.put("verCode", versionCode);
        MyRequestClient.post(mContext, "/index/findmenulist.htm", params, callback);
    }

    //获取新闻
    public static void getNewsList(Context mContext, String start, String count, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Paging values are passed as strings with no range checks.
        params.put("start", start);
        params.put("count", count);
        MyRequestClient.post(mContext, "/index/findnewslist.htm", params, callback);
    }


}
