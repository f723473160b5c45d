/*
 * Reads and writes the signed-in user's values as named entries in the shared preferences file.
 * Each getter and setter pair passes one fixed key to PreferencesUtils. Nothing is cached here, so
 * every call goes back to the preferences, and a value set through one pair is seen at once by the
 * next get of the same key anywhere in the app. Absent entries read as an empty string or false,
 * which is also what a fresh install or a cleared file returns.
 */
package com.ralvafen.jxCitizenHouse.utils.sharePreferences;

import android.content.Context;

/**
 * 用户信息：登录状态、账号（身份证号）、密码（明文，自动登录用）、用户编码、人脸登录等
 */
public class PreferencesManger {
    /**
     * These strings are the stored key names. Changing one leaves data saved under the old name
     * unread, and the getters then fall back to their defaults.
     */
    public static final String LOGIN_STATE = "login_state";
    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";
    public static final String USER_CODE = "userCode";
    public static final String CODE = "code";
    public static final String IMAGE = "image";
    public static final String FACE_LOGIN_STATE = "face_login_state";
    public static final String FACE_LOGIN_SWITCH = "face_login_switch";

    /**
     * False until setLoginState(context, true) has been called, so a first launch reads as signed
     * out.
     */
    public static boolean getLoginState(Context context) {
        return PreferencesUtils.getBooleanPreference(context, LOGIN_STATE, false);
    }

    public static void setLoginState(Context context, boolean state) {
        PreferencesUtils.setBooleanPreference(context, LOGIN_STATE, state);
    }

    public static String getAccount(Context context) {
        return PreferencesUtils.getStringPreference(context, ACCOUNT, "");
    }

    public static void setAccount(Context context, String account) {
        PreferencesUtils.setStringPreferences(context, ACCOUNT, account);
    }

    public static String getPassword(Context context) {
        return PreferencesUtils.getStringPreference(context, PASSWORD, "");
    }

    public static void setPassword(Context context, String password) {
        PreferencesUtils.setStringPreferences(context, PASSWORD, password);
    }

    /**
     * Stored under USER_CODE and kept apart from CODE; the two keys hold separate values even when
     * callers set them alike.
     */
    public static String getuserCode(Context context) {
        return PreferencesUtils.getStringPreference(context, USER_CODE, "");
    }

    public static void setuserCode(Context context, String userCode) {
        PreferencesUtils.setStringPreferences(context, USER_CODE, userCode);
    }

    public static String getCode(Context context) {
        return PreferencesUtils.getStringPreference(context, CODE, "");
    }

    public static void setCode(Context context, String code) {
        PreferencesUtils.setStringPreferences(context, CODE, code);
    }

    /** 头像（Base64） */
    public static String getImage(Context context) {
        return PreferencesUtils.getStringPreference(context, IMAGE, "");
    }

    public static void setImage(Context context, String image) {
        PreferencesUtils.setStringPreferences(context, IMAGE, image);
    }

    /** 本次是否已通过人脸验证 */
    public static boolean getFaceLoginState(Context context) {
        return PreferencesUtils.getBooleanPreference(context, FACE_LOGIN_STATE, false);
    }

    public static void setFaceLoginState(Context context, boolean state) {
        PreferencesUtils.setBooleanPreference(context, FACE_LOGIN_STATE, state);
    }

    /** 设置里的人脸登录开关 */
    public static boolean getFaceLoginSwitch(Context context) {
        return PreferencesUtils.getBooleanPreference(context, FACE_LOGIN_SWITCH, false);
    }

    public static void setFaceLoginSwitch(Context context, boolean open) {
        PreferencesUtils.setBooleanPreference(context, FACE_LOGIN_SWITCH, open);
    }
}
