/*
 * Builds a form screen. created() finds the user name and code labels, two tappable rows with
 * their text views, the phone and address inputs, the submit button and the title bar. bindEvent()
 * routes clicks on the two rows and the submit button to the presenter. setUserData() fills the
 * two labels, and the getters give callers the inputs and row texts.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.LifeService.CMSBActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class CMSBDelegate extends AppDelegate {
    private TextView stationText, userName, userCode, incomeText;
    private EditText phone, address;
    private RelativeLayout income, station;
    private Button submit;
    private TitleView mTitleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cmsb;
    }

    @Override
    public void created() {
        super.created();
        income = findViewById(R.id.income);
        userName = findViewById(R.id.userName);
        userCode = findViewById(R.id.userCode);
        incomeText = findViewById(R.id.incomeText);
        station = findViewById(R.id.station);
        submit = findViewById(R.id.submit);
        stationText = findViewById(R.id.stationText);
        phone = findViewById(R.id.phone);
        address = findViewById(R.id.address);
        mTitleView = findViewById(R.id.mTitleView);
        // The cast throws ClassCastException unless the presenter is a CMSBActivity.
        mTitleView.bindActivity((CMSBActivity) mPresenter);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Only these three views get click handling. They are set in created() and are null before
        // it runs.
        EventHelper.click(mPresenter, income, station, submit);
    }

    public void setUserData(String name, String code) {
        userName.setText(name);
        userCode.setText(code);
    }

    public TextView getIncomeText() {
        return incomeText;
    }

    public TextView getStationText() {
        return stationText;
    }

    public EditText getPhone() {
        return phone;
    }

    public EditText getAddress() {
        return address;
    }

    public TitleView getmTitleView() {
        return mTitleView;
    }
}
