/*
 * Declares only the per-year row type, so the yearly list has to be read into ListBean directly.
 * Each row's fields are null when their keys are absent.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

/**
 * 养老账户明细，年度列表在 pastureList 下
 */
public class PensionInfoEntity {

    /**
     * 一年的养老账户记录
     */
    public static class ListBean {

        private String year;
        private String personal_pay;
        private String total;
        private String region;
        private String year_total;
        private String personal_total;
        /**
         * interest and interest_rate stay strings as sent, so a rate needs parsing before any
         * calculation, and no unit is set here.
         */
        private String interest;
        private String interest_rate;

        public String getYear() {
            return year;
        }

        public String getPersonal_pay() {
            return personal_pay;
        }

        public String getTotal() {
            return total;
        }

        public String getRegion() {
            return region;
        }

        public String getYear_total() {
            return year_total;
        }

        public String getPersonal_total() {
            return personal_total;
        }

        public String getInterest() {
            return interest;
        }

        public String getInterest_rate() {
            return interest_rate;
        }
    }
}
