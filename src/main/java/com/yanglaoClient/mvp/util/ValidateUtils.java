/*
 * Checks for an 11-digit mobile number whose second digit is 3 to 9; null fails.
 */
package com.yanglaoClient.mvp.util;

public class ValidateUtils {

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobile(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }
}
