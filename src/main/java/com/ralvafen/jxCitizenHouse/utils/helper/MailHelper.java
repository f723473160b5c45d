/*
 * Opens a mail composer with the subject and body filled in; the empty mailto URI with
 * ACTION_SENDTO limits the choice to email apps.
 */
package com.ralvafen.jxCitizenHouse.utils.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 邮件分享：打开邮件应用，收件人留空
 */
public class MailHelper {

    public static void sendToMail(Context context, String subject, String content) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, content);
        context.startActivity(intent);
    }
}
