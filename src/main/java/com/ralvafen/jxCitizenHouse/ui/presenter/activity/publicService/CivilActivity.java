/*
 * Loads one CivilEntity from PublicStuffBiz when the screen is created and passes it to the
 * delegate. A progress dialog is shown before the request and closed in both the success and error
 * callbacks. A response whose isSuccess is false shows its message, while onError only closes the
 * dialog. The read-more click shows the extra content block and hides its own button, so it can
 * take effect once.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.CivilEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.CivilDelegate;

import java.io.IOException;

import org.json.JSONException;

public class CivilActivity extends BaseActivity<CivilDelegate> implements View.OnClickListener {

    public static void actionCivilActivity(Context context) {
        Intent intent = new Intent(context, CivilActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mReadMore:
                mView.getmMoreContext().setVisibility(View.VISIBLE);
                mView.getmReadMore().setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        getData();
    }

    private void getData() {
        showRequestDialog("", true, true);
        PublicStuffBiz.getCivil(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    CivilEntity entity = data.getObjectData(CivilEntity.class);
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
