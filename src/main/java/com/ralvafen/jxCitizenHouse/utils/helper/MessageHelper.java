/*
 * Opens an SMS composer through an empty smsto URI with the body prefilled.
 */
package com.ralvafen.jxCitizenHouse.utils.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 短信分享：打开短信编辑界面，收件人留空，正文为标题加内容
 */
public class MessageHelper {

    public static void sendToMessage(Context context, String title, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
        // A null or empty title sends the content alone; otherwise the title and content sit on
        // separate lines.
        intent.putExtra("sms_body", TextUtils.isEmpty(title) ? content : title + "\n" + content);
        context.startActivity(intent);
    }
}
