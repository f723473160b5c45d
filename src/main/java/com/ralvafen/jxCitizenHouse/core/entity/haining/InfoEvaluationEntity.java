/*
 * Holds an evaluation result: an int code, a message and five score fields stored as text, each
 * reached through a plain getter and setter.
 */
package com.ralvafen.jxCitizenHouse.core.entity.haining;

/**
 * 信用评估
 */
public class InfoEvaluationEntity {

    /**
     * Unlike the String codes in the other result classes, this is an int that reads 0 until
     * setCode is called, so an unset code and a code of 0 look alike.
     */
    private int code;
    private String message;
    /**
     * The five score fields are Strings, so a value such as "85" must be parsed before any
     * arithmetic, and an unset one is null.
     */
    private String sfnlfs;
    private String lynlfs;
    private String gyhdfs;
    private String xyjcfs;
    private String xyfs;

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

    public String getSfnlfs() {
        return sfnlfs;
    }

    public void setSfnlfs(String sfnlfs) {
        this.sfnlfs = sfnlfs;
    }

    public String getLynlfs() {
        return lynlfs;
    }

    public void setLynlfs(String lynlfs) {
        this.lynlfs = lynlfs;
    }

    public String getGyhdfs() {
        return gyhdfs;
    }

    public void setGyhdfs(String gyhdfs) {
        this.gyhdfs = gyhdfs;
    }

    public String getXyjcfs() {
        return xyjcfs;
    }

    public void setXyjcfs(String xyjcfs) {
        this.xyjcfs = xyjcfs;
    }

    public String getXyfs() {
        return xyfs;
    }

    public void setXyfs(String xyfs) {
        this.xyfs = xyfs;
    }
}
