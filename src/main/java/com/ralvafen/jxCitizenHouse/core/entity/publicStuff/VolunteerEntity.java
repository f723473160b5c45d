/*
 * Carries a reply made of a time string, an integer code and a message, each a plain property with
 * no checks. The existing comment shows sample values, and code reads 0 if never set.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

public class VolunteerEntity {


    /**
     * serviceTime : 2016-04-17 21:21:58
     * code : 0
     * message :
     */

    private String serviceTime;
    private int code;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setServiceTime(String serviceTime) {
        this.serviceTime = serviceTime;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
