/*
 * Fetches a volunteer record when the screen opens and passes its service time to the view. The
 * static starter opens the screen only for a logged-in user. created calls the base class and then
 * getData. getData calls PublicStuffBiz.getVolunteer; on success its callback reads one
 * VolunteerEntity and passes getServiceTime to mView.setData, and on failure it alerts the
 * server's message.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.VolunteerEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.VolunteerServiceDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

import java.io.IOException;

import org.json.JSONException;

public class VolunteerServiceActivity extends BaseActivity<VolunteerServiceDelegate> {
    /**
     * Without a login it hands a fixed code string to LoginHelp.toLogin instead of starting the
     * activity.
     */
    public static void actionVolunteerServiceActivity(Context context ) {
        if (LoginHelp.isLogin(context)) {
            Intent it = new Intent(context, VolunteerServiceActivity.class);
            context.startActivity(it);
        }else {
            LoginHelp.toLogin(context, "17123");
        }
    }
    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        getData();
    }



    private void getData(){
        PublicStuffBiz.getVolunteer(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if(data.isSuccess())
                {
                    // The response is read as a single object with getObjectData, not as a list.
                    VolunteerEntity entity = data.getObjectData(VolunteerEntity.class);
                    mView.setData(entity.getServiceTime());

                }else {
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
