/*
 * Error variant of the help center screen. It finds the title bar, next button and description
 * text, binds the title to the presenter activity, and forwards next-button clicks to the
 * presenter. The views are public fields and also have getters.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class AutoPaymentHelpCenterErrorDelegate extends AppDelegate {
    /**
     * Public fields, so callers can reassign these views as well as read them.
     */
    public TitleView title;
    public Button btn_next;
    public TextView mTvDes;

    @Override
    public int getLayoutId() {
        return R.layout.auto_payment_helpcenter_error;
    }

    @Override
    public void created() {
        title = findViewById(R.id.title);
        title.bindActivity((Activity) mPresenter);
        title = findViewById(R.id.title);
        btn_next = findViewById(R.id.btn_next);
        mTvDes = findViewById(R.id.mTvDes);
    }

    public TitleView getTitle() { return title; }

    public TextView getmTvDes() { return mTvDes; }

    public Button getBtn_next() { return btn_next; }

    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter, btn_next);
    }

}
