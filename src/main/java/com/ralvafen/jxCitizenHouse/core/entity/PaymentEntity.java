/*
 * Holds payment history: paymentList has one entry per month, each with per-type amounts and two
 * nested lists. Every value stays the string sent. Mapped with Gson, any absent key leaves its
 * field null, lists included, so callers must check a list before iterating it.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

import java.util.List;

/**
 * 缴费记录
 */
public class PaymentEntity {

    private List<PaymentListBean> paymentList;

    public List<PaymentListBean> getPaymentList() {
        return paymentList;
    }

    /**
     * 一个月的缴费记录：各险种缴费 jfList 和工伤单位 gsList
     */
    public static class PaymentListBean {

        /**
         * Kept as text, and any ordering or parsing of the date is left to the caller.
         */
        private String date;
        /**
         * These five per-type values are stored apart from jfList, and nothing here checks that
         * they agree with its rows.
         */
        private String provide_age;
        private String medicine;
        private String birth;
        private String injury;
        private String lose_work;
        private String company;
        private String region;
        private List<JfListBean> jfList;
        private List<GsListBean> gsList;

        public String getDate() {
            return date;
        }

        public String getProvide_age() {
            return provide_age;
        }

        public String getMedicine() {
            return medicine;
        }

        public String getBirth() {
            return birth;
        }

        public String getInjury() {
            return injury;
        }

        public String getLose_work() {
            return lose_work;
        }

        public String getCompany() {
            return company;
        }

        public String getRegion() {
            return region;
        }

        public List<JfListBean> getJfList() {
            return jfList;
        }

        public List<GsListBean> getGsList() {
            return gsList;
        }

        /**
         * 一个险种的缴费基数、个人和单位缴费
         */
        public static class JfListBean {

            /**
             * base and both contribution fields are strings, so any arithmetic needs parsing, and
             * a malformed value fails at that point, not during mapping.
             */
            private String base;
            private String kind;
            private String personal_jf;
            private String company_jf;

            public String getBase() {
                return base;
            }

            public String getKind() {
                return kind;
            }

            public String getPersonal_jf() {
                return personal_jf;
            }

            public String getCompany_jf() {
                return company_jf;
            }
        }

        /**
         * Uses the same company and region keys as the month entry, with one row per listed unit.
         */
        public static class GsListBean {

            private String company;
            private String region;

            public String getCompany() {
                return company;
            }

            public String getRegion() {
                return region;
            }
        }
    }
}
