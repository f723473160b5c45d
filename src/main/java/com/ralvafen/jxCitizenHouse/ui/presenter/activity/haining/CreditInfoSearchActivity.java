/*
 * Shows the signed-in account's customer record and acts as a menu leading to two sub-screens. On
 * creation it opens a loading dialog and calls HaiNingBiz.getUserData with the account stored in
 * PreferencesManger. A successful response is decoded into CustomerInfo and handed to the
 * delegate's parseData. A response marked unsuccessful, or a request error, shows the server
 * message in an alert instead. Other screens open it through actionActivity, which passes no
 * extras.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.haining.CustomerInfo;
import com.ralvafen.jxCitizenHouse.core.http.HaiNingBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.CreditInfoSearchDelegate;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;

import java.io.IOException;

import org.json.JSONException;

/**
 * 描述：信用信息查询
 */
public class CreditInfoSearchActivity extends BaseActivity<CreditInfoSearchDelegate> implements View.OnClickListener {

    private Intent intent;

    /**
     * Starts the screen from any Context with a bare Intent; created needs nothing beyond the
     * stored account, so no extras are required.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, CreditInfoSearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id: the two rows open the lost-credit and honor screens,
        // the back icon closes this one, and any other id does nothing.
        switch (v.getId()) {
            case R.id.rl_customerinfo:
                LostCreditActivity.actionActivity(this);
                break;
            case R.id.rl_customerhonorinfo:
                HonorActivity.actionActivity(this);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void created(Bundle bundle) {

        // The dialog opens before the request. The callback closes it before branching and onError
        // closes it too, so it is dismissed on both the success and the failure path.
        showRequestDialog("数据加载中",true,false);
        HaiNingBiz.getUserData(this, PreferencesManger.getAccount(this), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                // Only a response flagged as successful is decoded; otherwise the server's message
                // is shown and the delegate is left unfilled.
                if (data.isSuccess()) {
                    // getObjectData turns the response payload into a CustomerInfo before it
                    // reaches the view.
                    CustomerInfo customerInfo = data.getObjectData(CustomerInfo.class);
                    mView.parseData(customerInfo);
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
