/*
 * Fills a life-service grid of seven FunctionView tiles: created() looks up each tile, setData()
 * gives each a label and an icon, and bindEvent() registers all seven with EventHelper.click
 * alongside the presenter. setData() and bindEvent() read the fields, so created() has to run
 * first.
 */
package com.ralvafen.jxCitizenHouse.ui.view.fragment;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.FunctionView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class LifeServiceDelegate extends AppDelegate {

    private FunctionView mJiaXinCai, mNumberLibrary, mHouseDoctor, mFinancialServices, wisdom, mFarm,mHand;

    @Override
    public int getLayoutId() {
        return R.layout.main_life_service_layout;
    }

    @Override
    public void created() {
        super.created();
        mJiaXinCai = findViewById(R.id.mJiaXinCai);
        mNumberLibrary = findViewById(R.id.mNumberLibrary);
        mHouseDoctor = findViewById(R.id.mHouseDoctor);
        mFinancialServices = findViewById(R.id.mFinancialServices);
        wisdom = findViewById(R.id.wisdom);
        // Two field names differ from their view ids: mFarm is R.id.mNongFuShanQuan and mHand is
        // R.id.zhang_shang_yi_yuan, so renaming either side means checking the other.
        mFarm = findViewById(R.id.mNongFuShanQuan);
        mHand = findViewById(R.id.zhang_shang_yi_yuan);
    }

    public void setData(Context context) {
        mJiaXinCai.setData(context.getString(R.string.mJiaXinCai), R.mipmap.jiaxingcai);
        mNumberLibrary.setData(context.getString(R.string.mNumberLibrary), R.mipmap.tushuguan);
        mFinancialServices.setData(context.getString(R.string.mFinancialServices), R.mipmap.jinrongfuwu);
        // The first three labels come from string resources; the remaining four are fixed Chinese
        // literals, so they do not follow the app's resources.
        wisdom.setData("家有学子", R.mipmap.jiayouxuezi);
        mHouseDoctor.setData("医保快线", R.mipmap.jiatingyisheng);
        mFarm.setData("农夫山泉", R.mipmap.nongfu);
        mHand.setData("掌上医院", R.mipmap.zhangyi);
    }

    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter, mFinancialServices, wisdom, mNumberLibrary, mHouseDoctor, mJiaXinCai,mFarm,mHand);
    }
}
