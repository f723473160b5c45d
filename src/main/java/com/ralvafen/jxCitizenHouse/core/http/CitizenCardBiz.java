/*
 * Builds requests, mostly under /commonality/ with two under /medical/, and hands each to
 * MyRequestClient.post with a fixed path and the caller's callback. Every method is static and
 * stateless: each call builds a new HashMap filled only from its arguments and constants, so calls
 * can be made in any order. Results arrive through the NetBaseBean callback, not as return values.
 * Several methods send an empty map, so the path alone selects the query.
 */
package com.ralvafen.jxCitizenHouse.core.http;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 市民卡
 */
public class CitizenCardBiz {

    //获取市民卡信息
    public static void getCitizenCardInfo(Context context, MyRequestClient.Callback<NetBaseBean> callback) {
        // No parameters are added; the path by itself selects the query.
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(context, "/commonality/getcitizencardinfo.htm", params, callback);


    }

    public static void getOnlineAccountDetail(Context context, String start, String count, String firstDate, String lastDate, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // start and count are sent as strings with no checks, so the caller controls the paging
        // format. firstDate and lastDate go out under the lowercase keys startdate and enddate.
        params.put("start", start);
        params.put("count", count);
        params.put("startdate", firstDate);
        params.put("enddate", lastDate);
        MyRequestClient.post(context, "/commonality/getonlineaccount.htm", params, callback);
    }


    public static void getAccount(Context context, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(context, "/commonality/getaccountblance.htm", params, callback);

    }

    public static void getShoppingmalList(Context context, String start, String count, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("start", start);
        params.put("count", count);
        // type is fixed to "1" here, so callers cannot change it. This call goes to a /medical/
        // path even though it sits in this class.
        params.put("type", "1");
        MyRequestClient.post(context, "/medical/getbuscompanylist.htm", params, callback);
    }


    //挂失市民卡
    public static void reportLostOfCityzenCard(Context context, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(context, "/commonality/reportthelossof.htm", params, callback);
    }

    //市民卡状态
    public static void checkCardState(Context context, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(context, "/commonality/getcardstate.htm", params, callback);
    }


    public static void getActionList(Context context, String start, String count, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Pages with the same start and count keys as getShoppingmalList but adds no type value.
        params.put("start", start);
        params.put("count", count);
        MyRequestClient.post(context, "/medical/getactivitlist.htm", params, callback);
    }

    public static void getBankList(Context context, String bankname, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // The bankname argument goes out under the camel-case key bankName. A null argument is
        // still put into the map as a null value, because HashMap accepts null values.
        params.put("bankName", bankname);
        MyRequestClient.post(context, "/commonality/getsitelist.htm", params, callback);
    }
}
