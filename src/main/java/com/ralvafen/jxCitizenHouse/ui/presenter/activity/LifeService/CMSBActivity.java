/*
 * Loan application screen: created calls getData, which shows a progress dialog, fetches the
 * user's name and code plus two option lists, and keeps the lists in fields. Tapping a picker
 * field opens IncomeSelectDialog over the matching list and records both the chosen label, shown
 * in the view, and its id, kept in a field. submit checks the form in order and posts phone,
 * address and the two chosen ids, closing the screen on success. The id fields stay empty until a
 * choice is made, which is exactly what submit tests.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.LifeService;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.CMSBEntity;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.LifeBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.dialog.IncomeSelectDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.CMSBDelegate;
import com.yanglaoClient.mvp.util.ValidateUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 民生银行小额贷款申请: loads the user's name/code, the loan sites (siteList, sent back as
 * loan_site_id) and the income bands (monthTypeList, sent back as loan_month_type_id), both picked
 * in IncomeSelectDialog, then submits the application.
 */
public class CMSBActivity extends BaseActivity<CMSBDelegate> implements View.OnClickListener {
    /**
     * Both lists start empty and are replaced whole when getData succeeds; until then the picker
     * taps do nothing.
     */
    private List<CMSBEntity.SiteListBean> incomeList = new ArrayList<>();
    private List<CMSBEntity.SiteListBean> stationList = new ArrayList<>();
    /**
     * Empty means nothing chosen yet; only the picker callbacks set these.
     */
    private String incomeId = "";
    private String stationId = "";

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        getData();
    }

    private void getData() {
        // Cancelable, so the user can get past the wait; the callbacks still call
        // closeRequestDialog when the response arrives.
        showRequestDialog("", true, true);
        LifeBiz.getBankInfo(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                // Closed first on both the success and failure paths so the dialog never outlives
                // the request.
                closeRequestDialog();
                if (data.isSuccess()) {
                    JSONObject result = data.getResultData();
                    mView.setUserData(result.optString("name"), result.optString("code"));
                    // On a failed response the lists keep their previous values, which are empty
                    // on the first load.
                    stationList = data.getArrayData("siteList", CMSBEntity.SiteListBean.class);
                    incomeList = data.getArrayData("monthTypeList", CMSBEntity.SiteListBean.class);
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.income:
                // 列表没取到时不弹选择框（空列表点确定会越界）
                if (incomeList.isEmpty()) {
                    break;
                }
                new IncomeSelectDialog(this, incomeList, new IncomeSelectDialog.OnResultListener() {
                    @Override
                    public void onResult(String text, String id) {
                        mView.getIncomeText().setText(text);
                        // The label shown and the id later sent both come from the same pick, so
                        // they stay in step.
                        incomeId = id;
                    }
                }).show();
                break;
            case R.id.station:
                if (stationList.isEmpty()) {
                    break;
                }
                new IncomeSelectDialog(this, stationList, new IncomeSelectDialog.OnResultListener() {
                    @Override
                    public void onResult(String text, String id) {
                        mView.getStationText().setText(text);
                        stationId = id;
                    }
                }).show();
                break;
            case R.id.submit:
                submit();
                break;
        }
    }

    private void submit() {
        String phone = mView.getPhone().getText().toString().trim();
        String address = mView.getAddress().getText().toString().trim();
        // Checks run in form order and stop at the first failure, so the user sees one message at
        // a time; e.g. a valid phone and address with no income picked shows only the income
        // prompt.
        if (!ValidateUtils.isMobile(phone)) {
            alert("请填写正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(address)) {
            alert("请填写单位或地址");
            return;
        }
        if (TextUtils.isEmpty(incomeId)) {
            alert("请选择月收入");
            return;
        }
        if (TextUtils.isEmpty(stationId)) {
            alert("请选择贷款网点");
            return;
        }
        // Not cancelable this time, so neither the back key nor an outside tap can close the
        // dialog while the submission runs.
        showRequestDialog("正在提交", false, false);
        // The station id is passed before the income id.
        LifeBiz.submitBankInfo(this, phone, address, stationId, incomeId, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    alert("申请已提交");
                    // The screen closes only on success; a rejected application keeps the form
                    // filled for another try.
                    finish();
                } else {
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
                // Unlike the error path in getData, a failed submit also shows the message to the
                // user.
                alert(data.getMessage());
            }
        });
    }
}
