/*
 * Shows the signed-in user's credit evaluation as a gauge panel and sends the screen's buttons to
 * help, sub-score and search screens. created starts getData, whose callback parses the response
 * into the shared entity field and builds the panel. It then either closes the screen when the
 * score is "0" or hands a numeric score to intoViews. intoViews fills a SesameModel with five
 * bands from 0 to 1000 and inserts the panel as the first child of the main view. onClick reads
 * the same entity later, so the sub-score button only acts once a response has been parsed.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.haining;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.haining.InfoEvaluationEntity;
import com.ralvafen.jxCitizenHouse.core.http.HaiNingBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.popupWindow.CreditHelpPop;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.CreditInfoSearchDelegate;
import com.ralvafen.jxCitizenHouse.ui.view.activity.InfoShowDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.haining.SesameCreditPanel;
import com.ralvafen.jxCitizenHouse.ui.weight.haining.SesameItemModel;
import com.ralvafen.jxCitizenHouse.ui.weight.haining.SesameModel;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

public class InfoShowActivity extends BaseActivity<InfoShowDelegate> implements View.OnClickListener {
    private SesameCreditPanel panel;
    /**
     * Shared listener handed to the panel through setCallBack; it opens the same bottom help
     * popup, anchored on the mainView view, as the panel click and the help button do.
     */
    private SesameCreditPanel.CallBack callBack = new SesameCreditPanel.CallBack() {
        @Override
        public void callback() {
            CreditHelpPop creditHelpPop = new CreditHelpPop(InfoShowActivity.this, mView.findViewById(R.id.mainView));
            creditHelpPop.showFromBottom();
        }
    };
    /**
     * Null until the evaluation callback runs; onClick reads it to fill the four sub-score extras.
     */
    private InfoEvaluationEntity entity;

    /**
     * Opens the screen only for a logged-in user; otherwise it passes the context and a fixed code
     * string to LoginHelp.toLogin, and this screen is not started.
     */
    public static void actionActivity(Context context) {
        if (LoginHelp.isLogin(context)) {
            Intent it = new Intent(context, InfoShowActivity.class);
            context.startActivity(it);
        } else {
            LoginHelp.toLogin(context, "17126");
        }
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        //获取
        getData();
    }

    /**
     * Loads the evaluation for the stored account. A response whose code is not 0, or whose score
     * is missing or not a whole number, creates no panel and leaves the screen as it is.
     */
    private void getData() {
        Log.d("InfoShowActivity", PreferencesManger.getAccount(this));
        HaiNingBiz.getEvaluation(this, PreferencesManger.getAccount(this), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                Logger.d(data);
                Gson gson = new Gson();
                // The entity is assigned before its code is checked, so a parsed response with a
                // non-zero code still enables the sub-score button in onClick.
                entity = gson.fromJson(data.getResultData().toString(), InfoEvaluationEntity.class);
                if (entity.getCode() == 0) {
                    // The panel is built before the score is inspected, so intoViews can use it
                    // without a null check; when the score is "0" it is created but never added to
                    // the view.
                    panel = new SesameCreditPanel(InfoShowActivity.this);
                    panel.setCallBack(callBack);
                    //信用分为0表示没有信用报告
                    if ("0".equals(entity.getXyfs())) {
                        // Alerting and then finishing closes this screen, since there is no report
                        // to draw.
                        alert("系统暂无您的信用报告");
                        finish();
                    } else if (CreditInfoSearchDelegate.isNum(entity.getXyfs())) {
                        intoViews(Integer.parseInt(entity.getXyfs()));
                    }
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                alert(data.getMessage());
            }
        });
    }

    /**
     * Hides the no-data view and picks the assessment label from half-open bands. For example, 700
     * fails the three earlier tests, meets 650 <= 700 < 750 and gets the third label. The top band
     * includes 1000. A negative score or one above 1000 matches no branch, so setAssess is not
     * called.
     */
    private void intoViews(int integral) {
        mView.getmNoData().setVisibility(View.GONE);
        //有信用报告
        SesameModel model = new SesameModel();
        model.setHaving(true);
        model.setUserTotal(String.valueOf(integral));
        if (integral >= 0 && integral < 550) {
            model.setAssess("警告");
        } else if (integral >= 550 && integral < 650) {
            model.setAssess("信用轻度");
        } else if (integral >= 650 && integral < 750) {
            model.setAssess("信用正常");
        } else if (integral >= 750 && integral < 800) {
            model.setAssess("信用良好");
        } else if (integral >= 800 && integral <= 1000) {
            model.setAssess("信用优秀");
        }
        // The 0 to 1000 total matches the outer bounds of the band list built below.
        model.setTotalMin(0);
        model.setTotalMax(1000);
        model.setFirstText("");
        model.setTopText("");
        model.setFourText("");
        // Five contiguous bands are added in ascending order, each max equal to the next min:
        // 0-550, 550-650, 650-750, 750-800 and 800-1000.
        ArrayList<SesameItemModel> sesameItemModels = new ArrayList<>();
        SesameItemModel itemModel0 = new SesameItemModel();
        itemModel0.setArea("警告");
        itemModel0.setMin(0);
        itemModel0.setMax(550);
        sesameItemModels.add(itemModel0);

        SesameItemModel itemModel550 = new SesameItemModel();
        itemModel550.setArea("轻度");
        itemModel550.setMin(550);
        itemModel550.setMax(650);
        sesameItemModels.add(itemModel550);
        SesameItemModel itemModel650 = new SesameItemModel();

        itemModel650.setArea("正常");
        itemModel650.setMin(650);
        itemModel650.setMax(750);
        sesameItemModels.add(itemModel650);

        SesameItemModel itemModel750 = new SesameItemModel();
        itemModel750.setArea("良好");
        itemModel750.setMin(750);
        itemModel750.setMax(800);


        sesameItemModels.add(itemModel750);

        SesameItemModel itemModel800 = new SesameItemModel();
        itemModel800.setArea("优秀");
        itemModel800.setMin(800);
        itemModel800.setMax(1000);
        sesameItemModels.add(itemModel800);

        model.setSesameItemModels(sesameItemModels);
        panel.setDataModel(model);
        // A click on the panel itself opens the same help popup as the panel's own callback.
        panel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreditHelpPop creditHelpPop = new CreditHelpPop(InfoShowActivity.this, mView.findViewById(R.id.mainView));
                creditHelpPop.showFromBottom();
            }
        });
        // Index 0 places the panel ahead of the main view's existing children.
        mView.getmMainView().addView(panel,0);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.help: {
                CreditHelpPop creditHelpPop = new CreditHelpPop(this, mView.findViewById(R.id.mainView));
                creditHelpPop.showFromBottom();
                break;
            }
            // The four sub-scores come from the entity that getData stores when its callback runs;
            // until then, or when the request failed, the button does nothing.
            case R.id.mReading:
                if (entity == null) {
                    break;
                }
                // Passes the four sub-score values from the stored entity as string extras under
                // their field names for FourDimensionalActivity to read.
                Intent it = new Intent(this, FourDimensionalActivity.class);
                it.putExtra("sfnlfs", entity.getSfnlfs());
                it.putExtra("lynlfs", entity.getLynlfs());
                it.putExtra("gyhdfs", entity.getGyhdfs());
                it.putExtra("xyjcfs", entity.getXyjcfs());
                startActivity(it);
                break;
            case R.id.mSearch:
                CreditInfoSearchActivity.actionActivity(this);
                break;
        }
    }
}
