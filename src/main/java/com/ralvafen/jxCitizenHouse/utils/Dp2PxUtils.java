/*
 * Converts pixels to sp with the font-scaled density, rounding to nearest: 48 px at 3.0 → 16.5 →
 * 16.
 */
package com.ralvafen.jxCitizenHouse.utils;

import android.content.Context;

/**
 * 尺寸单位换算
 */
public class Dp2PxUtils {

    // px 转 sp
    public static int px2sp(Context context, float pxValue) {
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }
}
