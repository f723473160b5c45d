/*
 * Holds one site record of four strings (site id, bank name, site name and address), each returned
 * and replaced unchanged by its getter and setter.
 */
package com.ralvafen.jxCitizenHouse.core.entity.citizenCard;

public class BankEntity {

    /**
     * citycard_site_id : 01
     * bank_name : 宁波银行宁海支行
     * site_name : 宁海站
     * addr_det : 城关街道珍珠街266弄27号
     */

    private String citycard_site_id;
    private String bank_name;
    private String site_name;
    /**
     * All four values are plain text; the site id keeps its leading zero, as in "01", because it
     * is a String rather than a number.
     */
    private String addr_det;

    public String getCitycard_site_id() {
        return citycard_site_id;
    }

    public void setCitycard_site_id(String citycard_site_id) {
        this.citycard_site_id = citycard_site_id;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getSite_name() {
        return site_name;
    }

    public void setSite_name(String site_name) {
        this.site_name = site_name;
    }

    public String getAddr_det() {
        return addr_det;
    }

    public void setAddr_det(String addr_det) {
        this.addr_det = addr_det;
    }
}
