package com.ralvafen.jxCitizenHouse.core.entity;

/**
 * 政策法规详情（详情页由网页展示，本类不带字段）
 */
public class LawsDetailEntity {
}
