package com.ralvafen.jxCitizenHouse;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class Manifest {
  /**
   * Custom permission name, with the application ID as its prefix.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.ralvafen.jxCitizenHouse.permission.JPUSH_MESSAGE";
  }
}
