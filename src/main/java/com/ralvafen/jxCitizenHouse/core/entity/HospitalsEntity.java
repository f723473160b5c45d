/*
 * Holds one record as fifteen string fields: region id and name, entity id, name and remark, plus
 * further region, image, bed-count, tier, alias, ownership, address and coordinate values. Every
 * getter returns its field as stored and every setter overwrites it, with no parsing or checks, so
 * all fields are null until set.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

public class HospitalsEntity {

    /**
     * regnId : GB10.01.08.01.00.000
     * regnName : 宁海县
     * ent_name : 宁海县人民医院
     * ent_id : SY00008510
     * ent_remark :
     */

    private String regnId;
    private String regnName;
    /**
     * These fields use camel case (entName, entId, entRemark) while the sample lists ent_name,
     * ent_id and ent_remark; keys fill these fields only if whatever populates the object
     * translates between the two spellings.
     */
    private String entName;
    private String entId;
    private String entRemark;

    private String regnTcId;
    private String regnTcName;
    private String imageId;
    /**
     * Bed count is kept as a String, so arithmetic on it needs parsing first, and a missing or
     * non-numeric value has to be handled by the caller.
     */
    private String bedCnt;
    private String hospTierId;
    private String dispName;    //机构别名
    private String hospNature;    //机构权属
    private String addrDet;     //地址
    /**
     * Longitude and latitude are Strings too; convert them, for example with Double.parseDouble,
     * before any map or distance use, and that call throws NumberFormatException if the text is
     * not a number.
     */
    private String lonGitude;   //经度
    private String latitUde;    //纬度


    public String getEntRemark() {
        return entRemark;
    }

    public void setEntRemark(String entRemark) {
        this.entRemark = entRemark;
    }

    public String getEntId() {
        return entId;
    }

    public void setEntId(String entId) {
        this.entId = entId;
    }

    public String getEntName() {
        return entName;
    }

    public void setEntName(String entName) {
        this.entName = entName;
    }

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

    public String getRegnTcId() {
        return regnTcId;
    }

    public void setRegnTcId(String regnTcId) {
        this.regnTcId = regnTcId;
    }

    public String getRegnTcName() {
        return regnTcName;
    }

    public void setRegnTcName(String regnTcName) {
        this.regnTcName = regnTcName;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getBedCnt() {
        return bedCnt;
    }

    public void setBedCnt(String bedCnt) {
        this.bedCnt = bedCnt;
    }

    public String getHospTierId() {
        return hospTierId;
    }

    public void setHospTierId(String hospTierId) {
        this.hospTierId = hospTierId;
    }

    public String getDispName() {
        return dispName;
    }

    public void setDispName(String dispName) {
        this.dispName = dispName;
    }

    public String getHospNature() {
        return hospNature;
    }

    public void setHospNature(String hospNature) {
        this.hospNature = hospNature;
    }

    public String getAddrDet() {
        return addrDet;
    }

    public void setAddrDet(String addrDet) {
        this.addrDet = addrDet;
    }

    public String getLonGitude() {
        return lonGitude;
    }

    public void setLonGitude(String lonGitude) {
        this.lonGitude = lonGitude;
    }

    public String getLatitUde() {
        return latitUde;
    }

    public void setLatitUde(String latitUde) {
        this.latitUde = latitUde;
    }
}
