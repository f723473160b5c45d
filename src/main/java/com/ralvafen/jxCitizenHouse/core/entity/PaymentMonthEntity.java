/*
 * Only bjFlag and the row type are declared, so the month list has to be read into ListBean
 * separately, for example with NetBaseBean.getArrayData.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

/**
 * 可补缴月份，月份列表在 list 下
 */
public class PaymentMonthEntity {

    private String bjFlag;

    public String getBjFlag() {
        return bjFlag;
    }

    public static class ListBean {

        private String date;

        public String getDate() {
            return date;
        }
    }
}
