/*
 * Formats money amounts and masks identity numbers for display.
 */
package com.yanglaoClient.mvp.util.core;

import java.math.BigDecimal;

public class ScreenUtil {

    /**
     * 分转元，如 "12345" → "123.45"
     */
    public static String translateFenToYuan(String fen) {
        // Moving the point two places divides by 100 exactly; text that is not a number makes
        // BigDecimal throw NumberFormatException.
        return new BigDecimal(fen).movePointLeft(2).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 身份证号的出生日期用 * 代替
     */
    public static String repalceBirthDayWithStar(String idNo) {
        return StringUtils.hindBirthDayString(idNo);
    }

    /**
     * 只保留后 4 位，其余用 * 代替
     */
    public static String replaceWithStartExceptBelowfourUnit(String s) {
        // Strings of four characters or fewer, and null, come back unchanged; "123456789" becomes
        // "*****6789".
        if (s == null || s.length() <= 4) {
            return s;
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(s.substring(s.length() - 4)).toString();
    }
}
