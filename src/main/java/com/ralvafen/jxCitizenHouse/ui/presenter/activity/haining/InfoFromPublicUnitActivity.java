/*
 * Fetches the account's public-unit record and hands its gysy list to the delegate. created opens
 * a request dialog and calls HaiNingBiz.getPublicInfo with the account from PreferencesManger. The
 * callback closes the dialog before branching, and onError closes it too. On success the payload
 * is decoded into GysyInfo and only its gysy list reaches setData. Otherwise the server message is
 * shown in an alert.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.haining.GysyInfo;
import com.ralvafen.jxCitizenHouse.core.http.HaiNingBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.InfoFromPubicUnitDelegate;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

public class InfoFromPublicUnitActivity extends BaseActivity<InfoFromPubicUnitDelegate> implements View.OnClickListener {
    /**
     * Starts the screen with an Intent that carries no extras.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, InfoFromPublicUnitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is handled; other ids fall through with no action.
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void created(Bundle bundle) {
        showRequestDialog("", true, true);
        HaiNingBiz.getPublicInfo(this, PreferencesManger.getAccount(this), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    // getObjectData decodes the payload into GysyInfo; the view receives just the
                    // inner list, not the wrapper object.
                    GysyInfo gysyInfo = data.getObjectData(GysyInfo.class);
                    List<GysyInfo.Gysy> gysy = gysyInfo.getGysy();
                    mView.setData(gysy);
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
