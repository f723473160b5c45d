/*
 * Holds a social insurance profile in two nested objects. All fields are private and have only
 * getters, so only reflective mapping fills them. With Gson, as NetBaseBean uses, each field takes
 * the JSON key of the same name. A key missing from the JSON leaves its field null, and that
 * includes the two nested objects, so callers must check them before using their getters.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

/**
 * 社保个人基本信息：参保信息 insured_info 和基础资料 base_data
 */
public class BasicInformationEntity {

    private InsuredInfoBean insured_info;
    private BaseDataBean base_data;

    public InsuredInfoBean getInsured_info() {
        return insured_info;
    }

    public BaseDataBean getBase_data() {
        return base_data;
    }

    /**
     * 各险种参保状态
     */
    public static class InsuredInfoBean {

        /**
         * Each value is the status string as sent, and nothing here parses or converts it.
         */
        private String provide_age;
        private String medical_gwy;
        private String medical;
        private String lose_work;
        /**
         * The field is spelled like the JSON key. Renaming it would stop Gson from filling it.
         */
        private String brith;
        private String injury;

        public String getProvide_age() {
            return provide_age;
        }

        public String getMedical_gwy() {
            return medical_gwy;
        }

        public String getMedical() {
            return medical;
        }

        public String getLose_work() {
            return lose_work;
        }

        public String getBrith() {
            return brith;
        }

        public String getInjury() {
            return injury;
        }
    }

    /**
     * 个人资料，photo 为 Base64 图片
     */
    public static class BaseDataBean {

        private String name;
        private String social_no;
        private String cardno;
        private String certno;
        private String sex;
        private String address;
        private String company_address;
        private String phone_no;
        private String national;
        private String insured_company;
        /**
         * Kept as the raw encoded text, and decoding it into an image is left to the caller.
         */
        private String photo;

        public String getName() {
            return name;
        }

        public String getSocial_no() {
            return social_no;
        }

        public String getCardno() {
            return cardno;
        }

        public String getCertno() {
            return certno;
        }

        public String getSex() {
            return sex;
        }

        public String getAddress() {
            return address;
        }

        public String getCompany_address() {
            return company_address;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public String getNational() {
            return national;
        }

        public String getInsured_company() {
            return insured_company;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
