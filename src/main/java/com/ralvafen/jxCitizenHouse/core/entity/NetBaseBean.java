/*
 * Wraps one server response. fromJson reads code, message and resultData, and the typed getters
 * then turn parts of resultData into entities with Gson. resultData is never null, so the getters
 * also work on a result built by error(). There they return null, an empty list or an object with
 * unset fields.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * 接口返回的统一结构 {"code":0,"message":"…","resultData":{…}}，code 为 0 表示成功
 */
public class NetBaseBean {
    private int code;
    private String message;
    private JSONObject resultData;

    public NetBaseBean(int code, String message, JSONObject resultData) {
        this.code = code;
        this.message = message;
        // Swapping null for an empty object lets every getter below call opt and toString with no
        // null check.
        this.resultData = resultData == null ? new JSONObject() : resultData;
    }

    public static NetBaseBean fromJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // A missing code becomes -1, so isSuccess is false. A missing message becomes an empty
        // string. A resultData that is not an object comes back as null and is then replaced by an
        // empty object.
        return new NetBaseBean(object.optInt("code", -1), object.optString("message"), object.optJSONObject("resultData"));
    }

    /**
     * 请求失败时的结果，code 为 -1
     */
    public static NetBaseBean error(String message) {
        return new NetBaseBean(-1, message, null);
    }

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public JSONObject getResultData() {
        return resultData;
    }

    /**
     * 整个 resultData 转成实体
     */
    public <T> T getObjectData(Class<T> clazz) {
        return new Gson().fromJson(resultData.toString(), clazz);
    }

    /**
     * resultData[key] 转成实体（对象或 JSON 字符串都可以），没有时返回 null
     */
    public <T> T getObjectData(String key, Class<T> clazz) {
        Object value = resultData.opt(key);
        // JSONObject.NULL is the JSON null literal, and it is treated the same as an absent key.
        if (value == null || value == JSONObject.NULL) {
            return null;
        }
        // toString on a nested object gives its JSON text, and on a string gives the string
        // itself, so Gson parses either form.
        return new Gson().fromJson(value.toString(), clazz);
    }

    /**
     * resultData[key] 数组转成列表（数组或 JSON 字符串都可以），没有时返回空列表
     */
    public <T> ArrayList<T> getArrayData(String key, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        Object value = resultData.opt(key);
        if (value == null || value == JSONObject.NULL) {
            return list;
        }
        Gson gson = new Gson();
        // If the value is not a JSON array, getAsJsonArray throws IllegalStateException instead of
        // giving an empty list.
        JsonArray array = new JsonParser().parse(value.toString()).getAsJsonArray();
        for (JsonElement element : array) {
            list.add(gson.fromJson(element, clazz));
        }
        return list;
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            object.put("code", code);
            object.put("message", message);
            object.put("resultData", resultData);
        } catch (JSONException e) {
            return super.toString();
        }
        return object.toString();
    }
}
