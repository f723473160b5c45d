/*
 * Holds one store's name and address as two strings, with getters and setters that store and
 * return them unchanged; both are null until set.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

public class DrugstoreEntity {

    /**
     * drug_store_name : 新朝露（宁波）药品连锁有限公司第一店
     * drug_store_address : 迎宾路2176号-49号
     */

    private String drug_store_name;
    private String drug_store_address;

    public String getDrug_store_name() {
        return drug_store_name;
    }

    public void setDrug_store_name(String drug_store_name) {
        this.drug_store_name = drug_store_name;
    }

    public String getDrug_store_address() {
        return drug_store_address;
    }

    public void setDrug_store_address(String drug_store_address) {
        this.drug_store_address = drug_store_address;
    }
}
