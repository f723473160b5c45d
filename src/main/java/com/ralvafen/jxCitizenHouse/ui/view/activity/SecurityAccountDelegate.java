/*
 * Shows two tappable directory entries on the activity_security_account layout, with their labels
 * and icons set by setData. created runs the base setup, binds the title bar and looks up both
 * entries. bindEvent then hands them to EventHelper.click together with the presenter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SecurityAccountActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.HomeDirectoryView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class SecurityAccountDelegate extends AppDelegate {


    /**
     * 标题栏
     */
    private TitleView mTitleView;
    /**
     * 养老账户
     */
    private HomeDirectoryView mPension;
    /**
     * 医保账户
     */
    private HomeDirectoryView mMedical;

    @Override
    public int getLayoutId() {
        return R.layout.activity_security_account;
    }

    @Override
    public void created() {
        super.created();

        mTitleView = findViewById(R.id.mTitleView);
        // The cast ties this delegate to SecurityAccountActivity; any other presenter throws
        // ClassCastException here.
        mTitleView.bindActivity(((SecurityAccountActivity) mPresenter));

        mPension = findViewById(R.id.mPension);
        mMedical = findViewById(R.id.mMedical);


    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(mPresenter,
                mPension,
                mMedical);
    }

    /**
     * Must run after created, since both entries are null before it. Each call sets the same fixed
     * label and icon again.
     */
    public void setData() {
        mPension.setData("养老账户", R.mipmap.yanglaozhanghu);
        mMedical.setData("医保账户", R.mipmap.yibaozhanghu);
    }

}
