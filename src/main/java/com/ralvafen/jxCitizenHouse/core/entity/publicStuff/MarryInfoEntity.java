/*
 * Marriage record. data is null when its key is absent, so callers check it first.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

/**
 * 婚姻登记信息
 */
public class MarryInfoEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String matesname;
        private String type;
        /**
         * datetime is kept as text, with no parsing.
         */
        private String datetime;

        public String getName() {
            return name;
        }

        public String getMatesname() {
            return matesname;
        }

        public String getType() {
            return type;
        }

        public String getDatetime() {
            return datetime;
        }
    }
}
