/*
 * Shows a menu with two entries. created() binds the title bar, finds both HomeDirectoryView
 * entries and gives each a fixed label and icon. bindEvent() sends clicks on both entries to the
 * presenter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.CivilAdministrationInfoActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.HomeDirectoryView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class CivilAdministrationInfoDelegate extends AppDelegate {
    private HomeDirectoryView mPersonalMarriage, mEnjoyLow;
    private TitleView mTitleView;

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Both fields are set in created(). Before that they are null.
        EventHelper.click(mPresenter, mPersonalMarriage, mEnjoyLow);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_civil_administrationinfo;
    }

    @Override
    public void created() {
        super.created();
        mTitleView = findViewById(R.id.mTitleView);
        mTitleView.bindActivity((CivilAdministrationInfoActivity) mPresenter);
        mPersonalMarriage = findViewById(R.id.mPersonalMarriage);
        mEnjoyLow = findViewById(R.id.mEnjoyLow);
        // Has to follow both lookups, because it calls setData on each entry.
        setData();
    }

    private void setData() {
        mPersonalMarriage.setData("\u4e2a\u4eba\u5a5a\u59fb\u72b6\u51b5", R.mipmap.gerenhunyin);
        mEnjoyLow.setData("\u4f4e\u4fdd\u4eab\u53d7\u4fe1\u606f", R.mipmap.dibaoxiangshou);
    }
}
