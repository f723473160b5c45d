/*
 * Getter-only news row. Mapped with Gson, each field holds the string from the matching JSON key,
 * or null when that key is absent.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

/**
 * 新闻列表项
 */
public class NewListEntity {

    private String news_id;
    private String image_id;
    private String news_title;
    private String content;

    public String getNews_id() {
        return news_id;
    }

    public String getImage_id() {
        return image_id;
    }

    public String getNews_title() {
        return news_title;
    }

    public String getContent() {
        return content;
    }
}
