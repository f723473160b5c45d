/*
 * Wraps a list of records, each a ListBean of three String fields. getList returns the stored list
 * itself, and it is null when nothing filled it.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

import java.util.List;

/**
 * 失业金发放记录
 */
public class UnEmployedEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 享受年月、医疗补助、失业金额
     */
    public static class ListBean {

        private String xsny;
        private String ylbz;
        private String syje;

        public String getXsny() {
            return xsny;
        }

        public String getYlbz() {
            return ylbz;
        }

        public String getSyje() {
            return syje;
        }
    }
}
