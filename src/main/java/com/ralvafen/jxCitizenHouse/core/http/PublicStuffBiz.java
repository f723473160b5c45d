/*
 * Groups public service requests. Most build a map and call MyRequestClient.post with a
 * NetBaseBean callback, while accessToken, getImage and getThumbImage use
 * MyRequestClient.AuthorizePost with an AuthorizeEntity callback. Every method is static and
 * builds a new map per call, so no state passes between requests. Arguments are copied into the
 * map unchanged; only getPublicCost and getAuthrizeResource can leave keys out. Two /oauth2/
 * calls, getAuthorizeToken and accessToken, share the client_id and redirect_uri keys.
 */
package com.ralvafen.jxCitizenHouse.core.http;

import android.content.Context;
import android.support.annotation.NonNull;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.AuthorizeEntity;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 公共服务
 *
 */
public class PublicStuffBiz {

    //获取车辆停车费信息
    public static void getParkingFee(Context mContext, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(mContext, "/commonality/getcarowelist.htm", params, callback);
    }

    //获取车辆违规状况
    public static void getVehicleBreakRulesInfo(Context mContext, String startDate, String endDate, String start, String count, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Unlike getPublicCost, every key is put even when its argument is null, so the map holds
        // null values rather than missing keys.
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("start", start);
        params.put("count", count);
        MyRequestClient.post(mContext, "/commonality/getbreaklaw.htm", params, callback);
    }

    //获取公共收费信息
    public static void getPublicCost(Context mContext, @NonNull String contract, @NonNull String infoType, String startDate, String endDate, String start, String count, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // contract and infoType are marked @NonNull and always put. The annotation only guides
        // tools; it does not stop a null at runtime.
        params.put("contractNo", contract);
        params.put("infoType", infoType);

        // Each optional filter is added only when it is non-null, so a caller can drop the date
        // range or paging by passing null. For example, null dates with start "0" and count "10"
        // send only contractNo, infoType, start and count. An empty string is not null and is
        // still sent.
        if (startDate != null) {
            params.put("startDate", startDate);
        }

        if (endDate != null) {
            params.put("endDate", endDate);
        }

        if (start != null) {
            params.put("start", start);
        }

        if (count != null) {
            params.put("count", count);
        }
        MyRequestClient.post(mContext, "/commonality/getuserpay.htm", params, callback);

    }


    //获取献血记录
    public static void getDonateBloodRecord(Context mContext, String startDate, String endDate, String start, String count, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Same four keys as getVehicleBreakRulesInfo, all put even when null.
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        params.put("start", start);
        params.put("count", count);
        MyRequestClient.post(mContext, "/commonality/getbloodrecord.htm", params, callback);
    }
    //获取网上违章查询记录
    public static void getRoadBreakRuleList(Context mContext,MyRequestClient.Callback<NetBaseBean> callback){
        Map<String,String> params=new HashMap<>();
        MyRequestClient.post(mContext,"/commonality/getcarstoplist.htm",params,callback);
    }

    //获取Token
    public static void getAuthorizeToken(Context mContext, String client_id,
                                         String response_type, String redirect_uri,
                                         MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // The three arguments go out under the same names they carry; nothing here validates or
        // encodes them.
        params.put("client_id", client_id);
        params.put("response_type", response_type);
        params.put("redirect_uri", redirect_uri);
        MyRequestClient.post(mContext, "/oauth2/authorize.htm", params, callback);

    }

    //获取服务入口
    public static void getAuthrizeResource(Context mContext, String clientID, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // When StringUtils.isEmpty reports clientID empty, the key is skipped and an empty map is
        // sent.
        if (!StringUtils.isEmpty(clientID)) {
            //非必传
            params.put("clientID", clientID);
        }
        MyRequestClient.post(mContext, "/authz/config/get_resoure.htm", params, callback);

    }

    //获取公积金基本信息
    public static void getHouseFund(Context mContext, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Like the lookups below it, up to getVolunteer, this sends no parameters; the path alone
        // selects the record.
        MyRequestClient.post(mContext, "/commonality/gethousefundinfo.htm", params, callback);
    }

    //获取公积金贷款信息
    public static void getHouseFundLoan(Context mContext, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(mContext, "/commonality/gethousefundloan.htm", params, callback);
    }

    //获取公安信息
    public static void getCriminal(Context mContext, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(mContext, "/commonality/getcriminalcases.htm", params, callback);
    }

    //获取法院民事案件信息
    public static void getCivil(Context mContext, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(mContext, "/commonality/getcivilcase.htm", params, callback);
    }

    //获取法院执行案件
    public static void getExecution(Context mContext, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(mContext, "/commonality/getexecutioncase.htm", params, callback);
    }

    //获取户籍信息
    public static void getHousehold(Context mContext, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(mContext, "/commonality/getregistryinfo.htm", params, callback);
    }


    //获取婚姻登记信息
    public static void getMarryInfo(Context mContext, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(mContext, "/commonality/getmarryinfo.htm", params, callback);
    }

    //低保信息
    public static void getLowMedical(Context mContext, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(mContext, "/commonality/getlowmedical.htm", params, callback);
    }

    //获取志愿者信息
    public static void getVolunteer(Context mContext, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(mContext, "/commonality/getvolunteers.htm", params, callback);
    }

    //获取accessToken
    public static void accessToken(Context mContext, String client_id, String client_secret,
                                   String grant_type, String code, String redirect_uri,
                                   MyRequestClient.Callback<AuthorizeEntity> callback) {
        Map<String, String> params = new HashMap<>();
        // Five keys are put, each even when its argument is null. client_secret travels in the
        // same map as the other values.
        params.put("client_id", client_id);
        params.put("client_secret", client_secret);
        params.put("grant_type", grant_type);
        params.put("code", code);
        params.put("redirect_uri", redirect_uri);
        // Goes through AuthorizePost, so the reply is typed as AuthorizeEntity rather than
        // NetBaseBean.
        MyRequestClient.AuthorizePost(mContext, "/oauth2/access_token.htm", params, callback);

    }

    //获取图片
    public static void getImage(Context mContext, String id, MyRequestClient.Callback<AuthorizeEntity> callback) {
        Map<String, String> params = new HashMap<>();
        // The id is sent as a parameter, and the path ends with a slash; nothing here appends id
        // to the path.
        params.put("id", id);
        MyRequestClient.AuthorizePost(mContext, "/common/image/", params, callback);

    }

    //获取缩略图
    public static void getThumbImage(Context mContext, String id, MyRequestClient.Callback<AuthorizeEntity> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // Same shape as getImage, differing only in the thumbnail path.
        MyRequestClient.AuthorizePost(mContext, "/common/thumbimage/", params, callback);

    }

    //获取数字图书馆url
    public static void getNumberLibraryURL(Context mContext,MyRequestClient.Callback<NetBaseBean> callback){
        Map<String, String> params = new HashMap<>();
        // No parameters; the path alone selects the result.
        MyRequestClient.post(mContext,"/oauth2/get_resource_jxtsg.htm",params,callback);
    }

}
