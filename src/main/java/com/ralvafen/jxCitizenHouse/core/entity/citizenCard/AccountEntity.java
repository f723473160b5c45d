/*
 * Getter-only account record. bal stays a string, so showing it in yuan means parsing it and
 * dividing by 100: 1250 becomes 12.50.
 */
package com.ralvafen.jxCitizenHouse.core.entity.citizenCard;

/**
 * 市民卡账户余额，bal 单位为分
 */
public class AccountEntity {

    private String accname;
    private String accno;
    private String bal;

    public String getAccname() {
        return accname;
    }

    public String getAccno() {
        return accno;
    }

    public String getBal() {
        return bal;
    }
}
