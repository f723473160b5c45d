/*
 * Builds message center requests and sends them through MyRequestClient.post, each with a fresh
 * map and a NetBaseBean callback. The unread count and delete-all calls send empty maps, so their
 * scope comes from the path alone. Listing pages with start and count, while detail and single
 * delete pass one id string under their own keys.
 */
package com.ralvafen.jxCitizenHouse.core.http;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户消息中心
 *
 */
public class MessageCenterBiz {

    //获取未读消息数量
    public static void getUnreadMessage(Context mContext, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(mContext, "/msg/getmsgunreadcount.htm", params, callback);
    }

    //获取消息列表
    public static void getMessageList(Context mContext, String start, String count, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Paging values are sent as strings with no range checks.
        params.put("start", start);
        params.put("count", count);

        MyRequestClient.post(mContext, "/msg/getmsglist.htm", params, callback);
    }
    //删除单个消息
    public static void deleteMessage(Context mContext, String messageId, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // messageId goes out under the plural key message_ids; whatever string the caller passes is
        // sent as is.
        params.put("message_ids", messageId);
        MyRequestClient.post(mContext, "/msg/msgdelete.htm?", params, callback);
    }
    //获取消息详情
    public static void getMessageDetail(Context mContext, String id, MyRequestClient.Callback<NetBaseBean> callback) {
        Map<String, String> params = new HashMap<>();
        // The id argument goes out under msgBatchId.
        params.put("msgBatchId", id);
        MyRequestClient.post(mContext, "/msg/msgdetailHtml.htm", params, callback);
    }
    //删除某个用户的所有消息
    public static void removeAllMessage(Context mContext, MyRequestClient.Callback<NetBaseBean> callback) {
        // No message id is sent. Unlike deleteMessage, the scope of this deletion comes from the
        // path alone.
        Map<String, String> params = new HashMap<>();
        MyRequestClient.post(mContext, "/msg/deletemsgbyuserid.htm", params, callback);
    }
}
