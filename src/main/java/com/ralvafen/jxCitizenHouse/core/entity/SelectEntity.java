/*
 * Mutable dialog option. The caller sets name, and select starts false until setSelect changes it.
 */
package com.ralvafen.jxCitizenHouse.core.entity;

/**
 * 弹窗中的可选项
 */
public class SelectEntity {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
