/*
 * Guide category with a title and its entries. Mapped with Gson, list is null if its key is
 * absent.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

import java.util.List;

/**
 * 办事指南分类及其条目
 */
public class ProcessEntity {

    private String title;
    private List<ListBean> list;

    public String getTitle() {
        return title;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * 一个指南条目，select 是界面选中状态
     */
    public static class ListBean {

        private String guideId;
        private String guideTypeId;
        private String name;
        private String imageId;
        /**
         * Starts false unless the JSON has a select key. setSelect lets a screen mark an entry,
         * and parsing the list again resets it.
         */
        private boolean select;

        public String getGuideId() {
            return guideId;
        }

        public String getGuideTypeId() {
            return guideTypeId;
        }

        public String getName() {
            return name;
        }

        public String getImageId() {
            return imageId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
