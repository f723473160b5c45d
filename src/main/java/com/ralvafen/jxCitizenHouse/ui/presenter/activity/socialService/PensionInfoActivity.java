/*
 * Loads the already-received pension and support payments as soon as the screen is created and
 * hands the list to the delegate's adapter. getData shows a request dialog, calls
 * SocialBiz.getPensionInfo, and closes the dialog in both the reply and error paths.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.PensionInfoEntity;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.PensionInfoDelegate;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 *
 * 已领取退休金供养金信息
 * */
public class PensionInfoActivity extends BaseActivity<PensionInfoDelegate> {
    public static void actionPensionInfoActivity(Context context) {
        Intent it = new Intent(context, PensionInfoActivity.class);
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        getData();
    }

    /**
     * 获取已领取退休金供养金信息
     */
    private void getData() {
        showRequestDialog("获取数据",true,true);
        SocialBiz.getPensionInfo(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    // The list is taken from the pastureList key of the reply and passed to the
                    // delegate together with this activity as its context.
                    List<PensionInfoEntity.ListBean> list = data.getArrayData("pastureList", PensionInfoEntity.ListBean.class);
                    mView.setAdapter(PensionInfoActivity.this,list);
                } else {
                    // A reply marked unsuccessful only shows the server message; the no-data view
                    // keeps its current text.
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
                // A transport error instead turns the no-data view into a network-error notice,
                // with the wangluolianjie icon drawn above its text.
                mView.getNoData().setText("网络错误");
                Drawable wangluolianjie = getResources().getDrawable(R.mipmap.wangluolianjie);
                mView.getNoData().setCompoundDrawablesRelativeWithIntrinsicBounds(null,wangluolianjie,null,null);
            }
        });
    }
}
