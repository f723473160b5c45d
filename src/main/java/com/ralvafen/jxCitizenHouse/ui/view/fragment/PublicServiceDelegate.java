/*
 * Fills the public-service grid of twenty FunctionView tiles. created() looks up every tile by id,
 * setData(Context) gives each a label and an icon, and bindEvent() registers all twenty with
 * EventHelper.click together with the presenter. Each tile appears in all three methods, so a new
 * tile needs a field, a lookup, a setData() call and a place in the click list; a tile left out of
 * created() stays null and makes setData() or bindEvent() throw.
 */
package com.ralvafen.jxCitizenHouse.ui.view.fragment;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.FunctionView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class PublicServiceDelegate extends AppDelegate {

    /**
     * Each field name matches its view id exactly, including company and personal_data_query,
     * which keep the ids' own spelling.
     */
    private FunctionView mCitizenCard, mSidewalkViolations, mParkCost, mMotorVehicleViolations, mProvidentFund,
            mCourtInfo, mHousehold, mCivilAdministrationInfo, mBloodRecord, mPublicCost, mVolunteerService,
            mCredit, mServiceOutlets, mPark, mGovernment, mEyes, mBike, mBus, company, personal_data_query;

    @Override
    public int getLayoutId() {
        return R.layout.main_public_service_layout;
    }

    @Override
    public void created() {
        super.created();
        // The lookups run in a different order from the field declarations; that order has no
        // effect because each field is assigned by its own id.
        mCitizenCard = findViewById(R.id.mCitizenCard);
        mProvidentFund = findViewById(R.id.mProvidentFund);
        mCourtInfo = findViewById(R.id.mCourtInfo);
        mHousehold = findViewById(R.id.mHousehold);
        mCivilAdministrationInfo = findViewById(R.id.mCivilAdministrationInfo);
        mMotorVehicleViolations = findViewById(R.id.mMotorVehicleViolations);
        mPublicCost = findViewById(R.id.mPublicCost);
        mBloodRecord = findViewById(R.id.mBloodRecord);
        mSidewalkViolations = findViewById(R.id.mSidewalkViolations);
        mParkCost = findViewById(R.id.mParkCost);
        mVolunteerService = findViewById(R.id.mVolunteerService);
        mCredit = findViewById(R.id.mCredit);
        mServiceOutlets = findViewById(R.id.mServiceOutlets);
        mPark = findViewById(R.id.mPark);
        mGovernment = findViewById(R.id.mGovernment);
        mEyes = findViewById(R.id.mEyes);
        mBike = findViewById(R.id.mBike);
        mBus = findViewById(R.id.mBus);
        company = findViewById(R.id.company);
        personal_data_query = findViewById(R.id.personal_data_query);
    }

    @Override
    public void bindEvent() {
        // The presenter comes first, then the tiles; the click list follows the field declaration
        // order rather than the lookup order in created(), and each of the twenty tiles appears
        // once.
        EventHelper.click(mPresenter, mCitizenCard,
                mSidewalkViolations,
                mParkCost,
                mMotorVehicleViolations,
                mProvidentFund,
                mCourtInfo,
                mHousehold,
                mCivilAdministrationInfo,
                mBloodRecord,
                mPublicCost,
                mVolunteerService,
                mCredit,
                mServiceOutlets,
                mPark,
                mGovernment,
                mEyes,
                mBike,
                mBus,
                company,
                personal_data_query
        );
    }

    /**
     * Needs created() to have run. The first thirteen tiles read their labels from string
     * resources named after the field, while the last seven, from mPark to personal_data_query,
     * use fixed Chinese literals.
     */
    public void setData(Context context) {
        mCitizenCard.setData(context.getString(R.string.mCitizenCard), R.mipmap.shimingka);
        mProvidentFund.setData(context.getString(R.string.mProvidentFund), R.mipmap.gongjijin);
        mCourtInfo.setData(context.getString(R.string.mCourtInfo), R.mipmap.fayuanxinxi);
        mHousehold.setData(context.getString(R.string.mHousehold), R.mipmap.gonganhuji);
        mCivilAdministrationInfo.setData(context.getString(R.string.mCivilAdministrationInfo), R.mipmap.mingzhenxinxi);
        mMotorVehicleViolations.setData(context.getString(R.string.mMotorVehicleViolations), R.mipmap.jidongcheweigui);
        mPublicCost.setData(context.getString(R.string.mPublicCost), R.mipmap.gonggongshiye);
        mBloodRecord.setData(context.getString(R.string.mBloodRecord), R.mipmap.xinaxuejilu);
        mSidewalkViolations.setData(context.getString(R.string.mSidewalkViolations), R.mipmap.renxingdao);
        mParkCost.setData(context.getString(R.string.mParkCost), R.mipmap.tingchefeiyong);
        mVolunteerService.setData(context.getString(R.string.mVolunteerService), R.mipmap.zhiyuanzhe);
        mCredit.setData(context.getString(R.string.mCredit), R.mipmap.gerenxinyong);
        mServiceOutlets.setData(context.getString(R.string.mServiceOutlets), R.mipmap.wangdianfuwu);
        mPark.setData("停车场", R.mipmap.tingchechang);
        mGovernment.setData("政府机关", R.mipmap.zhengfujiguan);
        mEyes.setData("电子眼", R.mipmap.dianziyan);
        mBike.setData("公共自行车", R.mipmap.zixingche);
        mBus.setData("公交车", R.mipmap.gongjiao);
        company.setData("企业信息", R.mipmap.qiyexinxi);
        personal_data_query.setData("个人档案查询", R.mipmap.gerendangan);
    }
}
