/*
 * Sends bus line queries through MyRequestClient.mapPost. Where other classes pass a .htm path,
 * these pass a name such as QueryOriginBusLine, and they report to a MapCallback rather than a
 * NetBaseBean callback. Each call builds a fresh map.
 */
package com.ralvafen.jxCitizenHouse.core.http;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 公交线路查询
 */
public class MapBiz {
    public static void getBusLine(Context mContext, String routeName, MyRequestClient.MapCallback callback) {
        Map<String, String> params = new HashMap<>();
        // The routeName argument is sent under lineName, unchanged.
        params.put("lineName", routeName);
        MyRequestClient.mapPost(mContext, "QueryOriginBusLine", params, callback);
    }

    public static void getBusLocation(Context mContext, String lineId, MyRequestClient.MapCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("lineID", lineId);
        // direct is fixed to "0" on every call, so callers cannot change it.
        params.put("direct", "0");
        MyRequestClient.mapPost(mContext, "QueryOriginBusLineByID", params, callback);
    }
}
