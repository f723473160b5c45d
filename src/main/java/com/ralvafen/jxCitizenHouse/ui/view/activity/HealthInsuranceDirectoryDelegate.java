/*
 * Shows a two-tile directory menu. created() binds the title bar to the presenter, which must be a
 * HealthInsuranceDirectoryActivity, and looks up both tiles. bindEvent() registers the tiles with
 * EventHelper.click, so created() must run before it.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.HealthInsuranceDirectoryActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.HomeDirectoryView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class HealthInsuranceDirectoryDelegate extends AppDelegate {

    private TitleView mTitleView;
    private HomeDirectoryView mDrugView, mMaterialView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_insurance_directory;
    }

    @Override
    public void created() {
        super.created();
        mTitleView = findViewById(R.id.mTitleView);
        mTitleView.bindActivity((HealthInsuranceDirectoryActivity) mPresenter);
        mDrugView = findViewById(R.id.mDrugView);
        mMaterialView = findViewById(R.id.mMaterialView);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(mPresenter, mDrugView, mMaterialView);
    }

    /**
     * Gives each tile a fixed label and a mipmap icon. The tiles must already have been found by
     * created(), or this throws NullPointerException.
     */
    public void setData(Context context) {
        mDrugView.setData("药品目录", R.mipmap.yaopinmulu);
        mMaterialView.setData("诊疗材料", R.mipmap.zhenliaocailiao);
    }
}
