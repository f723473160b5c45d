/*
 * Holds one record as four String fields, hphm, wfsj, wfdd and cjjg, readable only through
 * getters; any field left unset stays null.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

/**
 * 人行道违停记录
 */
public class SideRoadBreakRuleEntity {

    private String hphm;
    private String wfsj;
    private String wfdd;
    private String cjjg;

    public String getHphm() {
        return hphm;
    }

    public String getWfsj() {
        return wfsj;
    }

    public String getWfdd() {
        return wfdd;
    }

    public String getCjjg() {
        return cjjg;
    }
}
