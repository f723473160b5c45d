/*
 * Holds one authorization record between an authorizing person and a user, plus the bind state
 * that a list adapter shows for it. It has the same sixteen fields as FamilyShareEntity with an
 * extra bindType, and no logic beyond getters and setters, so values arrive only through the
 * setters.
 */
package com.ralvafen.jxCitizenHouse.core.entity.personal;

import com.ralvafen.jxCitizenHouse.ui.adapter.BindAccountAdapter;

/**
 * 已绑定的其他联系人实体类
 */

public class FamilyBindAccountEntity {
    /**
     * Its type is nested in BindAccountAdapter, which ties this entity to that UI class, and it
     * stays null until set.
     */
    private BindAccountAdapter.BindType bindType;   //绑定状态
    /**
     * Int status flags default to 0, so a record whose flag was never set reads the same as one
     * explicitly set to 0.
     */
    private int dealFlag;   //审批状态
    /**
     * Stored as a string with no format check.
     */
    private String xh;
    private String useIdcard;   //使用人身份证号
    private String authName;   //授权人名字
    private String tel;    //授权人电话
    private String relation;   //关系
    private String authSbbh;    //授权人社保编号
    private String resultMsg; //返回结果信息
    /**
     * backFlag is not interpreted here, and backTime beside it is raw text with no date parsing.
     */
    private int backFlag;
    private String backTime;
    private int pushFlag;   //消息发送标志
    private String useName;   //使用人姓名
    /**
     * The current state is a string while the other status fields are ints, so it must be compared
     * as text rather than as a number.
     */
    private String currentStat;    //授权当前状态
    private String authIdcard;  //授权人身份证
    private int dealType;  //请求处理状态
    /**
     * None of the flags is interpreted in this class; their meaning is left to the code that reads
     * them.
     */
    private int successFlag;  //请求成功标志
    /**
     * Returns whatever was last set, or null if setBindType was never called.
     */
    public BindAccountAdapter.BindType getBindType() {
        return bindType;
    }

    public void setBindType(BindAccountAdapter.BindType bindType) {
        this.bindType = bindType;
    }
    public int getDealFlag() {
        return dealFlag;
    }

    public void setDealFlag(int dealFlag) {
        this.dealFlag = dealFlag;
    }
    public String getXh() {
        return xh;
    }

    public void setXh(String xh) {
        this.xh = xh;
    }

    public String getUseIdcard() {
        return useIdcard;
    }

    public void setUseIdcard(String useIdcard) {
        this.useIdcard = useIdcard;
    }

    public String getAuthName() {
        return authName;
    }

    public void setAuthName(String authName) {
        this.authName = authName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getAuthSbbh() {
        return authSbbh;
    }

    public void setAuthSbbh(String authSbbh) {
        this.authSbbh = authSbbh;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }

    public int getBackFlag() {
        return backFlag;
    }

    public void setBackFlag(int backFlag) {
        this.backFlag = backFlag;
    }

    public String getBackTime() {
        return backTime;
    }

    public void setBackTime(String backTime) {
        this.backTime = backTime;
    }

    public int getPushFlag() {
        return pushFlag;
    }

    public void setPushFlag(int pushFlag) {
        this.pushFlag = pushFlag;
    }

    public String getUseName() {
        return useName;
    }

    public void setUseName(String useName) {
        this.useName = useName;
    }

    public String getCurrentStat() {
        return currentStat;
    }

    public void setCurrentStat(String currentStat) {
        this.currentStat = currentStat;
    }

    public String getAuthIdcard() {
        return authIdcard;
    }

    public void setAuthIdcard(String authIdcard) {
        this.authIdcard = authIdcard;
    }

    public int getDealType() {
        return dealType;
    }

    public void setDealType(int dealType) {
        this.dealType = dealType;
    }

    public int getSuccessFlag() {
        return successFlag;
    }

    public void setSuccessFlag(int successFlag) {
        this.successFlag = successFlag;
    }
}
