/*
 * Holds a null-safe emptiness check and the masking of an ID number's middle characters.
 */
package com.yanglaoClient.mvp.util.core;

public class StringUtils {

    public static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /**
     * 隐藏身份证中的出生日期：保留前 6 位和后 4 位，中间用 * 代替
     */
    public static String hindBirthDayString(String idCard) {
        // Ten characters or fewer come back unchanged; an 18-character number keeps its first 6
        // and last 4 characters with eight stars between.
        if (idCard == null || idCard.length() <= 10) {
            return idCard;
        }
        StringBuilder sb = new StringBuilder(idCard.substring(0, 6));
        for (int i = 6; i < idCard.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(idCard.substring(idCard.length() - 4)).toString();
    }
}
