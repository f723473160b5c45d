/*
 * Binds the views of R.layout.activity_medical for a medical-info screen whose presenter must be a
 * MedicalInfoActivity, and exposes them through getters. created() looks up each view and ties the
 * title bar to the presenter. bindEvent() then passes the left and right image views to
 * EventHelper.click with that presenter. The getters only return what created() stored, so they
 * yield null if called before it.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.MedicalEntity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.MedicalInfoActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.meetic.shuffle.Shuffle;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class MedicalDelegate extends AppDelegate{

    private TitleView mTitleView;

    private Shuffle mShuffle;

    private LinearLayout indicator;

    private TextView mYear;

    private ImageView mLeftImage, mRightImage;

    @Override
    public int getLayoutId() {
        return R.layout.activity_medical;
    }

    @Override
    public void created() {
        super.created();
        mTitleView = findViewById(R.id.mTitleView);
        // The cast requires the presenter to be a MedicalInfoActivity; any other presenter type
        // throws ClassCastException here.
        mTitleView.bindActivity((MedicalInfoActivity) mPresenter);

        mTitleView.setRightImage(R.mipmap.feiyong);

        mShuffle = findViewById(R.id.mShuffle);
        indicator = findViewById(R.id.indicator);
        mYear = findViewById(R.id.mYear);
        mLeftImage = findViewById(R.id.mLeftImage);
        mRightImage = findViewById(R.id.mRightImage);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();

        // Only mLeftImage and mRightImage are registered; the Shuffle, indicator and year views
        // are handed out through getters instead.
        EventHelper.click(mPresenter, mLeftImage, mRightImage);
    }

    public void setData(MedicalEntity bean){

    }


    public Shuffle getmShuffle() {
        return mShuffle;
    }

    public LinearLayout getIndicator() {
        return indicator;
    }

    public TextView getmYear() {
        return mYear;
    }

    public ImageView getmLeftImage() {
        return mLeftImage;
    }

    public ImageView getmRightImage() {
        return mRightImage;
    }

    public TitleView getmTitleView() {
        return mTitleView;
    }
}
