package com.ralvafen.jxCitizenHouse.utils;

import android.content.Context;

/**
 * 尺寸单位换算
 */
public class Dp2PxUtils {

    // dp 转 px
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    // px 转 sp
    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
