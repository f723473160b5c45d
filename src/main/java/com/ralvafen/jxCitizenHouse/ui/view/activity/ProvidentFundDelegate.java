/*
 * Shows a menu of two provident fund entries. created binds the title bar, finds both entry views
 * and gives each a fixed label and icon. bindEvent sends clicks on either entry to the presenter,
 * which must be a ProvidentFundActivity because of the cast in created.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.ProvidentFundActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.HomeDirectoryView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class ProvidentFundDelegate extends AppDelegate {

    private HomeDirectoryView mProvidentFundInfo;
    private HomeDirectoryView mProvidentFundLoan;
    private TitleView mTitleView;


    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(mPresenter,mProvidentFundInfo, mProvidentFundLoan);
    }

    @Override
    public void created() {
        super.created();
        mTitleView = findViewById(R.id.mTitleView);
        mTitleView.bindActivity((ProvidentFundActivity) mPresenter);
        mProvidentFundInfo =findViewById(R.id.mProvidentFundInfo);
        mProvidentFundLoan= findViewById(R.id.mProvidentFundLoan);
        // Must follow the two lookups above, since setData writes straight into those views.
        setData();
    }

    private void setData() {

        mProvidentFundInfo.setData("公积金信息", R.mipmap.gongjijinxinxi);
        mProvidentFundLoan.setData("公积金贷款信息", R.mipmap.daikuanxinxi);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_providentfund;
    }
}
