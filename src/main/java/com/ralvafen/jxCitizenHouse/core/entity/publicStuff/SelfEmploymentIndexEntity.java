/*
 * Carries the code and message pair of the inner result as plain Strings, readable only through
 * getters.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

/**
 * 灵活就业接口的内层结果，code 为字符串
 */
public class SelfEmploymentIndexEntity {

    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
