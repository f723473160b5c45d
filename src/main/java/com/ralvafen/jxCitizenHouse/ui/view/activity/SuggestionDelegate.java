/*
 * Binds the suggestion screen's layout to its presenter: created() looks up a title bar, two text
 * fields and a commit button, and bindEvent() registers the button with EventHelper.click together
 * with the presenter. The getters hand these views to callers and return null until created() has
 * run.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class SuggestionDelegate extends AppDelegate {

    private EditText mContentEt;
    private EditText mPhoneEt;
    private Button mCommit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_suggestion;
    }

    @Override
    public void created() {
        TitleView titleView = findViewById(R.id.title);
        // The presenter is cast to Activity, so this delegate only works with a presenter that is
        // an Activity; any other presenter makes the cast throw.
        titleView.bindActivity(((Activity) mPresenter));
        mContentEt = findViewById(R.id.mContentEt);
        mPhoneEt = findViewById(R.id.mPhoneEt);
        mCommit = findViewById(R.id.mCommit);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(mPresenter, mCommit);
    }

    public EditText getmContentEt() {
        return mContentEt;
    }

    public EditText getmPhoneEt() {
        return mPhoneEt;
    }

    public Button getmCommit() {
        return mCommit;
    }
}
