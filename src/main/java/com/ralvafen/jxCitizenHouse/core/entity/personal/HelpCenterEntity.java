/*
 * Getter-only help row. help_id and title are null when their keys are absent.
 */
package com.ralvafen.jxCitizenHouse.core.entity.personal;

/**
 * 帮助中心列表项
 */
public class HelpCenterEntity {

    private String help_id;
    private String title;

    public String getHelp_id() {
        return help_id;
    }

    public String getTitle() {
        return title;
    }
}
