/*
 * Binds the auto-payment list screen. created() finds the title bar and the list and ties the
 * title bar to the presenter activity. setData() builds a fresh adapter over the entity's payment
 * list. bindEvent() routes list item clicks to the presenter through EventHelper.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.content.Context;
import android.widget.ListView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.PaymentEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.PaymentAdapter;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.AutoPaymentListActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class AutoPaymentListDelegate extends AppDelegate {

    private ListView mListView;
    private PaymentAdapter mAdapter;
    private TitleView mTitleView;
    public TitleView getmTitleView() {
        return mTitleView;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_pay_ment;

    }

    @Override
    public void created() {
        super.created();
        mTitleView= findViewById(R.id.mTitleView);
        // The presenter must be an AutoPaymentListActivity; any other presenter makes this cast
        // throw.
        mTitleView.bindActivity((AutoPaymentListActivity) mPresenter);
        mListView= findViewById(R.id.mListView);
    }

    public void setData(Context context, PaymentEntity entity) {
        // Each call replaces the adapter, so getAdapter() returns null until setData() has run at
        // least once.
        mAdapter=new PaymentAdapter(context,entity.getPaymentList(), R.layout.list_item_auto_payment);
        mListView.setAdapter(mAdapter);
    }
    public PaymentAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.itemClick(mPresenter,mListView);
    }
}
