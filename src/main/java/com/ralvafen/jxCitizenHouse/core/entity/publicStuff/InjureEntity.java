/*
 * Benefit payment records. list is null when its key is absent.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

import java.util.List;

/**
 * 工伤待遇发放记录
 */
public class InjureEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 支付日期、单位编号、单位名称、拨付金额
     */
    public static class ListBean {

        private String zfrq;
        private String dwbh;
        private String dwmc;
        /**
         * bfje stays a string, so totals need each row parsed, and zfrq is likewise unparsed text.
         */
        private String bfje;

        public String getZfrq() {
            return zfrq;
        }

        public String getDwbh() {
            return dwbh;
        }

        public String getDwmc() {
            return dwmc;
        }

        public String getBfje() {
            return bfje;
        }
    }
}
