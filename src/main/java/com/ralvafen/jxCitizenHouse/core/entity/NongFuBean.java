/*
 * Getter-only holder for activity ids. data is null if its key is absent, and a caller reading the
 * first entry must also handle an empty list.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

import java.util.List;

/**
 * 活动中心的活动编号列表，第一项是农夫山泉活动
 */
public class NongFuBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String activityId;

        public String getActivityId() {
            return activityId;
        }
    }
}
