/*
 * Holds one parking fee record as four string fields with plain getters and setters. Nothing is
 * parsed or validated, so an unset field reads back as null.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

/**
 * 停车缴费
 */

public class ParkingFeeEntity {

    private String hphm;
    private String qfsc;
    private String qfje;
    private String fbdw;

    public String getHphm() {
        return hphm;
    }

    public void setHphm(String hphm) {
        this.hphm = hphm;
    }

    public String getQfsc() {
        return qfsc;
    }

    public void setQfsc(String qfsc) {
        this.qfsc = qfsc;
    }

    public String getQfje() {
        return qfje;
    }

    public void setQfje(String qfje) {
        this.qfje = qfje;
    }

    public String getFbdw() {
        return fbdw;
    }

    public void setFbdw(String fbdw) {
        this.fbdw = fbdw;
    }
}
