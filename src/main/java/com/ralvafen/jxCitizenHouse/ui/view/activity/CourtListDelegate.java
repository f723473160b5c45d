/*
 * Shows a court list screen with two clickable rows, content1 and content2, whose clicks go to the
 * presenter; created() binds the title bar to the presenter, which has to be a CourtListActivity
 * or the cast throws.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.CourtListActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class CourtListDelegate extends AppDelegate {


    @Override
    public int getLayoutId() {
        return R.layout.activity_court_list;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(this.mPresenter, this.findViewById(R.id.content1),this.findViewById(R.id.content2));
    }

    @Override
    public void created() {
        super.created();
        ((TitleView) this.findViewById(R.id.mTitleView)).bindActivity((CourtListActivity) this.mPresenter);
    }
}
