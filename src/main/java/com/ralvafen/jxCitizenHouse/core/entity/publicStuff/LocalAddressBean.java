/*
 * Pairs an id with a name as two public string fields with no accessors and no checks.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

public class LocalAddressBean {

    public String id;
    public String name;
}
