/*
 * Profile for the personal centre. All fields have only getters and are null when their JSON key
 * is absent.
 */
package com.ralvafen.jxCitizenHouse.core.entity.personal;

/**
 * 个人中心资料，photo 为 Base64 图片
 */
public class PersonalEntity {

    private String name;
    private String certno;
    /**
     * Raw encoded text that the caller decodes.
     */
    private String photo;
    private String loginTime;
    private String telno;

    public String getName() {
        return name;
    }

    public String getCertno() {
        return certno;
    }

    public String getPhoto() {
        return photo;
    }

    public String getLoginTime() {
        return loginTime;
    }

    public String getTelno() {
        return telno;
    }
}
