/*
 * Confirms a family member entry before it is sent. actionActivity passes name, ID card, relation
 * code, phone and an optional xh as extras, and created reads them back and shows name, ID and
 * phone. On confirm, the entry goes through PersonalBiz.addContract, with or without xh. On
 * success it broadcasts FamilyAddActivityFinish so the entry form closes, broadcasts
 * "family_refresh" so listeners reload, and finishes itself. On failure it shows the server
 * message and stays open.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.personal.PersonalBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.AddMemberInfoSureDelegate;

import java.io.IOException;

import org.json.JSONException;

public class AddMemberInfoSure extends BaseActivity<AddMemberInfoSureDelegate> implements View.OnClickListener {

    private String userName;
    private String idCard;
    private String relation;
    private String phone;
    private String xh;

    /**
     * The extra keys here must match the ones read in created. The relative argument carries the
     * numeric relation code, such as "2" for a spouse, not the label.
     */
    public static void actionActivity(Context context, String name, String idCard, String relative, String phone,String xh) {
        Intent intent = new Intent(context, AddMemberInfoSure.class);
        intent.putExtra("userName", name);
        intent.putExtra("idCard", idCard);
        intent.putExtra("relation", relative);
        intent.putExtra("phone", phone);
        intent.putExtra("xh",xh);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle savedInstanceState) {
        userName = getIntent().getStringExtra("userName");
        idCard = getIntent().getStringExtra("idCard");
        relation = getIntent().getStringExtra("relation");
        phone = getIntent().getStringExtra("phone");
        // xh is null when the form was opened without one, which sends the confirm tap down the
        // plain add path.
        xh = getIntent().getStringExtra("xh");
        mView.getInfo_name().setText(userName);
        mView.getInfo_identity().setText(idCard);
        // The relation code is kept only for the request and is not shown.
        mView.getInfo_phone().setText(phone);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_modify:
                // Going back just finishes, and the form below keeps what the user typed.
                finish();
                break;
            case R.id.sure_sure:
                // A non-empty xh takes the rebind path, which also sends xh to
                // PersonalBiz.addContract so that the record is renewed rather than added again.
                if (xh != null && !xh.equals("")){
                    ReBindContract(userName, idCard, relation, phone);
                }else {
                    addContract(userName, idCard, relation, phone);
                }


                break;
        }
    }
    /**
     * Same request and success handling as addContract, except that xh is passed, and it opens no
     * request dialog of its own.
     */
    private void ReBindContract(String userName, String idCard, String relative, String phone){
        PersonalBiz.addContract(this, userName, idCard, relative, phone, xh, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if(data.isSuccess()) {
                    // FamilyAddActivity registers a receiver for this action and finishes on it,
                    // so both screens close together.
                    Intent closeIntent = new Intent(FamilyAddActivity.FamilyAddActivityFinish);
                    sendBroadcast(closeIntent);
                    // Any receiver listening for "family_refresh" gets a cue to reload the family
                    // list.
                    Intent intent = new Intent("family_refresh");
                    sendBroadcast(intent);

                    finish();
                }else{
                    // The server's message is shown and the screen stays open, so the user can go
                    // back and edit.
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });

    }
    private void addContract(String userName, String idCard, String relative, String phone) {
        // The dialog is closed both in callback and in onError, so it does not stay up after
        // either outcome.
        showRequestDialog("", true, true);
        // A null xh makes this request a new addition rather than a rebind.
        PersonalBiz.addContract(this, userName, idCard, relative, phone, null, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if(data.isSuccess()) {
                    Intent closeIntent = new Intent(FamilyAddActivity.FamilyAddActivityFinish);
                    sendBroadcast(closeIntent);
                    Intent intent = new Intent("family_refresh");
                    sendBroadcast(intent);

                    finish();
                }else{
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
