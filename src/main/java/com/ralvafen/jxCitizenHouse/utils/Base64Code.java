/*
 * Encodes a string's UTF-8 bytes as single-line standard Base64; a null input throws
 * NullPointerException.
 */
package com.ralvafen.jxCitizenHouse.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * 发给服务器的参数编码：UTF-8 字节的标准 Base64（不换行）
 */
public class Base64Code {

    public static String getCode(String s) {
        return Base64.encodeToString(s.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
    }
}
