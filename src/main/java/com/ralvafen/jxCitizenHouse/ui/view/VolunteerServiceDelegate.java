/*
 * Binds the volunteer service screen: it looks up the title bar and the number view, ties the
 * title to the hosting VolunteerServiceActivity, and fills in the service time when setData is
 * called.
 */
package com.ralvafen.jxCitizenHouse.ui.view;

import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.VolunteerServiceActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.util.core.StringUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

public class VolunteerServiceDelegate extends AppDelegate {
    private TitleView mTitleView;
    private TextView mNum;

    @Override
    public int getLayoutId() {
        return R.layout.activity_volunteer_service;
    }

    @Override
    public void created() {
        super.created();
        mTitleView = findViewById(R.id.mTitleView);
        mTitleView.bindActivity((VolunteerServiceActivity)mPresenter);
        mNum = findViewById(R.id.num);
    }

    /**
     * Values that StringUtils.isEmpty rejects are skipped, leaving the text already shown.
     */
    public void setData(String serviceTime) {
        if (!StringUtils.isEmpty(serviceTime)){
            mNum.setText(serviceTime);
        }
    }
}
