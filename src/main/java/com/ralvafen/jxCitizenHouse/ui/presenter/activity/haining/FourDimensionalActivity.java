/*
 * Shows four sub-scores received in the launching Intent on a credit panel, plus a monthly
 * credit-score trend line fetched from the server. created calls fillView first, so the panel is
 * drawn from the extras before the network call returns. It then calls getData, whose callback
 * parses the result payload with Gson into LineDataEntity. Only when that entity's code is 0 does
 * intoViews fill the line chart and show the latest month's score. intoViews also picks one of
 * five colors by score band for the background, the line paint and the circle paint.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining;

import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.haining.LineDataEntity;
import com.ralvafen.jxCitizenHouse.core.http.HaiNingBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.FourDimensionalDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.haining.LineView;
import com.ralvafen.jxCitizenHouse.ui.weight.haining.SesameCreditPanel;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/*
 * 描述：四个维度
 */
public class FourDimensionalActivity extends BaseActivity<FourDimensionalDelegate> implements View.OnClickListener {

    /**
     * Raw score read from the "sfnlfs" extra; fillView divides it by 300 before giving it to the
     * panel.
     */
    private double compliance;

    /**
     * Raw score read from the "lynlfs" extra; scaled by 1/250 for the panel.
     */
    private double contractual;

    /**
     * Raw score read from the "gyhdfs" extra; scaled by 1/150 for the panel.
     */
    private double charitable; //社会公益

    /**
     * Raw score read from the "xyjcfs" extra; scaled by 1/300 for the panel.
     */
    private double basisCredit;

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // Must come before any use of the four fields; it throws if an extra is absent
        // (parseDouble of null) or is not numeric, which ends creation before getData runs.
        fillView();
        getData();
    }

    /**
     * 方法描述：加载网络数据
     */
    private void getData() {
        // No loading dialog is opened for this request, so onError only needs to alert.
        HaiNingBiz.getLine(FourDimensionalActivity.this, PreferencesManger.getAccount(FourDimensionalActivity.this),
                new MyRequestClient.Callback<NetBaseBean>() {
                    @Override
                    public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                        Gson gson = new Gson();
                        // The payload is parsed from getResultData's string form, whatever the
                        // outer response's success flag is; the inner code then decides what is
                        // shown.
                        LineDataEntity swjdInfo = gson.fromJson(data.getResultData().toString(), LineDataEntity.class);
                        // Only a code of 0 reaches intoViews; any other code leaves the trend line
                        // and score text untouched.
                        if (swjdInfo.getCode() != 0) {
                            data.getMessage();
                        } else {
                            intoViews(swjdInfo);
                        }
                    }

                    @Override
                    public void onError(NetBaseBean data) {
                        alert(data.getMessage());
                    }
                });

    }

    /**
     * 方法描述：填充数据
     */
    private void fillView() {
        compliance = Double.parseDouble(getIntent().getStringExtra("sfnlfs"));
        contractual = Double.parseDouble(getIntent().getStringExtra("lynlfs"));
        charitable = Double.parseDouble(getIntent().getStringExtra("gyhdfs"));
        basisCredit = Double.parseDouble(getIntent().getStringExtra("xyjcfs"));
        // Each raw score becomes a ratio of its maximum, passed in the order basis, contractual,
        // charitable, compliance; for example an xyjcfs of "150" gives 150 / 300 = 0.5.
        mView.getSesameCreditView().setData(basisCredit / 300, contractual / 250, charitable / 150, compliance / 300);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Builds two parallel lists, month labels and integer scores, in server order. The last
     * entry's score is both shown as text and used to choose the color band. With an empty list,
     * creditScore stays 0 and the lowest band is used. A non-integer xyfs makes Integer.parseInt
     * throw.
     */
    private void intoViews(LineDataEntity swjdInfo) {
        ArrayList<Integer> creditScoreMounth = new ArrayList<>();
        ArrayList<String> monthList = new ArrayList<>();
        int creditScore = 0;
        List<LineDataEntity.XyqsListBean> xyqsList = swjdInfo.getXyqsList();

        for (int i = 0; i < xyqsList.size(); i++) {
            monthList.add(xyqsList.get(i).getMonth());
            creditScoreMounth.add(Integer.parseInt(xyqsList.get(i).getXyfs()));
            // Only the final element, taken as the latest month, sets the displayed score.
            if (i == xyqsList.size() - 1) {
                mView.getScore().setText(xyqsList.get(i).getXyfs());
                creditScore = Integer.parseInt(xyqsList.get(i).getXyfs());
            }
        }
        mView.getNoData().setVisibility(swjdInfo.getCode() == 0 ? View.GONE : View.VISIBLE);
        mView.getmLineView().setBottomTextList(monthList);
        mView.getmLineView().setDataList(creditScoreMounth);
        mView.getmLineView().setIsHaving(swjdInfo.getCode() == 0);
        // Bands are under 550, 550–649, 650–749, 750–799 and 800 or more. For example, a last
        // score of 720 fails the first two tests and takes thirdColor for the background, the line
        // and the big circle.
        if (creditScore < 550) {
            mView.getmViewBg().setBackgroundColor(SesameCreditPanel.startGradientColor);
            mView.getmLineView().linePaint.setColor(SesameCreditPanel.startGradientColor);
            mView.getmLineView().bigCirPaint.setColor(SesameCreditPanel.startGradientColor);
        } else if (creditScore >= 550 && creditScore < 650) {
            mView.getmViewBg().setBackgroundColor(SesameCreditPanel.secondColor);
            mView.getmLineView().linePaint.setColor(SesameCreditPanel.secondColor);
            mView.getmLineView().bigCirPaint.setColor(SesameCreditPanel.secondColor);
        } else if (creditScore >= 650 && creditScore < 750) {
            mView.getmViewBg().setBackgroundColor(SesameCreditPanel.thirdColor);
            mView.getmLineView().linePaint.setColor(SesameCreditPanel.thirdColor);
            mView.getmLineView().bigCirPaint.setColor(SesameCreditPanel.thirdColor);
        } else if (creditScore >= 750 && creditScore < 800) {
            mView.getmViewBg().setBackgroundColor(SesameCreditPanel.fourthColor);
            mView.getmLineView().linePaint.setColor(SesameCreditPanel.fourthColor);
            mView.getmLineView().bigCirPaint.setColor(SesameCreditPanel.fourthColor);
        } else {
            mView.getmViewBg().setBackgroundColor(SesameCreditPanel.endGradientColor);
            mView.getmLineView().linePaint.setColor(SesameCreditPanel.endGradientColor);
            mView.getmLineView().bigCirPaint.setColor(SesameCreditPanel.endGradientColor);
        }
        // Both charts are made visible only after their data and colors are set.
        mView.getSesameCreditView().setVisibility(View.VISIBLE);
        mView.getmLineView().setVisibility(View.VISIBLE);
    }
}
