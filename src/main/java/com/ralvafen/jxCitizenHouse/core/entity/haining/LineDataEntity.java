/*
 * Trend data in which each point pairs a month with a score string, so charting first needs xyfs
 * parsed into a number.
 */
package com.ralvafen.jxCitizenHouse.core.entity.haining;

import java.util.List;

/**
 * 信用分走势，code 为 0 时有数据
 */
public class LineDataEntity {

    private int code;
    /**
     * Null when its key is absent, even when code is 0.
     */
    private List<XyqsListBean> xyqsList;

    public int getCode() {
        return code;
    }

    public List<XyqsListBean> getXyqsList() {
        return xyqsList;
    }

    /**
     * 月份和信用分
     */
    public static class XyqsListBean {

        private String month;
        private String xyfs;

        public String getMonth() {
            return month;
        }

        public String getXyfs() {
            return xyfs;
        }
    }
}
