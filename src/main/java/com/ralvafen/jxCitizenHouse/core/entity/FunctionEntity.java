/*
 * Holds one menu entry's id, name and new_flag as strings, plus a local isAdd flag that is not
 * among the sample's keys and defaults to false.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

public class FunctionEntity {

    /**
     * new_flag :
     * tm_menu_id : 204
     * tm_menu_name : 健身
     */

    private String new_flag;
    private String tm_menu_id;
    private String tm_menu_name;
    /**
     * Named with an "is" prefix, so its accessors are isAdd and setAdd, and bean-style tools see a
     * property called add.
     */
    private boolean isAdd;

    public String getNew_flag() {
        return new_flag;
    }

    public void setNew_flag(String new_flag) {
        this.new_flag = new_flag;
    }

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

    public boolean isAdd() {
        return isAdd;
    }

    public void setAdd(boolean add) {
        isAdd = add;
    }
}
