/*
 * Cardholder profile. Each field is a private string with only a getter, and it is null when its
 * JSON key is absent.
 */
package com.ralvafen.jxCitizenHouse.core.entity.citizenCard;

/**
 * 市民卡持卡人信息
 */
public class CitizenCardInfoEntity {

    private String name;
    private String companyAddress;
    private String contactAddress;
    private String national;
    private String personCode;
    private String sex;
    /**
     * Underscore and camelCase names are mixed because each must equal its JSON key. Default Gson
     * maps fields by their exact names.
     */
    private String social_cardno;
    private String social_no;
    private String tel;

    public String getName() {
        return name;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public String getContactAddress() {
        return contactAddress;
    }

    public String getNational() {
        return national;
    }

    public String getPersonCode() {
        return personCode;
    }

    public String getSex() {
        return sex;
    }

    public String getSocial_cardno() {
        return social_cardno;
    }

    public String getSocial_no() {
        return social_no;
    }

    public String getTel() {
        return tel;
    }
}
