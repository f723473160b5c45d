/*
 * Holds the auto-payment help center views. These are a title bar bound to the presenter activity,
 * a title and description text, and a next button whose clicks go to the presenter. There are also
 * three separate areas for waiting, error and success, with their own texts. Getters expose each
 * view to the presenter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class AutoPaymentHelpCenterDelegate extends AppDelegate {

    private TitleView title;
    private Button btn_next;
    private TextView tv_title;
    private TextView mTvDes;
    private LinearLayout mLinearWaiting;//排队等待布局
    private LinearLayout mLinearError;//失败布局
    private ScrollView mScrollSuccess;
    private TextView mTvWaiting;//等待 时间
    private TextView mTvError; //错误描述


    @Override
    public int getLayoutId() {
        return R.layout.activity_auto_payment_help_center;
    }

    @Override
    public void created() {
        title = findViewById(R.id.title);
        title.bindActivity((Activity) mPresenter);
        tv_title = findViewById(R.id.tv_title);
        btn_next = findViewById(R.id.btn_next);
        mTvDes = findViewById(R.id.mTvDes);
        mScrollSuccess = findViewById(R.id.mScrollSuccess);
        mLinearError = findViewById(R.id.mLinearError);
        mLinearWaiting = findViewById(R.id.mLinearWaiting);
        mTvWaiting = findViewById(R.id.mTvWaiting);
        mTvError = findViewById(R.id.mTvError);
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

    public TextView getmTvDes() { return mTvDes; }

    public ScrollView getmScrollSuccess() { return mScrollSuccess; }

    public LinearLayout getmLinearWaiting() { return mLinearWaiting; }

    public LinearLayout getmLinearError() { return mLinearError; }

    public TextView getmTvWaiting() {
        return mTvWaiting;
    }

    public TextView getmTvError() { return mTvError; }

    @Override
    public void bindEvent() {
        // btn_next is the only view whose clicks reach the presenter.
        EventHelper.click(mPresenter, btn_next);
    }
}
