/*
 * Shows one payment record's detail screen. setData fills the date, the company and a region
 * label, then routes each contribution entry to the row for its kind. It then rebuilds the
 * per-entry views under mInjuryLayout and switches on the right image of the mInjury row. setData
 * must run after created(), which looks up the views it writes to. The presenter is cast to
 * PaymentDetailActivity both there and when child views are built, so it must be that activity.
 * Clicks on the mInjury row go to the presenter, which can reach that row and its layout through
 * the getters.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.LinearLayout;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.PaymentEntity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.PaymentDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.InjuryDetailView;
import com.ralvafen.jxCitizenHouse.ui.weight.MedicalChildView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

import java.util.List;

public class PaymentDetailDelegate extends AppDelegate {
    private TitleView mTitleView;
    private LinearLayout mInjuryLayout;
    private MedicalChildView mInjury;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_ment_detail;
    }

    @Override
    public void created() {
        super.created();
        mTitleView = findViewById(R.id.mTitleView);
        mTitleView.bindActivity((PaymentDetailActivity) mPresenter);
        mInjuryLayout = findViewById(R.id.mInjuryLayout);
        mInjury = findViewById(R.id.mInjury);

    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(mPresenter,  mInjury);
    }

    /**
     * Clears the container first, so a repeated setData call replaces the old views instead of
     * appending to them. An empty list takes the loop branch and leaves the container empty; with
     * three entries the views get the numbers 1, 2 and 3.
     */
    private void addView(List<PaymentEntity.PaymentListBean.GsListBean> gsList) {
        mInjuryLayout.removeAllViews();
        if (gsList.size()==1){
            // a single entry is shown without a sequence number
            InjuryDetailView view = new InjuryDetailView(((PaymentDetailActivity) mPresenter));
            view.setData(-1, gsList.get(0));
            mInjuryLayout.addView(view);
        }else {
            for (int i=0;i<gsList.size();i++){
                InjuryDetailView view = new InjuryDetailView(((PaymentDetailActivity) mPresenter));
                view.setData(i+1, gsList.get(i));
                mInjuryLayout.addView(view);
            }
        }


    }
    public LinearLayout getmInjuryLayout() {
        return mInjuryLayout;
    }

    public void setData(PaymentEntity.PaymentListBean item) {
        setText(findViewById(R.id.date),item.getDate());
        setText(findViewById(R.id.company),item.getCompany());
        // Each listed region code maps to a fixed label; any code not listed here shows the
        // placeholder dash text.
        switch (item.getRegion()){
            case "03":
                setText(findViewById(R.id.region),"嘉兴本市级");
                break;
            case "05":
                setText(findViewById(R.id.region),"嘉兴新居民局");
                break;
            case "06":
                setText(findViewById(R.id.region),"海宁社保");
                break;
            case "07":
                setText(findViewById(R.id.region),"平湖社保");
                break;
            case "08":
                setText(findViewById(R.id.region),"桐乡社保");
                break;
            case "09":
                setText(findViewById(R.id.region),"海盐社保");
                break;
            default:
                setText(findViewById(R.id.region),"- -");
        }

        // Each entry is matched by exact kind string against five rows, and entries of any other
        // kind are skipped. If two entries share a kind, the later one overwrites the earlier
        // one's figures in that row.
        for (int i=0;i<item.getJfList().size();i++){
            if(item.getJfList().get(i).getKind().equals("企业养老")){
                setText(findViewById(R.id.provide_age),item.getJfList().get(i));
            } else if(item.getJfList().get(i).getKind().equals("职工医疗")){
                setText(findViewById(R.id.medicine),item.getJfList().get(i));
            } else if(item.getJfList().get(i).getKind().equals("生育")){
                setText(findViewById(R.id.birth),item.getJfList().get(i));
            } else if(item.getJfList().get(i).getKind().equals("工伤")){
                // This looks up the same view that is held in mInjury, so the row whose clicks go
                // to the presenter shows this entry's figures.
                setText(findViewById(R.id.mInjury),item.getJfList().get(i));
            } else if(item.getJfList().get(i).getKind().equals("失业")){
                setText(findViewById(R.id.lose_work),item.getJfList().get(i));
            }
        }
        addView(item.getGsList());
        // Runs after the rows are filled, so the right-side image is switched on whether or not an
        // entry of that kind was found.
        mInjury.setRightImageOn();
    }

    private void setText(MedicalChildView view,PaymentEntity.PaymentListBean.JfListBean jfListBean) {
        view.setData(jfListBean);
    }

    public MedicalChildView getmInjury() {
        return mInjury;
    }
}
