/*
 * Maps a service-site category label to the integer type code sent with map POI queries, through a
 * fixed lookup table.
 */
package com.ralvafen.jxCitizenHouse.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 服务网点类别名称（popwindows_station 里按钮的文字）-> 地图 POI 查询的类别编码（type 参数）
 */
public class StationHelp {

    /**
     * Filled once in the static block and never changed afterwards.
     */
    private static final Map<String, Integer> CODES = new HashMap<>();

    static {
        CODES.put("市级机关", 110102);
        CODES.put("县级机关", 110103);
        CODES.put("乡镇街道", 110104);
        CODES.put("居委会", 110105);
        CODES.put("海关", 110106);
        CODES.put("法院", 110201);
        CODES.put("检察院", 110202);
        CODES.put("派出所", 110203);
        CODES.put("公证处", 110204);
        CODES.put("司法", 110205);
        CODES.put("交通", 110301);
        CODES.put("社会团体", 110401);
        CODES.put("停车场", 120101);
    }

    // 未知类别返回 0
    public static int getCode(String name) {
        Integer code = CODES.get(name);
        return code == null ? 0 : code;
    }
}
