/*
 * Holds one record as four read-only String fields, hphm, wfsj, wfdz and wfxw; any field left
 * unset stays null.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

/**
 * 机动车违章记录
 */
public class VehicleEntity {

    private String hphm;
    private String wfsj;
    private String wfdz;
    private String wfxw;

    public String getHphm() {
        return hphm;
    }

    public String getWfsj() {
        return wfsj;
    }

    public String getWfdz() {
        return wfdz;
    }

    public String getWfxw() {
        return wfxw;
    }
}
