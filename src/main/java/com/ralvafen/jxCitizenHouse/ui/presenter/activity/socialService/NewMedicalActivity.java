/*
 * Shows one year's medical-insurance account in a ViewPager with two fragments, spend first and
 * account second, plus a two-dot page indicator. When the screen is created, the title is set to
 * the current year and that year is requested. Tapping the title opens YearDialog, whose result
 * renames the title and requests again. Every response, real or a zeroed placeholder, is
 * serialized to JSON with Gson and handed to both fragments under the key "json". The pager
 * adapter and the indicator dots are then rebuilt.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.FragmentEntity;
import com.ralvafen.jxCitizenHouse.core.entity.MedicalEntity;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.MyFragmentAdapter;
import com.ralvafen.jxCitizenHouse.ui.dialog.YearDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.fragment.MedicalSpendFragment;
import com.ralvafen.jxCitizenHouse.ui.presenter.fragment.MedicalAccountFragment;
import com.ralvafen.jxCitizenHouse.ui.view.activity.NewMedicalDelegate;
import com.google.gson.Gson;
import com.mingle.pulltonextlayout.model.PullToNextModel;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;

public class NewMedicalActivity extends BaseActivity<NewMedicalDelegate> implements View.OnClickListener {

    private List<PullToNextModel> list;
    /**
     * Created once in created and shown from onClick. Its listener feeds the chosen year back into
     * getData.
     */
    private YearDialog yearDialog;

    /**
     * Starts this screen with no extras, so the first year shown always comes from the device
     * clock.
     */
    public static void actionActiviy(Context context) {
        Intent intent = new Intent(context, NewMedicalActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        list = new ArrayList<>();

        Date date = new Date();
        // "yyyy" formats the device date as a four-digit year, for example "2016". It is used for
        // both the request and the title.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        getData(simpleDateFormat.format(date));
        mView.getTitle_center().setText(""+ simpleDateFormat.format(date)+"医保账户");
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
     * Shows a request dialog and loads the year. Success and failure both go on to build the
     * pager, so the screen always has two pages after a response.
     */
    private void getData(String year) {
        showRequestDialog("", true, true);
        SocialBiz.getMedicalInfo(this, year, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                MedicalEntity entity;

                // Success uses the parsed entity. Failure shows the message and builds a
                // placeholder with zero amounts and nodata set to true.
                if (data.isSuccess()) {
                    entity = data.getObjectData(MedicalEntity.class);
                } else {
                    alert(data.getMessage());
                    entity = new MedicalEntity();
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
                }

                //fragment
                List<FragmentEntity> mListFragmentEntity = new ArrayList<>();
                // The entity travels to the fragments as a JSON string in their arguments. Both
                // fragments receive the same Bundle instance.
                Gson gson = new Gson();
                String json = gson.toJson(entity);
                MedicalSpendFragment spendFragment = new MedicalSpendFragment();
                MedicalAccountFragment accountFragment = new MedicalAccountFragment();
                Bundle it = new Bundle();
                it.putString("json", json);
                spendFragment.setArguments(it);
                accountFragment.setArguments(it);
                // Labels "1" and "2" follow page order: spend is page 0 and account is page 1.
                mListFragmentEntity.add(getFragmentEntity(spendFragment, "1"));
                mListFragmentEntity.add(getFragmentEntity(accountFragment, "2"));

                // A new adapter is set on each response, and the current item is reset to 0 so
                // every load starts on the spend page.
                mView.getViewPager().setAdapter(new MyFragmentAdapter(NewMedicalActivity.this, mListFragmentEntity));
                mView.getViewPager().setCurrentItem(0);
                // With a limit of 2, both fragments stay alive while the user swipes between the
                // two pages.
                mView.getViewPager().setOffscreenPageLimit(2);// 默认显示几个View
                //添加指示点
                if (mView.getIndicator().getChildCount() != 0) {
                    mView.getIndicator().removeAllViews();
                }
                // Creates two dots, one per page. The first is highlighted to match the reset to
                // page 0.
                for (int i = 0; i < 2; i++) {
                    ImageView imageView = new ImageView(NewMedicalActivity.this);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.rightMargin = 15;
                    imageView.setLayoutParams(params);
                    if (i == 0) {
                        imageView.setBackgroundResource(R.mipmap.lanyuan);
                    } else {
                        imageView.setBackgroundResource(R.mipmap.huiyuan);
                    }
                    mView.getIndicator().addView(imageView);

                    // setOnPageChangeListener keeps a single listener, so each pass replaces the
                    // one set before it.
                    mView.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Highlights the dot whose index equals the selected page. For
                            // example, selecting page 1 gives dot 1 lanyuan and dot 0 huiyuan.
                            for (int i = 0; i < 2; i++) {
                                if (i == position) {
                                    mView.getIndicator().getChildAt(i).setBackgroundResource(R
                                            .mipmap.lanyuan);
                                } else {
                                    mView.getIndicator().getChildAt(i).setBackgroundResource(R.mipmap.huiyuan);
                                }

                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                // Only the dialog is closed, so the pages and dots from the previous load stay.
                closeRequestDialog();
            }
        });
    }


    /**
     * Wraps a fragment with its label into the FragmentEntity form that MyFragmentAdapter takes.
     */
    private FragmentEntity getFragmentEntity(Fragment f, String lebel) {
        FragmentEntity fe = new FragmentEntity();
        fe.setFragmentLabel(lebel);
        fe.setmFragment(f);
        return fe;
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
