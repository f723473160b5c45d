/*
 * Mutable dictionary option for a choice list. Every field is settable, so it can be built in code
 * or by Gson, and the isSelect flag marks the row that was picked.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

public class GradeEntity {
    /**
     * dictId, dispName and dictTypeId stay null until they are set or parsed.
     */
    private String dictId;

    private String dispName;

    private String dictTypeId;

    /**
     * The accessors are isSelect() and setSelect(), so JavaBeans introspection sees a property
     * named select, not isSelect. The flag starts false.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getDictId() {
        return dictId;
    }

    public void setDictId(String dictId) {
        this.dictId = dictId;
    }

    public String getDispName() {
        return dispName;
    }

    public void setDispName(String dispName) {
        this.dispName = dispName;
    }

    public String getDictTypeId() {
        return dictTypeId;
    }

    public void setDictTypeId(String dictTypeId) {
        this.dictTypeId = dictTypeId;
    }
}
