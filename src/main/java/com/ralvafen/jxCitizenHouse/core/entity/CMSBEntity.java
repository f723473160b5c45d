/*
 * Only the nested SiteListBean is declared, so the site list has to be read straight into that
 * type, for example with NetBaseBean.getArrayData.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

/**
 * 民生银行网点数据，网点列表在 siteList 下
 */
public class CMSBEntity {

    /**
     * 一个网点选项：显示名和字典编号
     */
    public static class SiteListBean {

        private String disp_name;
        private String dict_id;

        public String getDisp_name() {
            return disp_name;
        }

        public String getDict_id() {
            return dict_id;
        }
    }
}
