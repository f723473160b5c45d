/*
 * Getter-only list item. Mapped with Gson, each field takes the matching JSON key and stays null
 * when that key is absent.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

/**
 * 政策法规列表项
 */
public class LawsEntity {

    private String docSsId;
    private String title;
    private String docSsTypeId;
    private String name;

    public String getDocSsId() {
        return docSsId;
    }

    public String getTitle() {
        return title;
    }

    public String getDocSsTypeId() {
        return docSsTypeId;
    }

    public String getName() {
        return name;
    }
}
