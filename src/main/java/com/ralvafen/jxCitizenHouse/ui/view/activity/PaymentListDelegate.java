/*
 * Holds the payment list screen. created binds the title bar to the PaymentListActivity presenter
 * and finds the list, and bindEvent sends item clicks to the presenter. setData attaches a
 * PaymentAdapter built from the entity's payment list, using the list item layout.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.content.Context;
import android.widget.ListView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.PaymentEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.PaymentAdapter;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.PaymentListActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class PaymentListDelegate extends AppDelegate {

    private ListView mListView;
    private PaymentAdapter mAdapter;
    private TitleView mTitleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_ment;
    }

    @Override
    public void created() {
        super.created();
        mTitleView = findViewById(R.id.mTitleView);
        mTitleView.bindActivity((PaymentListActivity) mPresenter);
        mListView =findViewById(R.id.mListView);

    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.itemClick(mPresenter,mListView);
    }

    public TitleView getmTitleView() {
        return mTitleView;
    }
    /**
     * Builds a fresh adapter on every call, replacing the previous one. getAdapter returns null
     * until this has run once.
     */
    public void setData(Context context,PaymentEntity entity){
        mAdapter=new PaymentAdapter(context,entity.getPaymentList(),R.layout.list_item_payment);
        mListView.setAdapter(mAdapter);
    }
    public PaymentAdapter getAdapter() {
        return mAdapter;
    }
}
