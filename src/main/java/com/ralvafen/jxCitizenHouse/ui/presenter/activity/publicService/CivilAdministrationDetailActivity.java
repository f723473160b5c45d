/*
 * Serves two records from one screen, chosen by the string extra under TYPE: "0" shows marriage
 * information, and any other value shows low-income allowance information with the delegate's left
 * text set. Each loader shows a dialog, fetches its entity, closes the dialog on both paths, and
 * passes the result to the matching setData overload of the delegate. A response that is not
 * successful shows its message, while onError only closes the dialog.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.LowMedicalEntity;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.MarryInfoEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.CivilAdministrationDetailDelegate;

import java.io.IOException;

import org.json.JSONException;

public class CivilAdministrationDetailActivity extends BaseActivity<CivilAdministrationDetailDelegate> {

    /**
     * Extra key shared by the launcher method below and created.
     */
    public static final String TYPE = "type";
    private String type = "0";

    public static void actionCivilAdministrationDetailActivity(Context context, String type) {
        Intent it = new Intent(context, CivilAdministrationDetailActivity.class);
        it.putExtra(TYPE, type);
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // Overwrites the "0" default. The extra must be present, since equals is called on it
        // directly; the launcher always puts one.
        type = getIntent().getStringExtra(TYPE);
        if (type.equals("0")) {
            mView.setTitle("个人婚姻状况");
            getMarryInfo();
        } else {
            mView.setTitle("低保享受信息");
            mView.setLeftText();
            getLowMedical();
        }
    }

    //婚姻信息
    private void getMarryInfo() {
        showRequestDialog("获取数据", true, true);
        PublicStuffBiz.getMarryInfo(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    MarryInfoEntity entity = data.getObjectData(MarryInfoEntity.class);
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

    private void getLowMedical() {
        showRequestDialog("获取数据", true, true);
        PublicStuffBiz.getLowMedical(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    LowMedicalEntity entity = data.getObjectData(LowMedicalEntity.class);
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
