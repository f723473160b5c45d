/*
 * Holds the views of the citizen information screen. created() binds the title bar to the
 * presenter activity and finds two labels, seven label-and-value rows and a RecyclerView. The
 * getters let callers fill these views, since this delegate writes no data of its own.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.LeftTextAndRightTextView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class CitizenInfoDelegate extends AppDelegate {
    private TextView name, social_no;
    private LeftTextAndRightTextView personCode, social_cardno, sex, national, tel, contactAddress, companyAddress;
    private RecyclerView recycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_citizen_info;
    }

    @Override
    public void created() {

        TitleView titleView = findViewById(R.id.title);
        // The presenter is cast to Activity, so anything else throws ClassCastException.
        titleView.bindActivity((Activity) mPresenter);
        name = findViewById(R.id.name);
        social_no = findViewById(R.id.social_no);
        personCode = findViewById(R.id.personCode);
        social_cardno = findViewById(R.id.social_cardno);
        sex = findViewById(R.id.sex);
        national = findViewById(R.id.national);
        tel = findViewById(R.id.tel);
        contactAddress = findViewById(R.id.contactAddress);
        companyAddress = findViewById(R.id.companyAddress);
        recycler = findViewById(R.id.recycler);
    }

    /**
     * Returns the stored field, which setRecycler() may have replaced, or null before created().
     */
    public RecyclerView getRecycler() {
        return recycler;
    }

    /**
     * Only the stored reference changes. The RecyclerView found in the layout stays on screen, and
     * the given view is not added to the layout.
     */
    public void setRecycler(RecyclerView recycler) {
        this.recycler = recycler;
    }

    /**
     * This and the getters below return null if called before created() has looked the views up.
     */
    public TextView getName() {
        return name;
    }

    public TextView getSocial_no() {
        return social_no;
    }

    public LeftTextAndRightTextView getPersonCode() {
        return personCode;
    }

    public LeftTextAndRightTextView getSocial_cardno() {
        return social_cardno;
    }

    public LeftTextAndRightTextView getSex() {
        return sex;
    }

    public LeftTextAndRightTextView getNational() {
        return national;
    }

    public LeftTextAndRightTextView getTel() {
        return tel;
    }

    public LeftTextAndRightTextView getContactAddress() {
        return contactAddress;
    }

    public LeftTextAndRightTextView getCompanyAddress() {
        return companyAddress;
    }
}
