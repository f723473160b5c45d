/*
 * Serves two screens from one activity, selected by the BankName extra. In both modes the activity
 * shows a loading dialog and asks CitizenCardBiz.getBankList for sites under that name. On success
 * it passes the siteList array to the view. In bank-list mode a row tap opens this activity again
 * with the tapped bank's name.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.citizenCard.BankEntity;
import com.ralvafen.jxCitizenHouse.core.http.CitizenCardBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.view.activity.BankStationDelegate;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;

/**
 * 类名：BankStationActivity
 * 功能：银行网点
 */

public class BankStationActivity extends BaseActivity<BankStationDelegate> implements AdapterView.OnItemClickListener {

    /**
     * An empty or missing bankName opens the bank list. A non-empty one opens that bank's
     * stations.
     */
    public static void actionActivity(Context context, String bankName) {
        // created and onItemClick read the same "BankName" key, so the key must stay identical in
        // all three places.
        Intent it = new Intent(context, BankStationActivity.class);
        it.putExtra("BankName", bankName);
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // The request is sent even when no name was passed; bankName may then be null or empty.
        getBankData(getIntent().getStringExtra("BankName"));

        // Only the station screen gets a title from the extra; the bank-list screen keeps its
        // default title.
        if (!StringUtils.isEmpty(getIntent().getStringExtra("BankName"))) {
            mView.getTitleView().setTitleText(getIntent().getStringExtra("BankName"));
        }

    }

    private void getBankData(final String bankName) {
        showRequestDialog("", true, true);
        CitizenCardBiz.getBankList(this, bankName, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                // An unsuccessful response only closes the dialog, which leaves the list empty.
                if (data.isSuccess()) {
                    List<BankEntity> list = data.getArrayData("siteList", BankEntity.class);
                    // The second argument is true in bank-list mode, which tells the view how to
                    // present the rows.
                    mView.setData(list, StringUtils.isEmpty(bankName));
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                // Failure closes the dialog without any retry or message.
                closeRequestDialog();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps are handled only in bank-list mode. On a station screen they do nothing, so at most
        // one extra level of screens opens.
        if (StringUtils.isEmpty(getIntent().getStringExtra("BankName"))) {
            actionActivity(BankStationActivity.this, mView.getAdapter().getItem(position).getBank_name());
        }
    }
}
