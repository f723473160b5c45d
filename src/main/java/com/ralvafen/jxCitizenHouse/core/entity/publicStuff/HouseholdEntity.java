/*
 * Household record. data is null when its key is absent, so callers check it before reading
 * DataBean fields.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

/**
 * 公安户籍信息
 */
public class HouseholdEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * photo 为 Base64 图片
     */
    public static class DataBean {

        private String name;
        /**
         * sfz is kept as sent, with no format check.
         */
        private String sfz;
        private String sex;
        private String minorities;
        private String qualifications;
        private String marital;
        private String address;
        /**
         * Raw encoded image text that the caller must decode. A large image makes this string just
         * as large.
         */
        private String photo;

        public String getName() {
            return name;
        }

        public String getSfz() {
            return sfz;
        }

        public String getSex() {
            return sex;
        }

        public String getMinorities() {
            return minorities;
        }

        public String getQualifications() {
            return qualifications;
        }

        public String getMarital() {
            return marital;
        }

        public String getAddress() {
            return address;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
