/*
 * Collects a feedback text and a contact phone, checks both, and posts them through
 * PersonalBiz.feekback. It also sends the app version code and device details read at click time:
 * model, screen size, Android release, operator and network type. The progress dialog stays up
 * until one of the two callbacks closes it.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.personal.PersonalBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.SuggestionDelegate;
import com.yanglaoClient.mvp.util.ValidateUtils;

import org.json.JSONException;

import java.io.IOException;

/**
 * 意见反馈: sends the text and phone with the app version and the device fields.
 */
public class SuggestionActivity extends BaseActivity<SuggestionDelegate> implements View.OnClickListener {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, SuggestionActivity.class));
    }

    @Override
    public void onClick(View v) {
        String content = mView.getmContentEt().getText().toString().trim();
        String phone = mView.getmPhoneEt().getText().toString().trim();
        // Content must be non-blank after trimming. The phone is checked only by
        // ValidateUtils.isMobile.
        if (TextUtils.isEmpty(content)) {
            alert("请输入您的意见");
            return;
        }
        if (!ValidateUtils.isMobile(phone)) {
            alert("请填写正确的联系电话");
            return;
        }
        // Screen size is sent as "width*height" in pixels, e.g. 1080 by 1920 becomes "1080*1920".
        DisplayMetrics dm = getResources().getDisplayMetrics();
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so the network type is then
        // sent as null. The operator name is sent as null only when the telephony service is
        // absent.
        NetworkInfo network = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        showRequestDialog("正在提交", false, false);
        // The version code becomes a string by concatenation, e.g. 23 is sent as "23".
        PersonalBiz.feekback(this, LoginActivity.getAppVersionCode(this) + "", content, phone,
                Build.MODEL, dm.widthPixels + "*" + dm.heightPixels, Build.VERSION.RELEASE,
                tm == null ? null : tm.getNetworkOperatorName(), network == null ? null : network.getTypeName(),
                new MyRequestClient.Callback<NetBaseBean>() {
                    @Override
                    public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                        closeRequestDialog();
                        // Success shows a fixed thank-you and closes the screen. Failure shows the
                        // server's message and keeps the typed input for another try.
                        if (data.isSuccess()) {
                            alert("感谢您的反馈");
                            finish();
                        } else {
                            alert(data.getMessage());
                        }
                    }

                    @Override
                    public void onError(NetBaseBean data) {
                        closeRequestDialog();
                        alert(data.getMessage());
                    }
                });
    }
}
