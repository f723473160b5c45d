/*
 * Holds the views of the activity_providentfund_loan layout for a presenter that fills them.
 * created first runs the base setup. It then binds the title bar to the presenter as an Activity
 * and stores the views it looks up: each two-column row, the name and ID texts, an empty-state
 * text and a scrolling content layout. The getters only hand those references out. This class sets
 * no text or visibility itself and overrides no bindEvent, so nothing here registers clicks.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.ralvafen.jxCitizenHouse.ui.weight.TwoTextView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class ProvidentFundLoanDelegate extends AppDelegate{
    /**
     * 标题栏
     */
    private TitleView mTitleView;
    /**
     * 贷款申请号
     */
    private TwoTextView loanRequestNumber;
    /**
     * 借款人号码
     */
    private TwoTextView BorrowerNumber;
    /**
     * 配偶号码
     */
    private TwoTextView spousenumber;
    /**
     * 配偶姓名
     */
    private TwoTextView spousename;
    /**
     * 配偶身份证号
     */
    private TwoTextView spouseCard_id;
    /**
     * 房屋地址
     */
    private TwoTextView Houseaddress;
    /**
     * 放款日期
     */
    private TwoTextView grantDate;
    /**
     * 放款金额
     */
    private TwoTextView grantAmount;
    /**
     * 贷款期限
     */
    private TwoTextView Loanterm;
    /**
     * 贷款银行
     */
    private TwoTextView Loanbank;
    /**
     * 贷款余额
     */
    private TwoTextView mLoanBalance;
    /**
     * 没有数据试图
     */
    private TextView mEmptyView;
    /**
     * 有数据试图
     */
    private ScrollView mContentLayout;
    /**
     * 姓名
     */
    private TextView name;
    /**
     * 身份证号
     */
    private TextView card_id;
    @Override
    public int getLayoutId() {
        return R.layout.activity_providentfund_loan;
    }

    @Override
    public void created() {
        // The base created runs before any lookup here, so whatever setup AppDelegate performs is
        // already in place when the fields are filled.
        super.created();

        mTitleView = findViewById(R.id.mTitleView);
        // The cast requires the presenter to be an Activity; any other presenter type throws
        // ClassCastException when created runs.
        mTitleView.bindActivity(((Activity) mPresenter));

        loanRequestNumber = findViewById(R.id.loanRequestNumber);
        BorrowerNumber = findViewById(R.id.BorrowerNumber);
        spousenumber = findViewById(R.id.spousenumber);
        spousename = findViewById(R.id.spousename);
        spouseCard_id = findViewById(R.id.spouseCard_id);
        Houseaddress = findViewById(R.id.Houseaddress);
        grantDate = findViewById(R.id.grantDate);
        grantAmount = findViewById(R.id.grantAmount);
        Loanterm = findViewById(R.id.Loanterm);
        Loanbank = findViewById(R.id.Loanbank);
        mLoanBalance = findViewById(R.id.mLoanBalance);
        name = findViewById(R.id.name);
        card_id = findViewById(R.id.card_id);
        // Both the empty-state text and the scroll view are exposed. This class never changes
        // their visibility, so which one shows depends on the layout and on the caller.
        mEmptyView = findViewById(R.id.mEmptyView);
        mContentLayout = findViewById(R.id.mContentLayout);

    }

    /**
     * Like every getter below, this returns null if called before created has run.
     */
    public TitleView getmTitleView() {
        return mTitleView;
    }

    public TwoTextView getLoanRequestNumber() {
        return loanRequestNumber;
    }

    public TwoTextView getBorrowerNumber() {
        return BorrowerNumber;
    }

    public TwoTextView getSpousenumber() {
        return spousenumber;
    }

    public TwoTextView getSpousename() {
        return spousename;
    }

    public TwoTextView getSpouseCard_id() {
        return spouseCard_id;
    }

    public TwoTextView getHouseaddress() {
        return Houseaddress;
    }

    public TwoTextView getGrantDate() {
        return grantDate;
    }

    public TwoTextView getGrantAmount() {
        return grantAmount;
    }

    public TwoTextView getLoanterm() {
        return Loanterm;
    }

    public TwoTextView getLoanbank() {
        return Loanbank;
    }

    public TwoTextView getmLoanBalance() {
        return mLoanBalance;
    }

    public TextView getmEmptyView() {
        return mEmptyView;
    }

    public ScrollView getmContentLayout() {
        return mContentLayout;
    }

    public TextView getName() {
        return name;
    }

    public TextView getCard_id() {
        return card_id;
    }
}
