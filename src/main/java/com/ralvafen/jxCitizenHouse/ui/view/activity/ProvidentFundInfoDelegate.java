/*
 * Holds the provident fund information screen. created binds the title bar and finds the name and
 * card labels, plus eight two-part rows: account, wage base, payment amount, status, unit account,
 * unit name, personal balance and payment date. This class binds no clicks of its own; the
 * presenter fills each view through its getter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.ralvafen.jxCitizenHouse.ui.weight.TwoTextView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class ProvidentFundInfoDelegate extends AppDelegate {


    private TitleView mTitleView;
    private TextView name, card_id;
    private TwoTextView account, Wagebase,Paymentamount,Paymentstatus,Unitaccount,Unitname,Personalbalance,Paymentdate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_providentfund_info;
    }

    /**
     * Every field is assigned here, so a getter called before created runs returns null. The title
     * bar needs the presenter to be an Activity.
     */
    @Override
    public void created() {
        super.created();
        mTitleView=findViewById(R.id.mTitleView);
        mTitleView.bindActivity((Activity) mPresenter);
        name = findViewById(R.id.name);
        card_id = findViewById(R.id.card_id);
        account = findViewById(R.id.account);
        Wagebase=findViewById(R.id.Wagebase);
        Paymentamount=findViewById(R.id.Paymentamount);
        Paymentstatus=findViewById(R.id.Paymentstatus);
        Unitaccount=findViewById(R.id.Unitaccount);
        Unitname=findViewById(R.id.Unitname);
        Personalbalance=findViewById(R.id.Personalbalance);
        Paymentdate=findViewById(R.id.Paymentdate);

    }

    public TwoTextView getPaymentdate() {
        return Paymentdate;
    }

    public TextView getName() {
        return name;
    }

    public TextView getCard_id() {
        return card_id;
    }

    public TwoTextView getAccount() {
        return account;
    }

    public TwoTextView getWagebase() {
        return Wagebase;
    }

    public TwoTextView getPaymentamount() {
        return Paymentamount;
    }

    public TwoTextView getPaymentstatus() {
        return Paymentstatus;
    }

    public TwoTextView getUnitaccount() {
        return Unitaccount;
    }

    public TwoTextView getUnitname() {
        return Unitname;
    }

    public TwoTextView getPersonalbalance() {
        return Personalbalance;
    }
}
