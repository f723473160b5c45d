/*
 * Models a reply with an int code, a message, a balance held as a String, and a list of
 * ConsumeListBean records, each holding one entry's text fields. The outer object stores the list
 * reference it is given and returns that same object, so edits made through getConsumeList change
 * this entity's list.
 */
package com.ralvafen.jxCitizenHouse.core.entity.citizenCard;

import java.util.List;

public class OnlineAccountEntity {

    private String message;
    /**
     * Kept as text, so sums or comparisons need parsing first, for example with BigDecimal.
     */
    private String balance;
    private int code;
    private List<ConsumeListBean> consumeList;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<ConsumeListBean> getConsumeList() {
        return consumeList;
    }

    public void setConsumeList(List<ConsumeListBean> consumeList) {
        this.consumeList = consumeList;
    }

    /**
     * Static nested class with seven String fields; trname is declared after its accessors, which
     * Java allows because field order inside a class does not limit its use in methods.
     */
    public static class ConsumeListBean {

        private String acptname;

        public String getTrname() {
            return trname;
        }

        public void setTrname(String trname) {
            this.trname = trname;
        }

        private String trname;
        private String accname;
        private String actionno;
        private String bal;
        /**
         * amt and bal are strings as well, so no rounding or sign handling happens here; callers
         * parse them before any arithmetic.
         */
        private String amt;
        private String trdate;

        public String getAcptname() {
            return acptname;
        }

        public void setAcptname(String acptname) {
            this.acptname = acptname;
        }

        public String getAccname() {
            return accname;
        }

        public void setAccname(String accname) {
            this.accname = accname;
        }

        public String getActionno() {
            return actionno;
        }

        public void setActionno(String actionno) {
            this.actionno = actionno;
        }

        public String getBal() {
            return bal;
        }

        public void setBal(String bal) {
            this.bal = bal;
        }

        public String getAmt() {
            return amt;
        }

        public void setAmt(String amt) {
            this.amt = amt;
        }

        public String getTrdate() {
            return trdate;
        }

        public void setTrdate(String trdate) {
            this.trdate = trdate;
        }
    }
}
