/*
 * Opens the message detail screen when a push notification is acted on. The push extras JSON is
 * parsed into a PushEntity, and its msg_type and msg_batch_id are forwarded as intent extras.
 */
package com.ralvafen.jxCitizenHouse.core.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.MessageDetailActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * 点开推送通知：附加字段 {msg_batch_id, msg_type} 打开那条消息的详情
 */
public class PushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushEntity push = new Gson().fromJson(intent.getStringExtra(JPushInterface.EXTRA_EXTRA), PushEntity.class);
        // Gson returns null for null or empty extras, so such broadcasts open nothing.
        if (push == null) {
            return;
        }
        Intent it = new Intent(context, MessageDetailActivity.class);
        it.putExtra(MessageDetailActivity.TYPE, push.getMsg_type());
        it.putExtra(MessageDetailActivity.MESSAGE_ID, push.getMsg_batch_id());
        // A receiver's Context is not an Activity, so starting an activity from it needs a new
        // task.
        it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(it);
    }
}
