/*
 * Binds R.layout.activity_online_account_and_shopping_mall: the title bar, tied to the presenter,
 * and a LinearLayout container, both exposed through getters; no clicks are registered here.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.LinearLayout;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class OnlineAccountAndShoppingMallDelegate extends AppDelegate {

    private LinearLayout container;
    /**
     * Package-private, unlike the other field, so classes in this package can read it directly as
     * well as through getTitleView.
     */
    TitleView titleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_online_account_and_shopping_mall;
    }

    @Override
    public void created() {

        titleView=findViewById(R.id.title);
        titleView.bindActivity((Activity) mPresenter);
        container = findViewById(R.id.container);

    }


    public LinearLayout getContainer() {
        return container;
    }

    public TitleView getTitleView()  {return titleView;}
}
