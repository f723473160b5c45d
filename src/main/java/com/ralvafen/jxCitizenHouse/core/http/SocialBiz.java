/*
 * Turns social insurance, medical directory, policy document and flexible-employment requests into
 * form parameters and posts them through MyRequestClient.post. The caller's Callback<NetBaseBean>
 * is passed straight through, so the reply is handled there and not here. Every method is static,
 * builds a fresh HashMap for its call and returns void, so the class holds no state and the code
 * imposes no order between calls. Every input besides context and callback is a String put under a
 * fixed key without checks. Several methods take only a context and callback, so their requests
 * differ only by path.
 */
package com.ralvafen.jxCitizenHouse.core.http;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient.Callback;

import java.util.HashMap;

/**
 * 社保相关
 */
public class SocialBiz {

    /**
     * 社保卡
     *
     * @param context
     * @param callback
     */
    public static void getBasicInfo(Context context, Callback<NetBaseBean> callback) {
        // With nothing to send, an empty map is still passed rather than null. getPensionInfo,
        // getArea, getLaws, getPayment and the employment calls near the end of the class follow
        // the same shape.
        HashMap<String, String> params = new HashMap<>();
        MyRequestClient.post(context, "/insured/getbaseinfo.htm", params, callback);

    }

    /**
     * 国民养老  历年缴费信息
     *
     * @param context
     * @param callback
     */
    public static void getPensionInfo(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        MyRequestClient.post(context, "/insured/getpasturelist.htm", params, callback);

    }

    /**
     * 医疗保险 可用余额
     *
     * @param context
     * @param callback
     */
    public static void getMedicalInfo(Context context, String year, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // year is forwarded as given with no format check, and a null year still becomes an entry
        // in the map because HashMap accepts null values.
        params.put("year", year);
        MyRequestClient.post(context, "/insured/getmedicallist.htm", params, callback);

    }

    /**
     * 医疗目录
     *
     * @param context
     * @param callback
     */
    public static void getDirectory(Context context, String type, String start, String miItemName, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        params.put("miItemName", miItemName);
        // count is fixed at "20" while start comes from the caller, so only start can vary between
        // calls. The three Strings arrive in the order type, start, miItemName, so swapped
        // arguments compile without error.
        params.put("count", "20");
        params.put("start", start);
        MyRequestClient.post(context, "/medical/getmedicallist.htm", params, callback);

    }

    /**
     * 地区列表
     *
     * @param context
     * @param callback
     */
    public static void getArea(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        MyRequestClient.post(context, "/medical/getregnamelist.htm", params, callback);

    }

    /**
     * 等级列表
     *
     * @param context
     * @param callback
     */
    public static void getGrade(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Unlike getDirectory, type here is a constant rather than a parameter, so the grade list
        // request takes no input from the caller.
        params.put("type", "HOSP_TIER_ID");
        MyRequestClient.post(context, "/medical/getdimlist.htm", params, callback);
    }

    /**
     * 医院列表
     *
     * @param context
     * @param callback
     */
    public static void getHospital(Context context, String regnId, String count, String start, String lvl, String name, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // getHospital and getDrugstore post to the same path and differ only in this fixed type
        // value and the extra lvl key. The signature order regnId, count, start, lvl, name differs
        // from the insertion order, which does not matter for a HashMap.
        params.put("type", "1");
        params.put("regnId", regnId);
        params.put("count", count);
        params.put("start", start);
        params.put("name", name);
        params.put("lvl", lvl);
        MyRequestClient.post(context, "/medical/gethospitallist.htm", params, callback);

    }

    /**
     * 药房列表
     *
     * @param context
     * @param callback
     */
    public static void getDrugstore(Context context, String regnId, String count, String start, String name, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Same endpoint as getHospital with a different fixed type and no lvl entry, so a level
        // filter cannot be passed through this method.
        params.put("type", "2");
        params.put("regnId", regnId);
        params.put("count", count);
        params.put("start", start);
        params.put("name", name);
        MyRequestClient.post(context, "/medical/gethospitallist.htm", params, callback);

    }

    /**
     * 政策法规 地区列表
     *
     * @param context
     * @param callback
     */
    public static void getLaws(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        MyRequestClient.post(context, "/medical/getdocnamelist.htm", params, callback);

    }

    /**
     * 政策法规  文件目录
     *
     * @param context
     * @param callback
     */
    public static void getLawsSeconde(Context context, String type, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", type);
        MyRequestClient.post(context, "/medical/getdoclist.htm", params, callback);

    }

    /**
     * 政策法规  文件详情
     *
     * @param context
     * @param callback
     */
    public static void getLawsDetail(Context context, String docSsId, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("docSsId", docSsId);
        MyRequestClient.post(context, "/medical/docdetailHtml.htm", params, callback);

    }

    /**
     * 医疗保险 办理流程
     *
     * @param context
     * @param callback
     */
    public static void getProcessList(Context context, String paId, String type, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // paId and type are both Strings, so callers must keep the order paId then type; the
        // compiler will not catch a swap.
        params.put("paId", paId);
        params.put("type", type);
        MyRequestClient.post(context, "/medical/getdocidelist.htm", params, callback);

    }

    /**
     * 缴费记录查询
     *
     * @param context
     * @param callback
     */
    public static void getPayment(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        MyRequestClient.post(context, "/insured/getpaymentlist.htm", params, callback);

    }

    /**
     * 个人领取养老金查询
     *
     * @param context
     * @param callback
     */
    public static void getPension(Context context, String dylx, String startDate, String endDate, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // dylx, startDate and endDate are sent unchanged. This method does not check that
        // startDate precedes endDate or that either value is non-null.
        params.put("dylx", dylx);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        MyRequestClient.post(context, "/social/getPersonalPension.htm", params, callback);

    }

    /**
     * 城乡缴费查询
     *
     * @param context
     * @param callback
     */
    public static void getCityPaymentInfo(Context context, String startDate, String endDate, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Same date-range shape as getPension without dylx; getIndustrialInsurance sends the
        // identical pair of keys to its own path.
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        MyRequestClient.post(context, "/social/getCityPaymentInfo.htm", params, callback);

    }

    /**
     * 工伤保险查询
     *
     * @param context
     * @param callback
     */
    public static void getIndustrialInsurance(Context context, String startDate, String endDate, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        MyRequestClient.post(context, "/social/getIndustrialInsurance.htm", params, callback);

    }

    /**
     * 失业保险查询
     *
     * @param context
     * @param callback
     */
    public static void getUnemployedInsurance(Context context, String syzh, String startDate, String endDate, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // syzh is added ahead of the date range and, like the other inputs here, is passed through
        // without validation.
        params.put("syzh", syzh);
        params.put("startDate", startDate);
        params.put("endDate", endDate);
        MyRequestClient.post(context, "/social/getUnemployedInsurance.htm", params, callback);

    }



    /**
     * 代保界面验证
     *
     * @param context
     * @param callback
     */
    public static void getCheckInsured(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        MyRequestClient.post(context, "/employment/checkInsured.htm", params, callback);

    }

    /**
     * 是否可以暂停灵活就业
     *
     * @param context
     * @param callback
     */
    public static void getCanStopZMZY(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Only the path is sent and nothing is computed locally, so the answer can come back only
        // through callback.
        MyRequestClient.post(context, "/employment/isCanStopZmzy.htm", params, callback);
    }


    /**
     * 获取暂停申请人业务列表
     *
     * @param context
     * @param callback
     */
    public static void getCheckBusinessCount(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        MyRequestClient.post(context, "/employment/checkBusinessCount.htm", params, callback);

    }

    /**
     * 增加代保申请
     *
     * @param context
     * @param type
     * @param isbj
     * @param startYm
     * @param endYm
     * @param bill_base
     * @param residenceCode
     * @param phone
     * @param callback
     */
    public static void getAddInsured(Context context, String type, String isbj, String startYm, String endYm, String bill_base, String residenceCode, String phone, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // The seven caller Strings map one-to-one onto keys of the same names. Because they are
        // all Strings in a long list, callers must match the argument order type, isbj, startYm,
        // endYm, bill_base, residenceCode, phone exactly.
        params.put("type", type);
        params.put("isbj", isbj);
        params.put("startYm", startYm);
        params.put("endYm", endYm);
        params.put("bill_base", bill_base);
        params.put("residenceCode", residenceCode);
        params.put("phone", phone);
        MyRequestClient.post(context, "/employment/addInsured.htm", params, callback);

    }

    /**
     * 终止代保
     * @param context
     * @param callback
     */
    public static void getStopInsured(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // Like getCheckInsured, this sends no field of its own, only the path.
        MyRequestClient.post(context, "/employment/stopInsured.htm", params, callback);

    }

    /**
     * 代收流程
     * @param context
     * @param callback
     */
    public static void billMsgMonth(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        // billMsgMonth drops the get prefix used elsewhere but is built the same way: an empty
        // map, a fixed path and the caller's callback.
        MyRequestClient.post(context, "/employment/billMsgMonth.htm", params, callback);

    }


}
