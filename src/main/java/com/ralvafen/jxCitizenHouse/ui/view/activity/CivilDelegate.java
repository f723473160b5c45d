/*
 * Shows one civil case record. created() finds the read-more row, the extra content layout and the
 * title bar, and bindEvent() sends read-more clicks to the presenter. setData() copies each field
 * of a CivilEntity into a view looked up by id, passing three date fields through changeDate()
 * first. The getters expose the read-more row and the content layout, which this class never shows
 * or hides itself.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.CivilEntity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.CivilActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.ralvafen.jxCitizenHouse.ui.weight.TwoTextView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.util.core.StringUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

public class CivilDelegate extends AppDelegate {
    private RelativeLayout mReadMore;
    private LinearLayout mMoreContext;
    private TitleView mTitleView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_civil;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        // Only the read-more row is made clickable; it is null until created() has run.
        EventHelper.click(mPresenter, mReadMore);
    }

    @Override
    public void created() {
        super.created();
        mReadMore = findViewById(R.id.mReadMore);
        mMoreContext = findViewById(R.id.mMoreContext);
        mTitleView = findViewById(R.id.mTitleView);
        mTitleView.bindActivity((CivilActivity) mPresenter);
    }

    public LinearLayout getmMoreContext() {
        return mMoreContext;
    }

    public RelativeLayout getmReadMore() {
        return mReadMore;
    }

    public void setData(CivilEntity civilEntity) {
        // Each row is looked up by id again on every call, and getData() is read for each one, so
        // a repeated call overwrites every row.
        setText((TwoTextView) findViewById(R.id.HearCourts), civilEntity.getData().getHearCourts());
        setText((TwoTextView) findViewById(R.id.Casenumber), civilEntity.getData().getCasenumber());
        // Filingtime, effectivedate and ClosedTime go through changeDate(), so any value that is
        // not exactly 8 characters long shows as an empty row.
        setText((TwoTextView) findViewById(R.id.Filingtime), changeDate(civilEntity.getData().getFilingtime()));
        setText((TwoTextView) findViewById(R.id.effectivedate), changeDate(civilEntity.getData().getEffectivedate()));
        // The argument is a TextView, so this call resolves to a setText that takes a TextView,
        // not the private TwoTextView one below.
        setText((TextView) findViewById(R.id.casedescribe), civilEntity.getData().getCasedescribe());
        setText((TwoTextView) findViewById(R.id.Closedway), civilEntity.getData().getClosedway());
        setText((TwoTextView) findViewById(R.id.Closedbehavior), civilEntity.getData().getClosedbehavior());
        setText((TwoTextView) findViewById(R.id.Closedres), civilEntity.getData().getClosedres());
        setText((TwoTextView) findViewById(R.id.ClosedAmount), civilEntity.getData().getClosedAmount());
        setText((TwoTextView) findViewById(R.id.Resultsofmarriage), civilEntity.getData().getResultsofmarriage());
        setText((TwoTextView) findViewById(R.id.Partycategory), civilEntity.getData().getPartycategory());
        setText((TwoTextView) findViewById(R.id.Litigantlawsuitstatus), civilEntity.getData().getLitigantlawsuitstatus());
        setText((TwoTextView) findViewById(R.id.concernedCard_id), civilEntity.getData().getConcernedCard_id());
        setText((TwoTextView) findViewById(R.id.concernedname), civilEntity.getData().getConcernedname());
        setText((TwoTextView) findViewById(R.id.concernedaddress), civilEntity.getData().getConcernedaddress());
        setText((TwoTextView) findViewById(R.id.concernedTelephone), civilEntity.getData().getConcernedTelephone());
        setText((TwoTextView) findViewById(R.id.Capacity), civilEntity.getData().getCapacity());
        setText((TwoTextView) findViewById(R.id.mClosedDate), changeDate(civilEntity.getData().getClosedTime()));

    }

    private void setText(TwoTextView view, String txt) {
        // Empty text, as judged by StringUtils.isEmpty, is written as "", so the row is cleared
        // rather than keeping an old value.
        view.setData(StringUtils.isEmpty(txt) ? "" : txt);
    }

    /**
     * Only an 8-character input is reformatted, for example "20170305" becomes "2017-03-05". Any
     * other length, and null, gives "", and the characters are not checked to be digits.
     */
    private String changeDate(String date) {
        // Each piece is cut by position: "2017/3/5" is also 8 characters and becomes "2017-/3-/5".
        return date != null && date.length() == 8 ? date.substring(0, 4) + "-"
                + date.substring(4, 6) + "-" + date.substring(6, 8) : "";
    }

}
