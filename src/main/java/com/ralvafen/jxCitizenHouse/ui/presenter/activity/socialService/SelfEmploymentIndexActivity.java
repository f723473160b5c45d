/*
 * Shows one of two pages in the delegate, picked by the "success" intent extra.
 * SelfEmploymentActivity sets "success" when the status shows approval; the pass page then loads,
 * the button is relabeled, and a click finishes the screen. Without the extra, the instruction
 * page loads and a click opens SelfEmploymentActivity. A non-empty extra other than "success"
 * loads no page, and clicks do nothing.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.SelfEmploymentIndexDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

public class SelfEmploymentIndexActivity extends BaseActivity<SelfEmploymentIndexDelegate> implements View.OnClickListener {


    private String success;  //办理成功标识


    public static void actionActivity(Context context) {

        if(LoginHelp.isLogin(context)){

            Intent it = new Intent(context, SelfEmploymentIndexActivity.class);
            context.startActivity(it);
        }else{

            LoginHelp.toLogin(context);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The dialog is closed right after the title is set, before any page loads.
        showRequestDialog("",true,true);
        mView.getTitle().setTitleText("自谋职业");
        closeRequestDialog();
        success=getIntent().getStringExtra("success");

        if(!TextUtils.isEmpty(success)){

            if(success.equals("success")){

                mView.setData("https://service.example/zmzy/pass.html");
                mView.getBtn_next().setText("返回");

            }
        }else{

            mView.setData("https://service.example/zmzy/instruction.html");
        }
    }

    @Override
    public void onClick(View view) {

        // Handles a click from any view the same way, because it does not check the view id.
        if(!TextUtils.isEmpty(success)){

            if(success.equals("success")){

                this.finish();

            }

        }else{
                Intent it=new Intent(this,SelfEmploymentActivity.class);
                startActivity(it);

        }



    }
}
