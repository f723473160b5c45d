/*
 * Public holder of a flag and three strings; id defaults to empty, not null.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

public class ChooseSelectEntity {
    public boolean state;
    public String grade;
    public String content;
    public String id="";
}
