/*
 * Confirmation screen for stopping insurance. The think-again button only finishes the screen. The
 * stop button sends the stop request; code "0" shows a toast, opens
 * StopSucessedAutoPaymentActivity and finishes this screen. Any other code, and any network error,
 * only closes the progress dialog.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.SelfEmploymentIndexEntity;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.StopAutoPaymentDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

import java.io.IOException;

import org.json.JSONException;

public class StopAutoPaymentActivity extends BaseActivity<StopAutoPaymentDelegate> implements View.OnClickListener {

    /**
     * 启动停止参保页面
     */
    public static void actionActivity(Context context) {

        // Same login gate as SelfEmploymentActivity, passing the same "17128" string when not
        // logged in.
        if (LoginHelp.isLogin(context)) {
            Intent it = new Intent(context, StopAutoPaymentActivity.class);
            context.startActivity(it);
        } else {
            LoginHelp.toLogin(context, "17128");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mView.getTitle().setTitleText("停止参保");


    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnThinkAgain:
                finish();
                break;
            case R.id.btnStop:

                //申请停保
                getStopInsured();
                break;
        }
    }

    private void getStopInsured(){
        showRequestDialog("", true, true);
        // The dialog opened above is closed in both callbacks, whether or not the stop succeeds.
        SocialBiz.getStopInsured(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                SelfEmploymentIndexEntity  selfemploymentindexentity=data.getObjectData(SelfEmploymentIndexEntity.class);

               String bussinessCode=selfemploymentindexentity.getCode();


               if(bussinessCode.equals("0")){

                   Toast.makeText(StopAutoPaymentActivity.this,"停保成功",Toast.LENGTH_SHORT).show();
                   Intent it=new Intent(StopAutoPaymentActivity.this,StopSucessedAutoPaymentActivity.class);
                   startActivity(it);
                   // Finishing here means going back from the success screen skips this
                   // confirmation and returns to the screen that opened it.
                   finish();

               }


                closeRequestDialog();
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });
    }
}
