/*
 * Getter-only activity row. pubTime and activityFlag stay raw strings, and with Gson mapping any
 * absent key leaves its field null.
 */
package com.ralvafen.jxCitizenHouse.core.entity.citizenCard;

/**
 * 活动中心列表项
 */
public class ActionEntity {

    private String activityId;
    private String title;
    private String pubTime;
    private String activityFlag;
    private String imageId;

    public String getActivityId() {
        return activityId;
    }

    public String getTitle() {
        return title;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getActivityFlag() {
        return activityFlag;
    }

    public String getImageId() {
        return imageId;
    }
}
