/*
 * Getter-only result. code is an int, so when its key is absent Gson leaves it at 0.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

/**
 * 能否停保：code 0 可停，1000 未登录
 */
public class CanStopEntity {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
