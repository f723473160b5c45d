/*
 * Shows one year's medical-insurance account ("医保账户") as a pull-to-next layout of two models that
 * share one MedicalEntity. When the screen is created, the title is set to the device's current
 * year and that year's data is requested. Tapping the title opens a YearDialog. Its result renames
 * the title and requests the chosen year through the same getData path. Each response clears the
 * shared list, refills it and installs a new adapter.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.MedicalChartModel;
import com.ralvafen.jxCitizenHouse.core.entity.MedicalEntity;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.dialog.YearDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.MedicalChartDelegate;
import com.mingle.pulltonextlayout.adapter.PullToNextModelAdapter;
import com.mingle.pulltonextlayout.model.PullToNextModel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class MedicalChartActivity extends BaseActivity<MedicalChartDelegate> implements View.OnClickListener {

    /**
     * Replaced by a new instance on every response, not updated in place.
     */
    private PullToNextModelAdapter pullToNextModelAdapter;//适配器
    /**
     * After each response this holds exactly two models. It is cleared before refilling, so
     * repeated requests never stack pages.
     */
    private List<PullToNextModel> list;//数据源
    private YearDialog yearDialog;

    /**
     * Starts this screen from any Context. No extras are passed, so the year always comes from the
     * device clock.
     */
    public static void actionActivity(Context context) {
        Intent it = new Intent(context, MedicalChartActivity.class);
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        list = new ArrayList<>();
        Date date = new Date();
        // The "yyyy" pattern gives the four-digit year of the device clock, for example "2016".
        // The same string is used for the title and as the request parameter.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        mView.getTitle_center().setText(simpleDateFormat.format(date)+"医保账户");
        getData(simpleDateFormat.format(date));

        // Created once and shown from onClick. Its result listener reuses getData, so a chosen
        // year follows the same load path as the first request.
        yearDialog = new YearDialog(this);
        yearDialog.setListener(new YearDialog.OnResultListener() {
            @Override
            public void onResult(String year) {
                mView.getTitle_center().setText(year+"医保账户");
                getData(year);
            }
        });
    }

    /**
     * Shows a request dialog, then asks SocialBiz for the year's medical info. Both callbacks
     * close the dialog first.
     */
    private void getData(String year) {
        showRequestDialog("",true,true);
        SocialBiz.getMedicalInfo(this, year, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    MedicalEntity entity = data.getObjectData(MedicalEntity.class);
                    list.clear();
                    // Marks real data. The failure branch sets this flag to true on its
                    // placeholder.
                    entity.setNodata(false);
                    // Type 2 goes first and type 1 second, and both wrap the same entity.
                    list.add(new MedicalChartModel(2, entity));
                    list.add(new MedicalChartModel(1, entity));
                    pullToNextModelAdapter = new PullToNextModelAdapter(MedicalChartActivity.this, list);
                    mView.getPullToNextLayout().setAdapter(pullToNextModelAdapter);
                } else {
                    alert(data.getMessage());
                    // Failure path: after showing the server message, it builds a placeholder
                    // whose amounts are all zero, so the layout still shows two pages.
                    MedicalEntity entity = new MedicalEntity();
                    MedicalEntity.MedicalBean medicalBean = new MedicalEntity.MedicalBean();
                    MedicalEntity.SpendBean spendBean = new MedicalEntity.SpendBean();
                    medicalBean.setZhye("0");
                    medicalBean.setDnhre("0");
                    medicalBean.setLnhre("0");
                    medicalBean.setDnhre("0");
                    spendBean.setBczf(0);
                    spendBean.setGrxj(0);
                    spendBean.setSbzf(0.0);
                    spendBean.setZfy(0.0);
                    entity.setMedical(medicalBean);
                    entity.setSpend(spendBean);
                    entity.setNodata(true);
                    list.clear();
                    list.add(new MedicalChartModel(2, entity));
                    list.add(new MedicalChartModel(1, entity));
                    pullToNextModelAdapter = new PullToNextModelAdapter(MedicalChartActivity.this, list);
                    mView.getPullToNextLayout().setAdapter(pullToNextModelAdapter);
                }
            }

            // Only the dialog is closed here, so the pages from the previous load stay in place.
            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });
    }

    /**
     * Handles two view ids. title_left closes the screen and title_center opens the year dialog.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_center:
                yearDialog.show();
                break;
        }
    }
}
