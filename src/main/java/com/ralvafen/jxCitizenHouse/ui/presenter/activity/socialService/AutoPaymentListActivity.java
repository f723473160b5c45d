/*
 * Lists the user's payment records. After a login check, created() requests them behind a progress
 * dialog. On a successful response the PaymentEntity is handed to the view, which also builds the
 * adapter. Tapping a row takes the adapter's item at that position and opens the detail screen
 * with it. Errors and unsuccessful responses only close the dialog.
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
import com.ralvafen.jxCitizenHouse.ui.view.activity.AutoPaymentListDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

import java.io.IOException;

import org.json.JSONException;

public class AutoPaymentListActivity extends BaseActivity<AutoPaymentListDelegate> implements AdapterView.OnItemClickListener {

    public static void actionAutoPaymentListActivity(Context context){
        if (LoginHelp.isLogin(context)) {
            Intent it = new Intent(context, AutoPaymentListActivity.class);
            context.startActivity(it);
        } else {
            // Logged-out users go to login with "17101".
            LoginHelp.toLogin(context, "17101");
        }
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        getData();
    }

    private void getData(){
        showRequestDialog("",true,true);
        SocialBiz.getPayment(AutoPaymentListActivity.this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                // The dialog is closed first on both callback paths, so a failed request never
                // leaves it on screen.
                closeRequestDialog();
                // An unsuccessful response is dropped without a message, unlike the
                // basic-information screen.
                if (data.isSuccess()){
                    PaymentEntity entity = data.getObjectData(PaymentEntity.class);
                    mView.setData(AutoPaymentListActivity.this,entity);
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
        // The row position indexes straight into the adapter. This relies on the list having no
        // header rows.
        AutoPaymentDetailActivity.actionAutoPaymentDetailActivity(this,mView.getAdapter().getItem(position));
    }
}
