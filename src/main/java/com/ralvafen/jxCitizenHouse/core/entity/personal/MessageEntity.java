/*
 * Message row. title, realSendTime and readFlag also have setters, so they can be changed after
 * parsing, while msgBatchId and msgType keep the parsed values.
 */
package com.ralvafen.jxCitizenHouse.core.entity.personal;

/**
 * 消息中心列表项
 */
public class MessageEntity {

    private String msgBatchId;
    private String msgType;
    private String title;
    private String realSendTime;
    /**
     * readFlag is a string, so its values are compared as text.
     */
    private String readFlag;

    public String getMsgBatchId() {
        return msgBatchId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRealSendTime() {
        return realSendTime;
    }

    public void setRealSendTime(String realSendTime) {
        this.realSendTime = realSendTime;
    }

    public String getReadFlag() {
        return readFlag;
    }

    public void setReadFlag(String readFlag) {
        this.readFlag = readFlag;
    }
}
