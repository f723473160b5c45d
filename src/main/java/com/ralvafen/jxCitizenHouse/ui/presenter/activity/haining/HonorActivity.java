/*
 * Fetches the signed-in account's honor record and hands it to the delegate for display. created
 * opens a request dialog, then calls HaiNingBiz.getHonorInfo with the account from
 * PreferencesManger. The callback closes the dialog first. On success it decodes the payload into
 * Grsj and passes it to parseData together with this activity. A response flagged unsuccessful, or
 * a request error, shows the server message in an alert.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.haining.Grsj;
import com.ralvafen.jxCitizenHouse.core.http.HaiNingBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.HonorDelegate;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;

import java.io.IOException;

import org.json.JSONException;

/**
 * 个人荣誉
 */
public class HonorActivity extends BaseActivity<HonorDelegate> implements View.OnClickListener {

    /**
     * Opens the screen with an Intent that carries no extras; the account is read from preferences
     * in created.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, HonorActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; taps on any other view id are ignored.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void created(Bundle bundle) {
        showRequestDialog("",true,true);
        HaiNingBiz.getHonorInfo(this, PreferencesManger.getAccount(this), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    Grsj honorInfo = data.getObjectData(Grsj.class);
                    // HonorActivity.this is needed here because a bare this would refer to the
                    // anonymous callback, not the activity.
                    mView.parseData(honorInfo, HonorActivity.this);
                }else {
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
