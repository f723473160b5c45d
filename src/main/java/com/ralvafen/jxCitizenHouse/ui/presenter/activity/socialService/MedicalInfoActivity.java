/*
 * Shows one year's medical-insurance figures as a shuffle-card stack with a three-dot indicator.
 * Left and right arrow images step the year within 2000 to 2016. When the screen is created, it
 * requests 2016 and sets the arrow images, and the right title image opens a web page built from
 * the stored account in NewsDetailActivity. Each arrow tap adjusts the year, refreshes both arrow
 * images and requests again. Every response, success or failure, goes through intoViews, which
 * installs a new ShuffleAdapter.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.MedicalEntity;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.SocialBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.ShuffleAdapter;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.MedicalDelegate;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.meetic.dragueur.Direction;
import com.meetic.dragueur.DraggableView;
import com.meetic.shuffle.Shuffle;

import java.io.IOException;

import org.json.JSONException;

public class MedicalInfoActivity extends BaseActivity<MedicalDelegate> implements View.OnClickListener {
    /**
     * Replaced by a new instance on each response.
     */
    private ShuffleAdapter adapter;

    /**
     * The selected year, kept within 2000 to 2016 by onClick. It starts at 2016 to match the first
     * request in created.
     */
    private int year = 2016;

    public static void actionMedicalInfoActivity(Context context) {
        Intent it = new Intent(context, MedicalInfoActivity.class);
        context.startActivity(it);
    }


    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // The literal "2016" must agree with the field's starting value. Otherwise the first cards
        // and the arrow state would describe different years.
        getData("2016");
        changeYear();

        mView.getmTitleView().setRightImageOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the stored account as pCode, so the page opens for the user who is logged
                // in.
                String url = "https://smzj.example/ebao/login/toPage.htm?pCode=" + PreferencesManger.getAccount(MedicalInfoActivity.this) + "&toView=fytj";
                NewsDetailActivity.actionNewsDetailActivity(MedicalInfoActivity.this, url);
            }
        });
    }


    /**
     * Shows a request dialog and loads the given year. Both outcomes are handed to intoViews.
     */
    private void getData(final String year) {
        showRequestDialog("", true, true);
        SocialBiz.getMedicalInfo(this, year, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    MedicalEntity entity = data.getObjectData(MedicalEntity.class);
                    intoViews(entity);
                } else {
                    alert(data.getMessage());
                    // On failure, a bare MedicalEntity with no fields set is passed on after the
                    // server message is shown.
                    MedicalEntity entity = new MedicalEntity();
                    intoViews(entity);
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
            case R.id.mLeftImage:
                // At the lower bound the year does not change, but changeYear and getData still
                // run. For example, at 2000 a tap re-requests "2000".
                if (year > 2000) {
                    year = year - 1;
                    mView.getmYear().setText(year + "年度");
                }
                changeYear();
                getData(String.valueOf(year));
                break;
            case R.id.mRightImage:
                // This mirrors the left arrow with an upper bound of 2016. At 2016 a tap
                // re-requests "2016" and the year label is not rewritten.
                if (year < 2016) {
                    year = year + 1;
                    mView.getmYear().setText(year + "年度");
                }
                changeYear();
                getData(String.valueOf(year));
                break;
        }
    }

    /**
     * Picks one of two images for each arrow. The left arrow switches when year is 2000 or less
     * and the right arrow when year is 2016 or more.
     */
    private void changeYear() {
        if (year <= 2000) {
            mView.getmLeftImage().setImageResource(R.mipmap.shangyinianbukedian);
        } else {
            mView.getmLeftImage().setImageResource(R.mipmap.shangyinian);
        }
        if (year >= 2016) {
            mView.getmRightImage().setImageResource(R.mipmap.xiayinianbukedian);
        } else {
            mView.getmRightImage().setImageResource(R.mipmap.xiayinian);
        }
    }

    private void intoViews(MedicalEntity entity) {
        //添加指示点
        if (mView.getIndicator().getChildCount() == 0) {
            for (int i = 0; i < 3; i++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                params.rightMargin = 20;
                imageView.setLayoutParams(params);
                // The first dot starts highlighted because the stack opens on position 0.
                if (i == 0) {
                    imageView.setBackgroundResource(R.mipmap.lanyuan);
                } else {
                    imageView.setBackgroundResource(R.mipmap.huiyuan);
                }
                mView.getIndicator().addView(imageView);
            }
        }

        //设置适配器
        adapter = new ShuffleAdapter(entity);
        // The adapter is built from the latest entity, so the cards show the year just loaded.
        mView.getmShuffle().setShuffleAdapter(adapter);

        mView.getmShuffle().addListener(new Shuffle.Listener() {
            @Override
            public void onViewChanged(int position) {
                // Positions wrap onto the three dots. For example, position 4 gives 4 % 3 = 1, so
                // the second dot is highlighted and the other two are reset.
                int pos = position % 3;
                for (int i = 0; i < 3; i++) {
                    if (i == pos) {
                        mView.getIndicator().getChildAt(i).setBackgroundResource(R.mipmap.lanyuan);
                    } else {
                        mView.getIndicator().getChildAt(i).setBackgroundResource(R.mipmap.huiyuan);
                    }
                }
            }

            @Override
            public void onViewScrolled(DraggableView draggableView, float v, float v1) {

            }

            @Override
            public void onViewExited(DraggableView draggableView, Direction direction) {

            }

            // Both scroll callbacks only write debug logs under the tag "TAG".
            @Override
            public void onScrollStarted() {
                Log.d("TAG", "onScrollStarted");
            }

            @Override
            public void onScrollFinished() {
                Log.d("TAG", "onScrollFinished");
            }
        });
    }
}
