/*
 * Fills the payment detail screen from one PaymentListBean. setData writes the date and company,
 * turns the region code into a label, and sends each contribution in getJfList to the child view
 * matching its kind. It then rebuilds the injury list from getGsList through addView. Only
 * mInjury's clicks are forwarded to the presenter, and its right image is switched on after the
 * data is set.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.LinearLayout;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.PaymentEntity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.AutoPaymentDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.InjuryDetailView;
import com.ralvafen.jxCitizenHouse.ui.weight.MedicalChildView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

import java.util.List;

public class AutoPaymentDetailDelegate extends AppDelegate {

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
        mTitleView.bindActivity((AutoPaymentDetailActivity)mPresenter);
        mInjuryLayout = findViewById(R.id.mInjuryLayout);
        mInjury = findViewById(R.id.mInjury);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(mPresenter,mInjury);
    }

    /**
     * Clears mInjuryLayout first, so repeated setData calls do not stack views. A single entry is
     * passed index -1; several entries are numbered from 1, so three get 1, 2 and 3. An empty list
     * adds nothing.
     */
    private void addView(List<PaymentEntity.PaymentListBean.GsListBean> gsList) {
        mInjuryLayout.removeAllViews();
        if(gsList.size() == 1){
            InjuryDetailView injuryDetailView = new InjuryDetailView((AutoPaymentDetailActivity)mPresenter);
            injuryDetailView.setData(-1, gsList.get(0));
            mInjuryLayout.addView(injuryDetailView);
        }else{
            for(int i = 0;i < gsList.size();i++){
                InjuryDetailView injuryDetailView = new InjuryDetailView((AutoPaymentDetailActivity)mPresenter);
                injuryDetailView.setData(i + 1, gsList.get(i));
                mInjuryLayout.addView(injuryDetailView);
            }
        }
    }
    public LinearLayout getmInjuryLayout() { return mInjuryLayout; }

    public void setData(PaymentEntity.PaymentListBean item) {
        setText(findViewById(R.id.date), item.getDate());
        setText(findViewById(R.id.company),item.getCompany());
        // getRegion() must not be null, since a switch on a null String throws; codes not listed
        // show "- -".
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
                break;
        }
        // Each contribution goes to the view whose kind label it matches. Unmatched kinds are
        // skipped, and if a kind repeats, the later entry is written last.
        for( int i = 0;i < item.getJfList().size();i++){
            if(item.getJfList().get(i).getKind().equals("企业养老")){
                setText(findViewById(R.id.provide_age),item.getJfList().get(i));
            }else if(item.getJfList().get(i).getKind().equals("职工医疗")){
                setText(findViewById(R.id.medicine),item.getJfList().get(i));
            }else if(item.getJfList().get(i).getKind().equals("生育")){
                setText(findViewById(R.id.birth),item.getJfList().get(i));
            }else if(item.getJfList().get(i).getKind().equals("工伤")){
                setText(findViewById(R.id.mInjury),item.getJfList().get(i));
            }else if(item.getJfList().get(i).getKind().equals("失业")){
                setText(findViewById(R.id.lose_work),item.getJfList().get(i));
            }
        }
        // The injury list is rebuilt after the contributions are written, and mInjury's right
        // image is turned on last.
        addView(item.getGsList());
        mInjury.setRightImageOn();
    }

    /**
     * Overload for MedicalChildView targets; it hands the whole contribution to the view's own
     * setData.
     */
    private void setText(MedicalChildView view, PaymentEntity.PaymentListBean.JfListBean jfListBean) {
        view.setData(jfListBean);
    }

    public MedicalChildView getmInjury() {
        return mInjury;
    }
}
