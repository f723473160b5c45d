/*
 * Models a pension query reply: a status code and message, several header strings, a total count
 * and a list of ListBean entries. All members are plain properties with no checks or computed
 * values. totalsize is stored on its own and never derived from the list. An unset list stays null
 * rather than becoming empty.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

import java.util.List;

public class PensionEntity {

    private String txdwbh;
    private String txdwmc;
    private int code;
    private String message;
    private String txlb;
    private String txsj;
    /**
     * Set separately from list; nothing here keeps it equal to list.size(), so the two can differ.
     */
    private int totalsize;
    /**
     * Null until setList is called. getList returns the stored reference itself, so changes made
     * through it show up in this object.
     */
    private List<ListBean> list;

    public int getTotalsize() {
        return totalsize;
    }

    public void setTotalsize(int totalsize) {
        this.totalsize = totalsize;
    }

    public String getTxdwbh() {
        return txdwbh;
    }

    public void setTxdwbh(String txdwbh) {
        this.txdwbh = txdwbh;
    }

    public String getTxdwmc() {
        return txdwmc;
    }

    public void setTxdwmc(String txdwmc) {
        this.txdwmc = txdwmc;
    }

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

    public String getTxlb() {
        return txlb;
    }

    public void setTxlb(String txlb) {
        this.txlb = txlb;
    }

    public String getTxsj() {
        return txsj;
    }

    public void setTxsj(String txsj) {
        this.txsj = txsj;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One entry of the list, holding four strings stored exactly as given, without parsing or
     * validation.
     */
    public static class ListBean {

        private String ffrq;
        private String ffyh;
        private String yhzh;
        private String dyje;

        public String getFfrq() {
            return ffrq;
        }

        public void setFfrq(String ffrq) {
            this.ffrq = ffrq;
        }

        public String getFfyh() {
            return ffyh;
        }

        public void setFfyh(String ffyh) {
            this.ffyh = ffyh;
        }

        public String getYhzh() {
            return yhzh;
        }

        public void setYhzh(String yhzh) {
            this.yhzh = yhzh;
        }

        public String getDyje() {
            return dyje;
        }

        public void setDyje(String dyje) {
            this.dyje = dyje;
        }
    }
}
