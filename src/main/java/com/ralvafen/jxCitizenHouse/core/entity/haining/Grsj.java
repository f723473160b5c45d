/*
 * Honour records. grsjList is null when its key is absent, so callers check getCode for 0 and the
 * list for null before showing rows.
 */
package com.ralvafen.jxCitizenHouse.core.entity.haining;

import java.util.List;

/**
 * 个人荣誉事迹，code 为 0 时有数据
 */
public class Grsj {

    private int code;
    private List<GrsjListBean> grsjList;

    public int getCode() {
        return code;
    }

    public List<GrsjListBean> getGrsjList() {
        return grsjList;
    }

    /**
     * 发布单位、荣誉事迹、添加时间
     */
    public static class GrsjListBean {

        private String fbdw;
        private String rysj;
        /**
         * tjsj is kept as sent, with no date parsing.
         */
        private String tjsj;

        public String getFbdw() {
            return fbdw;
        }

        public String getRysj() {
            return rysj;
        }

        public String getTjsj() {
            return tjsj;
        }
    }
}
