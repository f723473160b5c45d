/*
 * Display-size lookups and string formatting helpers for timestamps and two-place decimals.
 */
package com.ralvafen.jxCitizenHouse.utils;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 屏幕尺寸及显示格式工具
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        // Pixel sizes from the context's current display metrics, so they follow rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // yyyyMMddHHmmss -> yyyy-MM-dd HH:mm:ss，不能解析时原样返回
    public static String translateTime(String time) {
        try {
            // New formatters on every call mean no SimpleDateFormat state is shared between
            // threads.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                    .format(new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    // 保留两位小数，如 123.4 -> "123.40"
    public static String TwoDecimal(double value) {
        // DecimalFormat rounds half-even by default: 0.125 → "0.12", 0.375 → "0.38".
        return new DecimalFormat("0.00").format(value);
    }
}
