/*
 * Shows the points rules and the user's current points total. created appends two fixed rule lines
 * and then asks the server for the total. On success the "credits" field of the result is written
 * into the degree text view. A server failure shows the server's message, and a network error is
 * ignored.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.personal.PersonalBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.IntegrateDelegate;

import java.io.IOException;

import org.json.JSONException;

public class IntegrateActivity extends BaseActivity<IntegrateDelegate> {

    /**
     * Unlike the screen above, this launcher does not check login before starting the activity.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, IntegrateActivity.class);
        context.startActivity(intent);
    }


    @Override
    public void created(Bundle savedInstanceState) {
        // Both rule lines are appended to the view's existing text, each on a line of its own.
        mView.getIntegrate_rule().append("\n一.客户范围：所有有效注册用户");
        mView.getIntegrate_rule().append("\n二.积分组成：消费积分和登录积分");
        getData();
    }

    /**
     * 获取积分
     */
    private void getData() {
        PersonalBiz.getIntegrate(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (data.isSuccess()) {
                    // credits is read as a string and shown as it comes; no number parsing takes
                    // place.
                    String integrate = data.getResultData().getString("credits");
                    mView.getIntegrate_degree().setText("您当前的积分为: " + integrate + "分");
                } else {
                    alert(data.getMessage());
                }
            }

            // A network error leaves the degree text as it was and shows nothing to the user.
            @Override
            public void onError(NetBaseBean data) {

            }
        });
    }
}
