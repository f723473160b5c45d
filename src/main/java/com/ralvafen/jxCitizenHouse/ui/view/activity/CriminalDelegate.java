/*
 * Shows the details of one criminal case. created() finds the read-more row, the extra-content
 * container and the title bar, and bindEvent() sends clicks on the read-more row to the presenter,
 * which can reach both views through their getters. setData() copies thirty-one fields from the
 * entity's data object into rows, blanking empty values and reformatting the date fields through
 * changeDate().
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.CriminalEntity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.CriminalActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.ralvafen.jxCitizenHouse.ui.weight.TwoTextView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.util.core.StringUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

public class CriminalDelegate extends AppDelegate {

    private TitleView mTitleView;
    private LinearLayout mMoreContext;
    private RelativeLayout mReadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_criminal;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(this.mPresenter, this.mReadMore);
    }


    @Override
    public void created() {
        super.created();
        this.mReadMore = this.findViewById(R.id.mReadMore);
        this.mMoreContext = this.findViewById(R.id.mMoreContext);
        this.mTitleView = this.findViewById(R.id.mTitleView);
        // Casts the presenter, so only a CriminalActivity host works; any other type throws
        // ClassCastException.
        this.mTitleView.bindActivity((CriminalActivity) this.mPresenter);
    }

    public LinearLayout getmMoreContext() {
        return mMoreContext;
    }

    public RelativeLayout getmReadMore() {
        return mReadMore;
    }

    /**
     * Calls entity.getData() once per row, so a null entity or null data throws on the first line
     * and leaves every row as it was. Rows are written one by one in this order, so an exception
     * partway leaves earlier rows filled and later ones untouched.
     */
    public void setData(CriminalEntity entity) {
        // The description view is cast to TextView, not TwoTextView, so this call resolves to an
        // inherited setText overload rather than the private helper below.
        this.setText((TextView) this.findViewById(R.id.Casedescription), entity.getData().getCasedescription());
        this.setText((TwoTextView) this.findViewById(R.id.executionCourt), entity.getData().getExecutionCourt());
        this.setText((TwoTextView) this.findViewById(R.id.Casenumber), entity.getData().getCasenumber());
        // Filing, closing, effective and sentence-start dates go through changeDate(), so they
        // show dashes only when the source value has exactly eight characters and are blank
        // otherwise.
        this.setText((TwoTextView) this.findViewById(R.id.Filingtime), this.changeDate(entity.getData().getFilingtime()));
        this.setText((TwoTextView) this.findViewById(R.id.Closedway), entity.getData().getClosedway());
        this.setText((TwoTextView) this.findViewById(R.id.ClosedTime), this.changeDate(entity.getData().getClosedTime()));
        this.setText((TwoTextView) this.findViewById(R.id.effectivetime), this.changeDate(entity.getData().getEffectivetime()));
        this.setText((TwoTextView) this.findViewById(R.id.deprivedrights_lifelong), entity.getData().getDeprivedrights_lifeString());
        this.setText((TwoTextView) this.findViewById(R.id.Amountcompensation), entity.getData().getAmountcompensation());
        this.setText((TwoTextView) this.findViewById(R.id.litigantsname), entity.getData().getLitigantsname());
        this.setText((TwoTextView) this.findViewById(R.id.litigantsCard_id), entity.getData().getLitigantsCard_id());
        this.setText((TwoTextView) this.findViewById(R.id.address), entity.getData().getAddress());
        this.setText((TwoTextView) this.findViewById(R.id.mainCharge), entity.getData().getMainCharge());
        this.setText((TwoTextView) this.findViewById(R.id.judgment), entity.getData().getJudgment());
        this.setText((TwoTextView) this.findViewById(R.id.mainPunishmentType), entity.getData().getMainPunishmentType());
        this.setText((TwoTextView) this.findViewById(R.id.deprivedrights_year), entity.getData().getDeprivedrights_year());
        this.setText((TwoTextView) this.findViewById(R.id.deprivedrights_month), entity.getData().getDeprivedrights_month());
        this.setText((TwoTextView) this.findViewById(R.id.probationType), entity.getData().getProbationType());
        this.setText((TwoTextView) this.findViewById(R.id.probation_year), entity.getData().getProbation_year());
        this.setText((TwoTextView) this.findViewById(R.id.probation_month), entity.getData().getProbation_month());
        this.setText((TwoTextView) this.findViewById(R.id.SingleAddPunishment), entity.getData().getSingleAddPunishment());
        this.setText((TwoTextView) this.findViewById(R.id.andAccessorypunishment), entity.getData().getAndAccessorypunishment());
        this.setText((TwoTextView) this.findViewById(R.id.Sentence_year), entity.getData().getSentence_year());
        this.setText((TwoTextView) this.findViewById(R.id.Sentence_month), entity.getData().getSentence_month());
        this.setText((TwoTextView) this.findViewById(R.id.proposeTotalcompensation), entity.getData().getProposeTotalcompensation());
        this.setText((TwoTextView) this.findViewById(R.id.isCivilaction), entity.getData().getIsCivilaction());
        this.setText((TwoTextView) this.findViewById(R.id.personalpropertyamount), entity.getData().getPersonalpropertyamount());
        this.setText((TwoTextView) this.findViewById(R.id.term), entity.getData().getTerm());
        this.setText((TwoTextView) this.findViewById(R.id.FollowSentencingResults), entity.getData().getFollowSentencingResults());
        this.setText((TwoTextView) this.findViewById(R.id.SentenceStarttime), this.changeDate(entity.getData().getSentenceStarttime()));
        this.setText((TwoTextView) this.findViewById(R.id.amountfine), entity.getData().getAmountfine());
    }

    private void setText(TwoTextView v, String msg) {
        // Substitutes "" whenever StringUtils.isEmpty reports the value empty, so a missing field
        // shows as a blank row instead of passing that value to setData.
        v.setData(StringUtils.isEmpty(msg) ? "" : msg);
    }

    /**
     * Turns an eight-character yyyyMMdd string into yyyy-MM-dd by inserting dashes after the
     * fourth and sixth characters. Any other length, and null, gives "". The characters are not
     * checked to be digits.
     */
    private String changeDate(String str) {
        String msg = "";
        if (str != null && str.length() == 8) {
            // With "12345678" the three substrings are "1234", "56" and "78", giving "1234-56-78".
            msg = str.substring(0, 4) + "-" + str.substring(4, 6) + "-" + str.substring(6, 8);
        }
        return msg;
    }

}
