/*
 * Shows the citizen card menu. created() binds the title bar to the presenter activity, and
 * bindEvent() registers the presenter for clicks on the menu entries. No views are kept in fields.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class CitizenCardDelegate extends AppDelegate {
    @Override
    public int getLayoutId() {
        return R.layout.activity_citizen_card;
    }

    @Override
    public void bindEvent() {
        // progressRate is registered only here. The other three also appear in the next call,
        // which adds six more entries.
        EventHelper.click(mPresenter, findViewById(R.id.onlineAccount), findViewById(R.id.citizen_card), findViewById(R.id.mActionCenter), findViewById(R.id.progressRate));
        EventHelper.click(mPresenter, findViewById(R.id.onlineAccount),
                findViewById(R.id.citizen_card), findViewById(R.id.mActionCenter), findViewById(R.id.order_lost),
                findViewById(R.id.mBike), findViewById(R.id.mNetworkStation), findViewById(R.id.modify_password)
                , findViewById(R.id.mBus), findViewById(R.id.library));
    }

    @Override
    public void created() {
        TitleView titleView = findViewById(R.id.title);
        // The presenter is cast to Activity, so anything else throws ClassCastException.
        titleView.bindActivity((Activity) mPresenter);
    }
}
