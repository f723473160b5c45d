/*
 * Shows household information for the logged-in user: once the screen is created, it requests the
 * data behind a progress dialog and hands the parsed entity to the view delegate. A failed
 * response shows the server message.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.HouseholdEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.HouseholdDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

import java.io.IOException;

import org.json.JSONException;

public class HouseholdActivity extends BaseActivity<HouseholdDelegate> {


    /**
     * Opens the screen only for a logged-in user; otherwise it sends the user to login with this
     * screen's code string.
     */
    public static void actionHouseholdActivity(Context context) {
        if (LoginHelp.isLogin(context)) {
            Intent it = new Intent(context, HouseholdActivity.class);
            context.startActivity(it);
        } else {
            LoginHelp.toLogin(context, "17116");
        }
    }

    @Override
    public void created(Bundle savedInstance) {
        // The data request runs after the base setup, so mView is ready when the callback calls
        // setData.
        super.created(savedInstance);
        getData();
    }

    private void getData() {
        showRequestDialog("获取数据", true, true);
        PublicStuffBiz.getHousehold(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                // The dialog is closed on both the response and error paths. A failed response
                // shows its message, while an error shows nothing to the user.
                closeRequestDialog();
                if (data.isSuccess()) {
                    HouseholdEntity entity = data.getObjectData(HouseholdEntity.class);
                    mView.setData(entity);
                } else {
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
