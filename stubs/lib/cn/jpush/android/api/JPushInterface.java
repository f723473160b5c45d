// Stand-in for the JPush Android SDK (not served by a registry): only the members this app calls; no push service behind it.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** 注册时生成一个注册 ID，保存在本应用的 SharedPreferences 里，之后一直不变 */
public class JPushInterface {
    /** 用户点开通知栏里的推送时发出的广播；EXTRA_EXTRA 是推送附加字段的 JSON */
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_registration";
    private static final String KEY_ID = "registration_id";

    /**
     * Unlike the JPush SDK, init here starts no push service and contacts no server; it only
     * creates the stored ID.
     */
    public static void init(Context context) {
        getRegistrationID(context);
    }

    public static String getRegistrationID(Context context) {
        SharedPreferences sp = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString(KEY_ID, id).apply();
        }
        return id;
    }
}
