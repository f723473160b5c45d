/*
 * Binds R.layout.activity_order_lost: ties the title bar to the presenter, stores the lost image,
 * passes it to an AmplifyRecoverAnimatorHelper and registers it with EventHelper.click.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.ImageView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.ralvafen.jxCitizenHouse.ui.weight.animate.AmplifyRecoverAnimatorHelper;
import com.ralvafen.jxCitizenHouse.ui.weight.animate.IAnimatorHelper;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class OrderLostDelegate extends AppDelegate {
    private ImageView orderLost;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_lost;
    }

    @Override
    public void created() {
        TitleView titleView=findViewById(R.id.title);
        titleView.bindActivity((Activity) mPresenter);
        orderLost=findViewById(R.id.lost);
        // The helper is a local and is not kept after created() returns; orderLost has no getter.
        IAnimatorHelper helper = new AmplifyRecoverAnimatorHelper();
        helper.setAnimate(orderLost);
    }

    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter,orderLost);
    }
}
