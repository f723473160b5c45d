/*
 * Shows two collapsible sections of court records for the signed-in account. initData opens a
 * dialog and calls HaiNingBiz.getCourtInfo. On success, each section header gets this activity as
 * its click listener only when its list (sxzxList for the first, xsajList for the second) has
 * entries. The first entry of each non-empty list is written into that section's text views.
 * onClick flips the isClosed flags to expand or collapse each section and swap its arrow icon.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.haining.CourtInfo;
import com.ralvafen.jxCitizenHouse.core.http.HaiNingBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.InfoFromCourtDelegate;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class InfoFromCourtActivity extends BaseActivity<InfoFromCourtDelegate> implements View.OnClickListener {

    /**
     * True while the first section is collapsed; the next tap on rl_parent1 expands it. isClosed2
     * plays the same role for the second section.
     */
    private boolean isClosed1 = true;
    private boolean isClosed2 = true;
    private List<String> parent = null;
    /**
     * The xsajList from the latest successful response, kept so its first entry can fill the
     * second section.
     */
    private List<CourtInfo.XsajListBean> xsajs;

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, InfoFromCourtActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle bundle) {
        initData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_parent1:
                // Expanding shows the detail layout with the xxjt icon; collapsing hides it with
                // GONE and restores the xsjt icon, then the flag is flipped for the next tap.
                if (isClosed1) {
                    mView.getImageView1().setImageResource(R.mipmap.xxjt);
                    mView.getLl_parent1().setVisibility(View.VISIBLE);
                    isClosed1 = false;
                } else {
                    mView.getImageView1().setImageResource(R.mipmap.xsjt);
                    mView.getLl_parent1().setVisibility(View.GONE);
                    isClosed1 = true;
                }
                break;
            case R.id.rl_parent2:
                if (isClosed2) {
                    mView.getImageView2().setImageResource(R.mipmap.xxjt);
                    mView.getLl_parent2().setVisibility(View.VISIBLE);
                    isClosed2 = false;
                } else {
                    mView.getImageView2().setImageResource(R.mipmap.xsjt);
                    mView.getLl_parent2().setVisibility(View.GONE);
                    isClosed2 = true;
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            default:

                break;
        }
    }

    public void initData() {
        showRequestDialog("",true,true);
        parent = new ArrayList<>();
        parent.add(getString(R.string.nofaith_string_parent_1));
        parent.add(getString(R.string.nofaith_string_parent_2));

        // The callback closes the dialog first, so it is dismissed on both paths; a response
        // flagged unsuccessful falls through without any message.
        HaiNingBiz.getCourtInfo(this, PreferencesManger.getAccount(this), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    CourtInfo courtInfo = data.getObjectData(CourtInfo.class);
                    xsajs = courtInfo.getXsajList();
                    //有数据时才响应点击
                    if (xsajs.size() == 0) {
                        mView.getRl_parent2().setOnClickListener(null);
                    } else {
                        mView.getRl_parent2().setOnClickListener(InfoFromCourtActivity.this);
                    }
                    // Header 1 is tied to sxzxList the same way header 2 is tied to xsajList, so
                    // an empty list leaves that header without this listener.
                    if (courtInfo.getSxzxList().size() == 0) {
                        mView.getRl_parent1().setOnClickListener(null);
                    } else {
                        mView.getRl_parent1().setOnClickListener(InfoFromCourtActivity.this);
                    }

                    // Only index 0 is shown; if xsajList holds three cases, the later two are
                    // never displayed.
                    if (xsajs.size() > 0 && xsajs != null) {
                        mView.getTv_content1().setText(xsajs.get(0).getZzm());
                        mView.getTv_sj1().setText(xsajs.get(0).getLasj());
                        mView.getTv_cf().setText(xsajs.get(0).getPcqk());
                        mView.getTv_dw().setText(xsajs.get(0).getSlfy());
                    }
                    // Fills the first section from the first sxzxList entry, which covers the
                    // basis, filing time, court and the ydf and ylx fields.
                    if (courtInfo.getSxzxList().size() > 0 && courtInfo.getSxzxList() != null) {
                        mView.getTv_nr().setText(courtInfo.getSxzxList().get(0).getZxyj());
                        mView.getTv_sj().setText(courtInfo.getSxzxList().get(0).getLasj());
                        mView.getTv_fbdw().setText(courtInfo.getSxzxList().get(0).getZxfy());
                        mView.getTv_ydf().setText(courtInfo.getSxzxList().get(0).getYdf());
                        mView.getTv_ylx().setText(courtInfo.getSxzxList().get(0).getYlx());
                    }
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
                alert(data.getMessage());
            }
        });
    }
}
