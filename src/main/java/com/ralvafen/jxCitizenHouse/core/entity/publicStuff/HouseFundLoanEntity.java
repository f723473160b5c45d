/*
 * Holds a housing fund loan reply: an integer code and a message at the top level, with the loan
 * details in a nested DataBean. Every member is a plain property with a getter and setter and no
 * checks or derived values. Any field that is never set keeps its default: 0 for code and null for
 * the rest. The nested bean carries its own result and message strings beside the outer code and
 * message. The shown code never compares or syncs the two levels, so a caller reading status has
 * to pick which one to trust.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

public class HouseFundLoanEntity {

    /**
     * Numeric status of the reply. Because it is a primitive int, it reads 0 when the setter was
     * never called, so 0 cannot tell "unset" apart from a real 0.
     */
    private int code;
    /**
     * Nested details; null until setData is called, so callers must check before reading through
     * getData.
     */
    private DataBean data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Loan record fields, all kept as strings. Amounts, terms, balances and dates are not parsed
     * or range-checked here, so turning them into numbers or dates, and handling bad formats, is
     * left to whoever reads them.
     */
    public static class DataBean {
        private String spousename;
        private String name;
        private String card_id;
        /**
         * Field casing is mixed (BorrowerNumber, Houseaddress, Loanterm, Loanbank), and each
         * accessor suffix copies that casing. Renaming a field or its accessor changes the
         * property name that the pair exposes.
         */
        private String BorrowerNumber;
        private String loanRequestNumber;
        private String Houseaddress;
        private String loanbalance;
        private String Loanterm;
        private String spouseCard_id;
        private String Loanbank;
        private String grantAmount;
        private String grantDate;
        private String spousenumber;
        /**
         * These result and message values live inside the data bean and are separate from the
         * outer code and message; nothing here keeps them consistent.
         */
        private String result;
        private String message;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getSpousenumber() {
            return spousenumber;
        }

        public void setSpousenumber(String spousenumber) {
            this.spousenumber = spousenumber;
        }

        public String getGrantDate() {
            return grantDate;
        }

        public void setGrantDate(String grantDate) {
            this.grantDate = grantDate;
        }

        public String getGrantAmount() {
            return grantAmount;
        }

        public void setGrantAmount(String grantAmount) {
            this.grantAmount = grantAmount;
        }

        public String getCard_id() {
            return card_id;
        }

        public void setCard_id(String card_id) {
            this.card_id = card_id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getHouseaddress() {
            return Houseaddress;
        }

        public void setHouseaddress(String Houseaddress) {
            this.Houseaddress = Houseaddress;
        }

        public String getLoanRequestNumber() {
            return loanRequestNumber;
        }

        public void setLoanRequestNumber(String loanRequestNumber) {
            this.loanRequestNumber = loanRequestNumber;
        }

        public String getBorrowerNumber() {
            return BorrowerNumber;
        }

        public void setBorrowerNumber(String BorrowerNumber) {
            this.BorrowerNumber = BorrowerNumber;
        }

        public String getSpousename() {
            return spousename;
        }

        public void setSpousename(String spousename) {
            this.spousename = spousename;
        }

        public String getLoanterm() {
            return Loanterm;
        }

        public void setLoanterm(String Loanterm) {
            this.Loanterm = Loanterm;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLoanbank() {
            return Loanbank;
        }

        public void setLoanbank(String Loanbank) {
            this.Loanbank = Loanbank;
        }

        public String getSpouseCard_id() {
            return spouseCard_id;
        }

        public void setSpouseCard_id(String spouseCard_id) {
            this.spouseCard_id = spouseCard_id;
        }

        public String getLoanbalance() {
            return loanbalance;
        }

        public void setLoanbalance(String loanbalance) {
            this.loanbalance = loanbalance;
        }
    }
}
