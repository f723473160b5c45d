/*
 * Sends the login, logout and face login requests. Each one uses the five-argument
 * MyRequestClient.post overload with the extra "login" tag, which the other request classes here
 * do not pass. The methods are static and stateless. login and faceLogin attach the JPush
 * registration id read from the context at call time.
 */
package com.ralvafen.jxCitizenHouse.core.http.personal;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient.Callback;
import com.ralvafen.jxCitizenHouse.utils.Base64Code;

import java.util.HashMap;

/**
 * 登录模块
 */
public class LoginBiz {


    /**
     * 登录
     *
     * @param callback
     */
    public static void login(Context context, String verCode, String username, String password, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        // Only the password goes through Base64Code.getCode here, while faceLogin encodes the
        // username instead. The two login paths encode different fields, so changing one does not
        // change the other.
        params.put("password", Base64Code.getCode(password));
        params.put("sys_type", "2");
        params.put("registration_id", JPushInterface.getRegistrationID(context));
        params.put("verCode", verCode);
        MyRequestClient.post(context, "/security/login.htm", params, "login", callback);
    }

    /**
     * 登出
     *
     * @param callback
     */
    public static void logout(Context context, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("sys_type", "2");
        // logout sends sys_type "2" as login does but no username, so the request carries no field
        // naming the user.
        MyRequestClient.post(context, "/security/logout.htm", params, "login", callback);
    }



    /**
     * 人脸登录
     *
     * @param callback
     */
    public static void faceLogin(Context context, String username, String verifyImg, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", Base64Code.getCode(username));
        params.put("registration_id", JPushInterface.getRegistrationID(context));
        params.put("sys_type", "2");
        params.put("verifyImg", verifyImg);
        MyRequestClient.post(context, "/security/facelogin.htm", params, "login", callback);
    }

    /**
     * 验证人脸登录
     *
     * @param callback
     */
    public static void verifyFaceLogin(Context context, String verifyImg, Callback<NetBaseBean> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put("verifyImg", verifyImg);
        // verifyFaceLogin posts under /personal/ yet still uses the "login" tag like the
        // /security/ calls.
        MyRequestClient.post(context, "/personal/validfacelogin.htm", params, "login", callback);
    }


}
