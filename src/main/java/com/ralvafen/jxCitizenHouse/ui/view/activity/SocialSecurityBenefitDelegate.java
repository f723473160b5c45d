/*
 * Shows five tappable entries on the activity_social_security_benefit layout and leaves all tap
 * handling to the presenter. created looks up the entries, then binds a title bar that is kept
 * only as a local. bindEvent passes the presenter and the five entries to EventHelper.click. There
 * are no getters, so other code cannot reach these views through this class.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TextWithLeftAndRightImageView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class SocialSecurityBenefitDelegate extends AppDelegate{
    /**
     * 养老保险
     */
    private TextWithLeftAndRightImageView mPension;
    /**
     * 工伤保险
     */
    private TextWithLeftAndRightImageView mInjuryInsurance;
    /**
     * 生育保险
     */
    private TextWithLeftAndRightImageView mMaternityInsurance;
    /**
     * 失业保险
     */
    private TextWithLeftAndRightImageView mUnEmploymentInsurance;
    /**
     * 职工医疗保险
     */
    private TextWithLeftAndRightImageView mCountryInsurance;
    @Override
    public int getLayoutId() {
        return R.layout.activity_social_security_benefit;
    }

    @Override
    public void created() {
        mPension = findViewById(R.id.mPension);
        mInjuryInsurance = findViewById(R.id.mInjuryInsurance);
        mMaternityInsurance = findViewById(R.id.mMaternityInsurance);
        mUnEmploymentInsurance = findViewById(R.id.mUnEmploymentInsurance);
        mCountryInsurance = findViewById(R.id.mCountryInsurance);
        TitleView titleView = findViewById(R.id.title);
        // The presenter must be an Activity or this cast throws ClassCastException; the five
        // entries above are already looked up by then.
        titleView.bindActivity((Activity) mPresenter);
    }

    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter,
                mPension,
                mInjuryInsurance,
                mMaternityInsurance,
                mUnEmploymentInsurance,
                mCountryInsurance
                );
    }
}
