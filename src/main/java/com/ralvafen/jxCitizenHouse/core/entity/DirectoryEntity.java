/*
 * Models a reply carrying an int status code, a message and a list of item records, each a
 * ListBean. The outer object only stores what it is given: the list stays null until setList is
 * called, and getList hands back that same list object, so changes made through it show up in this
 * entity.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

import java.util.List;

public class DirectoryEntity {

    /**
     * code : 200
     * message : OK
     * list : [{"miItemName":"人造血浆蛋白","miItemLvlId":null,"fullName":"人造血浆蛋白,默沙东制药有限公司","drugTypeId":"01230303001080503060800100C","miItemCode":"10030100360000901","drugForm":"粉针剂"},{"miItemName":"冷沉淀凝血因子","miItemLvlId":null,"fullName":"冷沉凝血因子,天津生物制品研究所有限公司","drugTypeId":"012204041100106020400100C","miItemCode":"10030100400000601","drugForm":"粉针剂"}]
     */

    private int code;
    private String message;
    /**
     * Elements are nested ListBean objects; the sample shows two entries, each with the six keys
     * declared in that class.
     */
    private List<ListBean> list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so items can be created without an outer DirectoryEntity instance; all
     * six fields are strings except miItemLvlId.
     */
    public static class ListBean {
        /**
         * miItemName : 人造血浆蛋白
         * miItemLvlId : null
         * fullName : 人造血浆蛋白,默沙东制药有限公司
         * drugTypeId : 01230303001080503060800100C
         * miItemCode : 10030100360000901
         * drugForm : 粉针剂
         */

        private String miItemName;
        /**
         * Typed Object, so any value passed to the setter is kept and returned as is, including
         * null as in the sample; callers must check its runtime type before casting it.
         */
        private Object miItemLvlId;
        private String fullName;
        private String drugTypeId;
        private String miItemCode;
        private String drugForm;

        public String getMiItemName() {
            return miItemName;
        }

        public void setMiItemName(String miItemName) {
            this.miItemName = miItemName;
        }

        public Object getMiItemLvlId() {
            return miItemLvlId;
        }

        public void setMiItemLvlId(Object miItemLvlId) {
            this.miItemLvlId = miItemLvlId;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getDrugTypeId() {
            return drugTypeId;
        }

        public void setDrugTypeId(String drugTypeId) {
            this.drugTypeId = drugTypeId;
        }

        public String getMiItemCode() {
            return miItemCode;
        }

        public void setMiItemCode(String miItemCode) {
            this.miItemCode = miItemCode;
        }

        public String getDrugForm() {
            return drugForm;
        }

        public void setDrugForm(String drugForm) {
            this.drugForm = drugForm;
        }
    }
}
