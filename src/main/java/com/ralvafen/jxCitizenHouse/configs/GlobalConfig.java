/*
 * Holds mutable static settings shared by the whole app: the server root that request paths are
 * appended to, and the latest coordinates written by MyApplication.
 */
package com.ralvafen.jxCitizenHouse.configs;

/**
 * 全局配置
 */
public class GlobalConfig {
    /**
     * 服务器地址：接口路径拼在后面，代码里写死的绝对地址也换成这个地址（路径和参数不变）
     */
    public static String BASE_URL = "http://127.0.0.1:8765";

    /**
     * 当前定位，定位不到时用嘉兴市区的默认值
     */
    public static class GPS {
        public static String Latitude = "30.74864";
        public static String Longitude = "120.75122";
    }
}
