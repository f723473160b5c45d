/*
 * Fetches the user's housing fund account as soon as the screen is created and shows it in
 * labelled fields. The response's "data" value is a JSON string that Gson parses into a
 * FundInfoEntity. setData then copies each field into the view, masking the card number and
 * converting numeric values to text. A failed result shows the server's message, and a network
 * error only closes the dialog.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.FundInfoEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.ProvidentFundInfoDelegate;
import com.google.gson.Gson;

import java.io.IOException;

import org.json.JSONException;

public class ProvidentFundInfoActivity extends BaseActivity<ProvidentFundInfoDelegate> {
    /**
     * No login check is made here, so callers are expected to have done it.
     */
    public static void actionProvidentFundInfoActivity(Context context) {
        Intent it = new Intent(context, ProvidentFundInfoActivity.class);
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        showRequestDialog("", true, true);
        PublicStuffBiz.getHouseFund(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    // The "data" value is read as a string and parsed a second time with Gson.
                    FundInfoEntity fundInfoEntity = new Gson().fromJson(data.getResultData().getString("data"), FundInfoEntity.class);
                    setData(fundInfoEntity);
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

    private void setData(FundInfoEntity fundInfoEntity) {
        // The payment date and the personal balance are the two values drawn in the blue highlight
        // colour.
        mView.getPaymentdate().setDataColor(ContextCompat.getColor(this,R.color.basic_info_top_blue));
        mView.getPaymentdate().setData(fundInfoEntity.getPaymentdate());
        mView.getAccount().setData(fundInfoEntity.getAccount());
        // The card number is shown masked, never in full.
        mView.getCard_id().setText(replaceStringMiddleNumber(fundInfoEntity.getCard_id()));
        mView.getName().setText(fundInfoEntity.getName());
        mView.getPaymentamount().setData(String.valueOf(fundInfoEntity.getPaymentamount()));
        mView.getPaymentstatus().setData(String.valueOf(fundInfoEntity.getPaymentstatus()));
        mView.getPersonalbalance().setData(String.valueOf(fundInfoEntity.getPersonalbalance()));
        mView.getPersonalbalance().setDataColor(ContextCompat.getColor(this,R.color.basic_info_top_blue));
        mView.getUnitaccount().setData(fundInfoEntity.getUnitaccount());
        mView.getUnitname().setData(fundInfoEntity.getUnitname());
        mView.getWagebase().setData(String.valueOf(fundInfoEntity.getWagebase()));
    }

    /**
     * Replaces the first four characters with "****": "12345678" becomes "****5678", and exactly
     * four characters become "****". Anything shorter, or null, gives "数据异常".
     */
    private String replaceStringFrontFourNumber(@NonNull String prototype){
        String s ;
        if (prototype != null && prototype.length() >= 4){
            String temp = prototype.substring(4,prototype.length());
            s = "****"+temp;
        }else {
            s = "数据异常";
        }

        return s;
    }

    /**
     * Only an 18-character string is masked: the first 6 and last 4 characters are kept, and 8
     * asterisks stand for the middle, so "ABCDEF12345678WXYZ" becomes "ABCDEF********WXYZ". Any
     * other length, or null, gives "数据异常".
     */
    private String replaceStringMiddleNumber(@NonNull String prototype){
        String s ;
        if (prototype != null && prototype.length() == 18){
            String temp1 = prototype.substring(0,6);
            String temp2 = prototype.substring(prototype.length()-4,prototype.length());
            s = temp1+"********"+temp2;
        }else {
            s = "数据异常";
        }

        return s;
    }
}
