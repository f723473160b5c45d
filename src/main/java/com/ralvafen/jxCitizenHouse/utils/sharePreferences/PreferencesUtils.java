/*
 * Gives one place for typed reads and writes of string and boolean entries, all in the single
 * private preferences file named by PREFERENCE_NAME, which PreferencesManger and any other caller
 * share.
 */
package com.ralvafen.jxCitizenHouse.utils.sharePreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写，全部存在同一个文件里
 */
public class PreferencesUtils {
    public static final String PREFERENCE_NAME = "jxCitizenHouse";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void setStringPreferences(Context context, String key, String value) {
        // apply() queues the disk write and returns at once; the new value is already visible to
        // reads made right after it.
        getPreferences(context).edit().putString(key, value).apply();
    }

    public static String getStringPreference(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    public static void setBooleanPreference(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
        return getPreferences(context).getBoolean(key, defaultValue);
    }
}
