/*
 * Holds one menu entry's marker data, which is its id, name, order and its delete and new flags,
 * all kept as strings with no conversion.
 */
package com.ralvafen.jxCitizenHouse.core.entity.personal;

public class NewMarkEntity {

    /**
     * The flags are strings rather than booleans, so a check must compare text, and null means the
     * flag was never set.
     */
    private String del_flag;
    private String new_flag;
    /**
     * The order is a string, so sorting by it compares text, and "10" sorts before "9".
     */
    private String ord_num;
    private String tm_menu_id;
    private String tm_menu_name;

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

    public String getNew_flag() {
        return new_flag;
    }

    public void setNew_flag(String new_flag) {
        this.new_flag = new_flag;
    }

    public String getOrd_num() {
        return ord_num;
    }

    public void setOrd_num(String ord_num) {
        this.ord_num = ord_num;
    }

    public String getTm_menu_id() {
        return tm_menu_id;
    }

    public void setTm_menu_id(String tm_menu_id) {
        this.tm_menu_id = tm_menu_id;
    }

}
