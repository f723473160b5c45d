/*
 * Sends two loan requests through MyRequestClient.post: a query with no parameters, and a
 * submission built from four caller strings.
 */
package com.ralvafen.jxCitizenHouse.core.http;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 生活端口
 */

public class LifeBiz {
    //小额信贷信息
    public static void getBankInfo(Context mContext,MyRequestClient.Callback<NetBaseBean> callback){
        Map<String,String> params=new HashMap<>();
        MyRequestClient.post(mContext,"/life/queryloanapplyinfo.htm",params,callback);
    }
    //提交新信贷信息
    public static void submitBankInfo(Context mContext,String phone,String address,String stationId,String incomeId,MyRequestClient.Callback<NetBaseBean> callback){
        Map<String,String> params=new HashMap<>();
        params.put("phone",phone);
        // The Java parameter names differ from the keys sent: address goes out as unit, stationId
        // as loan_site_id and incomeId as loan_month_type_id. Match on the key strings when the
        // server contract changes.
        params.put("unit",address);
        params.put("loan_site_id",stationId);
        params.put("loan_month_type_id",incomeId);
        MyRequestClient.post(mContext,"/life/submitloanapply.htm",params,callback);
    }

}
