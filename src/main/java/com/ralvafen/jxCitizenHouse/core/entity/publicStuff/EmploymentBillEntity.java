/*
 * Contribution grades that objectFromData parses straight from a JSON string with Gson, without
 * going through NetBaseBean.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

import com.google.gson.Gson;

import java.util.List;

/**
 * 灵活就业缴费档次
 */
public class EmploymentBillEntity {

    private String msgApp;
    private List<BillListBean> billList;

    public String getMsgApp() {
        return msgApp;
    }

    public List<BillListBean> getBillList() {
        return billList;
    }

    public static EmploymentBillEntity objectFromData(String str) {
        // Makes a new Gson on each call. Null input gives null, and malformed JSON throws
        // JsonSyntaxException.
        return new Gson().fromJson(str, EmploymentBillEntity.class);
    }

    /**
     * 一个缴费档次，isenable 为 "0" 时不显示
     */
    public static class BillListBean {

        private String bill_base;
        private String msg;
        /**
         * Held as a string, so a check against "0" must use equals, not numeric parsing.
         */
        private String isenable;

        public String getBill_base() {
            return bill_base;
        }

        public String getMsg() {
            return msg;
        }

        public String getIsenable() {
            return isenable;
        }
    }
}
