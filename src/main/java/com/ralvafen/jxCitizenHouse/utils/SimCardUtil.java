/*
 * Reads phone and SIM details from the TelephonyManager obtained at construction: the line number,
 * the subscriber IMSI, and a carrier name derived from the IMSI prefix. These TelephonyManager
 * calls need phone-state permission and can throw SecurityException without it.
 */
package com.ralvafen.jxCitizenHouse.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

/**
 * description: 获取手机信息的类
 */

public class SimCardUtil {

    private String IMSI; // 获取用户手机的IMSI
    private TelephonyManager telephonyManager;// 用于读取电话和SIM卡相关的信息
    public SimCardUtil(Context context) {
        telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * 获取手机号码
     */
    public String getNativePhoneNumber() {
        return telephonyManager.getLine1Number();
    }

    /**
     * 获取运营商信息
     *
     * @return 运营商名称, 无法识别时为空串
     */
    public String getProvidersName() {
        String ProvidersName = "";
        // Also stores the value in the IMSI field, which getIMSI does not read; getIMSI queries
        // the manager again.
        IMSI = telephonyManager.getSubscriberId();

        if (IMSI != null) // 如果返回的不是空的
        {
            // 因为每一个IMSI都是不同的，所以每一个手机都可以通过它来判断运营商
            // 注意前三位是460，因为这个是国家代码。
            // 我国的国家代码是460
            if (IMSI.startsWith("46000") ||IMSI.startsWith("46002"))
            { // 这两个都表示中国移动
                ProvidersName = "中国移动";
            } else if (IMSI.startsWith("46001")) // 这个是联通的
            {
                ProvidersName = "中国联通";
            } else if (IMSI.startsWith("46003")) // 这是电信的
            {
                ProvidersName = "中国电信";
            }
        }
        // Empty string when the IMSI is null or matches none of the four prefixes checked.
        return ProvidersName;
    }

    /**
     * 获取IMSI
     */
    public String getIMSI() {
        return telephonyManager.getSubscriberId();
    }



}
