/*
 * Setter-only stop record. The fields are private with no getters, so their values can only leave
 * the object through serialization, for example with Gson.
 */
package com.ralvafen.jxCitizenHouse.core.entity.citizenCard;

/**
 * 公交站点，转成 JSON 交给地图页面
 */
public class BusMapEntity {

    private String lat;
    private String lon;
    private String name;

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setName(String name) {
        this.name = name;
    }
}
