/*
 * Holds one region record with an id and a name, plus a local selection flag that starts false and
 * is not among the sample's keys.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

public class AreaEntity {

    /**
     * regnId : BM01.01
     * regnName : 全
     */

    private String regnId;
    private String regnName;

    /**
     * Because the field begins with "is", its accessors are isSelect and setSelect, so bean-style
     * tools see a property named select.
     */
    private boolean isSelect;

    public String getRegnId() {
        return regnId;
    }

    public void setRegnId(String regnId) {
        this.regnId = regnId;
    }

    public String getRegnName() {
        return regnName;
    }

    public void setRegnName(String regnName) {
        this.regnName = regnName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
