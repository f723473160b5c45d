/*
 * Fetches government-held records for the signed-in account and passes them to the delegate.
 * created calls HaiNingBiz.getGovernmentInfo with the account stored in PreferencesManger. On
 * success it decodes GovernmentInfo and hands the whole object to setData, together with its
 * zfsxList pulled out as a separate argument. A response flagged unsuccessful, or a request error,
 * shows the server message in an alert. The back icon is the only handled click.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.haining.GovernmentInfo;
import com.ralvafen.jxCitizenHouse.core.http.HaiNingBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.InfoFromGovernmentDelegate;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class InfoFromGovernmentActivity extends BaseActivity<InfoFromGovernmentDelegate> implements View.OnClickListener {

    /**
     * Opens the screen with an extra-free Intent; the account is read from preferences when the
     * request is made.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, InfoFromGovernmentActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle bundle) {
        // No request dialog is opened before this call.
        HaiNingBiz.getGovernmentInfo(this, PreferencesManger.getAccount(this), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    GovernmentInfo governmentInfo = data.getObjectData(GovernmentInfo.class);
                    // The list is taken out here so setData receives both the full record and its
                    // zfsx entries.
                    List<GovernmentInfo.Zfsx> zfsxList = governmentInfo.getZfsxList();
                    mView.setData(governmentInfo, zfsxList);
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                alert(data.getMessage());
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; any other id does nothing.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
