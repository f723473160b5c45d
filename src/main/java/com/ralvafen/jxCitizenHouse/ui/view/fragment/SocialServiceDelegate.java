/*
 * Fills the social-service grid of sixteen FunctionView tiles. created() looks up each tile by id,
 * setData(Context) gives each a label and an icon, and bindEvent() runs the base bindEvent() and
 * then registers all sixteen with EventHelper.click alongside the presenter. Both bindEvent() and
 * setData() dereference the fields, so created() must have run before either; a tile added to the
 * layout needs a field, a lookup, a setData() call and a place in the click list.
 */
package com.ralvafen.jxCitizenHouse.ui.view.fragment;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.FunctionView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class SocialServiceDelegate extends AppDelegate {

    private FunctionView
            mBasicInformation, mPaymentDetails, mSocialSecurityBenefits, mSocialSecurityAccount, mSocialSecurityConsultants,
            mSocialSecurityProcess, mHealthInsuranceDirectory, mHospitals, mQueue, mDrugstore, mSocialSecurityScanning, mOnlineBuyMedicines, mPoliciesRegulations,
            mSocialTips, mCalculator,mComment;

    @Override
    public int getLayoutId() {
        return R.layout.main_social_service_layout;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // The click list has its own order, unlike created() and the field declarations; each of
        // the sixteen tiles appears exactly once, so a tile added elsewhere must also be added
        // here.
        EventHelper.click(mPresenter, mBasicInformation, mSocialSecurityProcess, mPaymentDetails, mSocialSecurityScanning, mHealthInsuranceDirectory,
                mSocialSecurityAccount, mHospitals, mDrugstore, mPoliciesRegulations, mSocialSecurityBenefits, mSocialSecurityConsultants,
                mOnlineBuyMedicines, mSocialTips,mQueue,mCalculator,mComment);
    }

    @Override
    public void created() {
        super.created();
        // Ids match the field names one to one, so each lookup can be checked against the layout
        // by name.
        mBasicInformation = findViewById(R.id.mBasicInformation);
        mPaymentDetails = findViewById(R.id.mPaymentDetails);
        mSocialSecurityBenefits = findViewById(R.id.mSocialSecurityBenefits);
        mSocialSecurityAccount = findViewById(R.id.mSocialSecurityAccount);
        mSocialSecurityConsultants = findViewById(R.id.mSocialSecurityConsultants);
        mSocialSecurityProcess = findViewById(R.id.mSocialSecurityProcess);
        mHealthInsuranceDirectory = findViewById(R.id.mHealthInsuranceDirectory);
        mHospitals = findViewById(R.id.mHospitals);
        mQueue = findViewById(R.id.mQueue);
        mDrugstore = findViewById(R.id.mDrugstore);
        mSocialSecurityScanning = findViewById(R.id.mSocialSecurityScanning);
        mOnlineBuyMedicines = findViewById(R.id.mOnlineBuyMedicines);
        mPoliciesRegulations = findViewById(R.id.mPoliciesRegulations);
        mSocialTips = findViewById(R.id.mSocialTips);
        mCalculator = findViewById(R.id.mCalculator);
        mComment = findViewById(R.id.mComment);
    }

    public void setData(Context context) {
        // The first two labels use snake_case resource names, while the next ten use string
        // resources named after their fields.
        mBasicInformation.setData(context.getString(R.string.basic_information), R.mipmap.jibenxinxi);
        mPaymentDetails.setData(context.getString(R.string.payment_details), R.mipmap.shebaojiaofei);

        mSocialSecurityBenefits.setData(context.getString(R.string.mSocialSecurityBenefits), R.mipmap.shebaodaiyu);
        mSocialSecurityAccount.setData(context.getString(R.string.mSocialSecurityAccount), R.mipmap.shebaozhanghu);

        mSocialSecurityConsultants.setData(context.getString(R.string.mSocialSecurityConsultants), R.mipmap.jiuzhenjiedu);
        mSocialSecurityProcess.setData(context.getString(R.string.mSocialSecurityProcess), R.mipmap.canbaoliucheng);

        mHealthInsuranceDirectory.setData(context.getString(R.string.mHealthInsuranceDirectory), R.mipmap.yibaomulu);
        mHospitals.setData(context.getString(R.string.mHospitals), R.mipmap.dingdianyiyuan);
        mDrugstore.setData(context.getString(R.string.mDrugstore), R.mipmap.dingdianyaodian);
        mOnlineBuyMedicines.setData(context.getString(R.string.mOnlineBuyMedicines), R.mipmap.wangshanggouyao);

        mSocialSecurityScanning.setData(context.getString(R.string.mSocialSecurityScanning), R.mipmap.saoyisao);
        mPoliciesRegulations.setData(context.getString(R.string.mPoliciesRegulations), R.mipmap.zhengcefag);

        // The last four tiles take fixed Chinese literals rather than string resources, so their
        // labels do not follow the app's resources.
        mSocialTips.setData("社保贴士", R.mipmap.shebaotieshi);
        mQueue.setData("排队叫号查询", R.mipmap.paiduijiaphao);

        mCalculator.setData("社保计算器", R.mipmap.shebaojisuanqi);
        mComment.setData("大众评医",R.mipmap.dazhongpingyi);
    }
}
