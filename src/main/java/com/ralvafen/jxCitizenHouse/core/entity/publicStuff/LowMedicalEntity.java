/*
 * Assistance record. data is null when its key is absent, so callers check it before reading
 * DataBean.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

/**
 * 低保信息
 */
public class LowMedicalEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String type_dibao;
        private String type_kunnan;
        /**
         * num1 and num2 stay strings as sent, and this class neither gives them a meaning nor
         * parses them.
         */
        private String num1;
        private String num2;

        public String getName() {
            return name;
        }

        public String getType_dibao() {
            return type_dibao;
        }

        public String getType_kunnan() {
            return type_kunnan;
        }

        public String getNum1() {
            return num1;
        }

        public String getNum2() {
            return num2;
        }
    }
}
