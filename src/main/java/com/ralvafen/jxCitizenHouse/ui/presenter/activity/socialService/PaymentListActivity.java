/*
 * Lists the user's payment records. The screen opens only after a login check, loads the records
 * on create, and opens the detail screen for whichever row is tapped.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.PaymentEntity;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.PaymentListDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

import java.io.IOException;

import org.json.JSONException;

public class PaymentListActivity extends BaseActivity<PaymentListDelegate> implements AdapterView.OnItemClickListener {


    public static void actionPaymentListActivity(Context activity) {
        if (LoginHelp.isLogin(activity)){
            Intent intent = new Intent(activity, PaymentListActivity.class);
            activity.startActivity(intent);
        }else {
            // A user who is not logged in is sent to the login helper with a fixed code string,
            // and this screen does not open.
            LoginHelp.toLogin(activity,"17101");
        }
    }
    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        getData();
    }

    /**
     * Shows the loading dialog and closes it on both success and error. The list is filled only
     * when the response reports success; otherwise the view is left empty.
     */
    private void getData(){
        showRequestDialog("",true,true);
        SocialBiz.getPayment(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()){
                    PaymentEntity entity = data.getObjectData(PaymentEntity.class);
                    // The view receives this activity and the parsed entity, and owns the adapter
                    // that onItemClick later reads from.
                    mView.setData(PaymentListActivity.this, entity);
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's item is read from the view's adapter by position and passed to the
        // detail screen, which sends it on as JSON.
        PaymentDetailActivity.actionPaymentDetailActivity(this, mView.getAdapter().getItem(position));

    }
}
