/*
 * Getter-mostly merchant row. Only phone has a setter, so it is the one field a caller can replace
 * after parsing, and the others keep their parsed values.
 */
package com.ralvafen.jxCitizenHouse.core.entity.citizenCard;

/**
 * 特约商户
 */
public class ShoppingMalEntity {

    private String companyName;
    private String addrDet;
    private String phone;
    private String imageId;

    public String getCompanyName() {
        return companyName;
    }

    public String getAddrDet() {
        return addrDet;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getImageId() {
        return imageId;
    }
}
