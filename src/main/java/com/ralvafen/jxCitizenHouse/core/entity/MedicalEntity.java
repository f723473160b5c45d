/*
 * Models a reply with an int code, a message, a MedicalBean holding account figures and a
 * SpendBean holding spending figures, plus a local isNodata flag that is not among the sample's
 * keys. MedicalBean keeps every value, even numeric-looking ones, as a String, while SpendBean
 * uses doubles, so the two nested objects need different handling when shown or compared. Both
 * nested objects stay null until their setters are called, so callers reading medical or spend
 * should check for null first.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

public class MedicalEntity {

    /**
     * medical : {"message":"当前结果1条","result":"OK","sbbh":"1234567890000000001","totcount":"41.14","bnxfe":"8.01","lnxfe":"100000.00","zhye":"100000.00","lnhre":"60000.00","dnhre":"100000.00","yblb":".","zhnd":"2017.00"}
     * code : 200
     * spend : {"zfy":1000.00,"sbzf":800.00,"bczf":200,"grxj":200}
     */

    private MedicalBean medical;
    /**
     * Primitive int, so a code that was never set reads as 0 rather than null.
     */
    private int code;
    private SpendBean spend;

    /**
     * Starts false; its setter is setNodata and its getter isNodata, so the bean property is named
     * nodata.
     */
    private boolean isNodata; //是否显示暂无数据的图片

    public boolean isNodata() {
        return isNodata;
    }

    public void setNodata(boolean nodata) {
        isNodata = nodata;
    }

    /**
     * Declared after the flag's accessors but still an ordinary field; it is separate from the
     * message inside MedicalBean, and the two can hold different text.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public MedicalBean getMedical() {
        return medical;
    }

    public void setMedical(MedicalBean medical) {
        this.medical = medical;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public SpendBean getSpend() {
        return spend;
    }

    public void setSpend(SpendBean spend) {
        this.spend = spend;
    }

    /**
     * Static nested class whose eleven values are all held as text, for example totcount "41.14"
     * and zhnd "2017.00". To add or compare them, parse first, such as new BigDecimal("41.14"),
     * which keeps the two decimal places exactly.
     */
    public static class MedicalBean {
        /**
         * message : 当前结果1条
         * result : OK
         * sbbh : 1234567890000000001
         * totcount : 41.14
         * bnxfe : 8.01
         * lnxfe : 100000.00
         * zhye : 100000.00
         * lnhre : 60000.00
         * dnhre : 100000.00
         * yblb : .
         * zhnd : 2017.00
         */

        private String message;
        private String result;
        private String sbbh;
        private String totcount;
        private String bnxfe;
        private String lnxfe;
        private String zhye;
        private String lnhre;
        private String dnhre;
        /**
         * The sample value here is ".", so this field can hold text that is not a number and
         * should not be parsed without a check.
         */
        private String yblb;
        private String zhnd;

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getSbbh() {
            return sbbh;
        }

        public void setSbbh(String sbbh) {
            this.sbbh = sbbh;
        }

        public String getTotcount() {
            return totcount;
        }

        public void setTotcount(String totcount) {
            this.totcount = totcount;
        }

        public String getBnxfe() {
            return bnxfe;
        }

        public void setBnxfe(String bnxfe) {
            this.bnxfe = bnxfe;
        }

        public String getLnxfe() {
            return lnxfe;
        }

        public void setLnxfe(String lnxfe) {
            this.lnxfe = lnxfe;
        }

        public String getZhye() {
            return zhye;
        }

        public void setZhye(String zhye) {
            this.zhye = zhye;
        }

        public String getLnhre() {
            return lnhre;
        }

        public void setLnhre(String lnhre) {
            this.lnhre = lnhre;
        }

        public String getDnhre() {
            return dnhre;
        }

        public void setDnhre(String dnhre) {
            this.dnhre = dnhre;
        }

        public String getYblb() {
            return yblb;
        }

        public void setYblb(String yblb) {
            this.yblb = yblb;
        }

        public String getZhnd() {
            return zhnd;
        }

        public void setZhnd(String zhnd) {
            this.zhnd = zhnd;
        }
    }

    /**
     * Unlike MedicalBean, these four values are doubles, so the sample's integer 200 for bczf is
     * held as 200.0, and a value never set reads as 0.0 instead of null.
     */
    public static class SpendBean {
        /**
         * zfy : 1000.00
         * sbzf : 800.00
         * bczf : 200
         * grxj : 200
         */

        private double zfy;
        private double sbzf;
        private double bczf;
        private double grxj;

        public double getZfy() {
            return zfy;
        }

        public void setZfy(double zfy) {
            this.zfy = zfy;
        }

        public double getSbzf() {
            return sbzf;
        }

        public void setSbzf(double sbzf) {
            this.sbzf = sbzf;
        }

        public double getBczf() {
            return bczf;
        }

        public void setBczf(double bczf) {
            this.bczf = bczf;
        }

        public double getGrxj() {
            return grxj;
        }

        public void setGrxj(double grxj) {
            this.grxj = grxj;
        }
    }
}
