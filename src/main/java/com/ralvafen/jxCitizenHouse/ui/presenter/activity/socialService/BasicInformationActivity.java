/*
 * Shows the user's basic social-insurance details. The screen requires a login and sends
 * logged-out users to login with "17100". created() requests the data behind a "获取数据中" progress
 * dialog. On success the BasicInformationEntity goes to the view. Otherwise the server's message
 * is shown in an alert. A network error only closes the dialog.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvafen.jxCitizenHouse.core.entity.BasicInformationEntity;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.BasicInformationDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

import java.io.IOException;

import org.json.JSONException;

public class BasicInformationActivity extends BaseActivity<BasicInformationDelegate> {

    public static void actionBasicInformationActivity(Context context){
        if (LoginHelp.isLogin(context)) {
            Intent it = new Intent(context, BasicInformationActivity.class);
            context.startActivity(it);
        } else {
            LoginHelp.toLogin(context, "17100");
        }
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        getData();
    }

    private void getData(){
        // Shown before the request and closed at the start of both callbacks.
        showRequestDialog("获取数据中",true,true);
        SocialBiz.getBasicInfo(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()){
                    mView.setData(data.getObjectData(BasicInformationEntity.class));
                }else {
                    // The server's own message is shown as is, so the user sees why no data
                    // appears.
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });
    }
}
