/*
 * Shows one execution case record and the controls around it. created() looks up the read-more
 * row, a container and the title bar, and binds the title bar to the presenter. The presenter must
 * be an ExecutionActivity. bindEvent() then hands the read-more row to EventHelper.click with the
 * presenter. created() has to run first, or a null view is passed. setData() copies about thirty
 * string fields from the entity's data into labelled views. It blanks empty values and reformats
 * only the closing date.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.ExecutionEntity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.ExecutionActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.ralvafen.jxCitizenHouse.ui.weight.TwoTextView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.util.core.StringUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

/**
 * Keeps the looked-up views as fields so that bindEvent() and the getters can reach them after
 * created().
 */
public class ExecutionDelegate extends AppDelegate {
    private RelativeLayout mReadMore;
    private LinearLayout mMoreContext;
    private TitleView mTitleView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_execution;
    }
    @Override
    public void bindEvent() {
        super.bindEvent();
        // Only the read-more row is registered; the detail views that setData() fills take no
        // clicks here.
        EventHelper.click(mPresenter,mReadMore);
    }
    @Override
    public void created() {
        super.created();
        mReadMore = findViewById(R.id.mReadMore);
        mMoreContext = findViewById(R.id.mMoreContext);
        mTitleView = findViewById(R.id.mTitleView);
        // The cast throws ClassCastException if this delegate is hosted by any presenter that is
        // not an ExecutionActivity.
        mTitleView.bindActivity((ExecutionActivity) mPresenter);
    }

    /**
     * Both getters return null until created() has assigned the fields.
     */
    public LinearLayout getmMoreContext() {
        return mMoreContext;
    }

    public RelativeLayout getmReadMore() {
        return mReadMore;
    }

    /**
     * entity and entity.getData() must be non-null. A null field is shown as "".
     */
    public void setData(ExecutionEntity entity) {
        // Each line looks up its view by id again and calls entity.getData() again. Fields are
        // written one after another, so if a view id is not found, setText fails on a null view at
        // that line. The views above it keep their new text and the views below it are left
        // unchanged.
        setText(findViewById(R.id.executiveCourts),entity.getData().getExecutiveCourts());
        setText(findViewById(R.id.Casenumber),entity.getData().getCasenumber());
        setText(findViewById(R.id.Filingtime),entity.getData().getFilingtime());
        setText(findViewById(R.id.contentexecution),entity.getData().getContentexecution());
        setText(((TextView) findViewById(R.id.casedescribe)),entity.getData().getCasedescribe());
        // Only ClosedTime goes through changeDate. Every other field is shown as it arrives.
        setText(findViewById(R.id.requestitem),entity.getData().getRequestitem());
        // changeDate runs before setText, so a closing time that is not 8 characters long is
        // already "" and is shown blank. "20190305" arrives as "2019-03-05", which has no spaces,
        // so setText shows it as given.
        setText(findViewById(R.id.ClosedTime),changeDate(entity.getData().getClosedTime()));
        setText(findViewById(R.id.Closedmodedetails),entity.getData().getClosedmodedetails());
        setText(findViewById(R.id.Closedmode),entity.getData().getClosedmode());
        setText(findViewById(R.id.ThisexecutionAmount),entity.getData().getThisexecutionAmount());
        setText(findViewById(R.id.Specificmatterplace),entity.getData().getSpecificmatterplace());
        setText(findViewById(R.id.Behaviorperformance),entity.getData().getBehaviorperformance());
        setText(findViewById(R.id.executionstatus),entity.getData().getExecutionstatus());
        setText(findViewById(R.id.Partyname),entity.getData().getPartyname());
        setText(findViewById(R.id.Partyaddress),entity.getData().getPartyaddress());
        setText(findViewById(R.id.partyTelephone),entity.getData().getPartyTelephone());
        setText(findViewById(R.id.Validcertificate),entity.getData().getValidcertificate());
        setText(findViewById(R.id.certificateCard_id),entity.getData().getCertificateCard_id());
        setText(findViewById(R.id.Amountborne),entity.getData().getAmountborne());
        setText(findViewById(R.id.burdenthing),entity.getData().getBurdenthing());
        setText(findViewById(R.id.burdenbehavior),entity.getData().getBurdenbehavior());
        setText(findViewById(R.id.Amountperformed),entity.getData().getAmountperformed());
        setText(findViewById(R.id.performedthing),entity.getData().getPerformedthing());
        setText(findViewById(R.id.performedbehavior),entity.getData().getPerformedbehavior());
        setText(findViewById(R.id.isPerformancecompleted),entity.getData().getIsPerformancecompleted());
        setText(findViewById(R.id.detentionReasons),entity.getData().getDetentionReasons());
        setText(findViewById(R.id.fineReasons),entity.getData().getFineReasons());
        setText(findViewById(R.id.shortdetentionReasons),entity.getData().getShortdetentionReasons());
        setText(findViewById(R.id.Dishonestyinfo),entity.getData().getDishonestyinfo());
        setText(findViewById(R.id.otherSanctionReasons),entity.getData().getOtherSanctionReasons());
        setText(findViewById(R.id.ransferCharge),entity.getData().getRansferCharge());
    }

    /**
     * A value that is null, empty or only spaces, for example "  ", is shown as "". Any other
     * value is shown unchanged, spaces included.
     */
    private void setText (TwoTextView view,String msg) {
        // The null test comes first, so replace() is never called on a null value.
        view.setData(msg == null || StringUtils.isEmpty(msg.replace(" ",""))? "": msg);
    }

    /**
     * Only 8-character strings are reformatted, for example "20190305" becomes "2019-03-05". Any
     * other length, including empty, gives "", and so does null. The characters are not checked to
     * be digits.
     */
    private String changeDate(String date) {
        // The length check keeps substring from throwing StringIndexOutOfBoundsException on
        // shorter input; the three slices cover characters 0-3, 4-5 and 6-7.
        return date != null && date.length() == 8?( date.substring(0,4) + "-" + date.substring(4,6) + "-" + date.substring(6,8) ): "";
    }
}
