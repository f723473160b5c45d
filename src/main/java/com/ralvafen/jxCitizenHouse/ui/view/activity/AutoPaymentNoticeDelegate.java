/*
 * Holds the views of the auto-payment notice screen. created() looks up the title bar, heading,
 * description and next button, and the getters hand them to the presenter to fill in. bindEvent()
 * sends next-button clicks to the presenter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class AutoPaymentNoticeDelegate extends AppDelegate {

    private TitleView title;

    private Button btn_next;
    private TextView tv_title;
    private TextView mTvDes;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_payment_notice;
    }

    @Override
    public void created() {
        title = findViewById(R.id.title);
        // Only the Activity type is required here, so any presenter that is an Activity can host
        // this title bar.
        title.bindActivity((Activity) mPresenter);

        tv_title= findViewById(R.id.tv_title);
        btn_next = findViewById(R.id.btn_next);
        mTvDes= findViewById(R.id.mTvDes);
    }

    public TitleView getTitle() {
        return title;
    }

    public Button getBtn_next() {
        return btn_next;
    }

    public TextView getTv_title() {
        return tv_title;
    }

    public TextView getmTvDes() {
        return mTvDes;
    }

    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter,btn_next);
    }
}
