/*
 * Pension payment records. list is null when its key is absent, and ffny and ffje stay strings as
 * sent, so amounts need parsing before they can be summed.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

import java.util.List;

/**
 * 城乡居民养老金发放记录
 */
public class CountryPaymentEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 发放年月和金额
     */
    public static class ListBean {

        private String ffny;
        private String ffje;

        public String getFfny() {
            return ffny;
        }

        public String getFfje() {
            return ffje;
        }
    }
}
