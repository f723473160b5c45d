/*
 * Fetches the user's housing fund loan as soon as the screen is created and fills the loan fields
 * from the nested DataBean. The content layout is shown only when the record has a non-empty card
 * number; otherwise an empty view takes its place. A failed result shows the server's message, and
 * a network error only closes the progress dialog.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.HouseFundLoanEntity;
import com.ralvafen.jxCitizenHouse.core.http.PublicStuffBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.ProvidentFundLoanDelegate;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.io.IOException;

import org.json.JSONException;

public class ProvidentFundLoanActivity extends BaseActivity<ProvidentFundLoanDelegate>
{
    /**
     * No login check is made here, so the caller must have checked login first.
     */
    public static void actionProvidentFundLoanActivity(Context context)
    {
        Intent it = new Intent(context, ProvidentFundLoanActivity.class);
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance)
    {
        showRequestDialog("", true, true);
        PublicStuffBiz.getHouseFundLoan(this, new MyRequestClient.Callback<NetBaseBean>()
        {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException
            {
                closeRequestDialog();
                if (data.isSuccess())
                {
                    // The response is mapped to HouseFundLoanEntity, and only its nested DataBean
                    // is passed on for display.
                    HouseFundLoanEntity houseFundLoanEntity = data.getObjectData(HouseFundLoanEntity.class);
                    setData(houseFundLoanEntity.getData());
                }
                else
                {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data)
            {
                closeRequestDialog();
            }
        });
    }

    private void setData(HouseFundLoanEntity.DataBean houseFundLoanEntity)
    {
        // A non-empty card number decides whether there is a loan to show; otherwise the content
        // is hidden and the empty view is shown.
        if (!StringUtils.isEmpty(houseFundLoanEntity.getCard_id())){
            mView.getmEmptyView().setVisibility(View.GONE);
            mView.getmContentLayout().setVisibility(View.VISIBLE);
            mView.getBorrowerNumber().setData(houseFundLoanEntity.getBorrowerNumber());
            // The amount is turned into text with String.valueOf, while the other fields are set
            // as they come.
            mView.getGrantAmount().setData(String.valueOf(houseFundLoanEntity.getGrantAmount()));
            mView.getGrantDate().setData(houseFundLoanEntity.getGrantDate());
            mView.getHouseaddress().setData(houseFundLoanEntity.getHouseaddress());
            mView.getLoanbank().setData(houseFundLoanEntity.getLoanbank());
            mView.getLoanRequestNumber().setData(houseFundLoanEntity.getLoanRequestNumber());
            mView.getLoanterm().setData(houseFundLoanEntity.getLoanterm());
            mView.getSpouseCard_id().setData(houseFundLoanEntity.getSpouseCard_id());
            mView.getSpousename().setData(houseFundLoanEntity.getSpousename());
            mView.getSpousenumber().setData(houseFundLoanEntity.getSpousenumber());
            mView.getName().setText(houseFundLoanEntity.getName());
            // The card number is masked just as on the fund information screen.
            mView.getCard_id().setText(replaceStringMiddleNumber(houseFundLoanEntity.getCard_id()));
            mView.getmLoanBalance().setData(houseFundLoanEntity.getLoanbalance());
        } else {
            mView.getmEmptyView().setVisibility(View.VISIBLE);
            mView.getmContentLayout().setVisibility(View.GONE);
        }

    }

    /**
     * Keeps the first 6 and last 4 characters of an 18-character string and puts 8 asterisks in
     * between, so "ABCDEF12345678WXYZ" becomes "ABCDEF********WXYZ". Any other length, or null,
     * yields "数据异常".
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
