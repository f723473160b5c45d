/*
 * Compares two yyyy-MM-dd dates and returns only -1, 0 or 1.
 */
package com.yanglaoClient.mvp.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Utils {

    /**
     * 比较两个日期（yyyy-MM-dd）
     *
     * @return 1：date1 在 date2 之后  -1：date1 在 date2 之前  0：同一天或无法解析
     */
    public static int compare_date(String date1, String date2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date dt1 = df.parse(date1);
            Date dt2 = df.parse(date2);
            // signum folds Date.compareTo's result to -1, 0 or 1; a null argument or unparsable
            // text lands in the catch and reads as equal.
            return Integer.signum(dt1.compareTo(dt2));
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }
}
