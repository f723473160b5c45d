/*
 * Holds one menu entry's id, name and del_flag, all as strings that the getters return and the
 * setters replace unchanged.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

public class IndividualEntity {

    /**
     * tm_menu_id : 633072500
     * tm_menu_name : 吉利
     * del_flag : 1
     */

    private String tm_menu_id;
    private String tm_menu_name;
    /**
     * Stored as a String, so a check on it compares text such as "1" from the sample, not a number
     * or a boolean.
     */
    private String del_flag;

    public String getTm_menu_id() {
        return tm_menu_id;
    }

    public void setTm_menu_id(String tm_menu_id) {
        this.tm_menu_id = tm_menu_id;
    }

    public String getTm_menu_name() {
        return tm_menu_name;
    }

    public void setTm_menu_name(String tm_menu_name) {
        this.tm_menu_name = tm_menu_name;
    }

    public String getDel_flag() {
        return del_flag;
    }

    public void setDel_flag(String del_flag) {
        this.del_flag = del_flag;
    }
}
