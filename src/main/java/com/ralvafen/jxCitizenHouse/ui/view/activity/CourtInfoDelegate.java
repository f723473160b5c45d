/*
 * Sets up a court-query menu screen. created() looks up the title bar and five directory entries,
 * binds the title bar to the host activity and gives each entry its caption and icon. bindEvent()
 * sends clicks on the five entries to the presenter. setVisibility() then picks one of two title
 * and entry combinations, and it dereferences fields that created() fills, so it may only be
 * called after created().
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.CourtInfoActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.HomeDirectoryView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

/**
 * Menu of five court-query entries in one layout; setVisibility chooses which subset shows, so the
 * same layout serves two screens.
 */
public class CourtInfoDelegate extends AppDelegate {
    private TitleView mTitleView;
    private HomeDirectoryView mCriminal;
    private HomeDirectoryView mCivil;
    private HomeDirectoryView mExecution;
    private HomeDirectoryView mCourtDishonesty;
    private HomeDirectoryView mCourtJudgment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_court_info;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(this.mPresenter, this.mCriminal, this.mCivil,this.mExecution,this.mCourtDishonesty,this.mCourtJudgment);
    }

    @Override
    public void created() {
        super.created();
        this.mTitleView = this.findViewById(R.id.mTitleView);
        // Casts the presenter, so this delegate only works when hosted by a CourtInfoActivity; any
        // other presenter type throws ClassCastException here.
        this.mTitleView.bindActivity((CourtInfoActivity) this.mPresenter);
       this.mCriminal = this.findViewById(R.id.mCriminal);
       this.mCivil = this.findViewById(R.id.mCivil);
       this.mExecution = this.findViewById(R.id.mExecution);
       this.mCourtDishonesty = this.findViewById(R.id.mCourtDishonesty);
       this.mCourtJudgment = this.findViewById(R.id.mCourtJudgment);
       // Must follow all the lookups above, since setData dereferences each entry field.
       this.setData();
    }
private void setData(){
    this.mCriminal.setData("刑事案件当事人信息",R.mipmap.xinshianjian);
    this.mCivil.setData("民事案件当事人信息",R.mipmap.minshianjian);
    this.mExecution.setData("执行案件当事人信息",R.mipmap.zhixinganjian);
    this.mCourtDishonesty.setData("法院失信被执行人信息",R.mipmap.fayuanshixin);
    this.mCourtJudgment.setData("法院判决当事人信息",R.mipmap.fayuanpanjue);
}
    /**
     * Only 0 selects the personal view: its title plus the criminal, civil and execution entries.
     * Any other value, such as 1 or -1, selects the public view with only the dishonesty and
     * judgment entries. Each branch sets all five entries, so switching back and forth leaves no
     * stale visibility.
     */
    public void setVisibility(int flag){
        if (flag==0){
            mTitleView.setTitleText("个人法院信息查询");
            this.mCriminal.setVisibility(View.VISIBLE);
            this.mCivil.setVisibility(View.VISIBLE);
            this.mExecution.setVisibility(View.VISIBLE);
            this.mCourtDishonesty.setVisibility(View.GONE);
            this.mCourtJudgment.setVisibility(View.GONE);
        }else {
            mTitleView.setTitleText("法院公开信息查询");
            this.mCriminal.setVisibility(View.GONE);
            this.mCivil.setVisibility(View.GONE);
            this.mExecution.setVisibility(View.GONE);
            this.mCourtDishonesty.setVisibility(View.VISIBLE);
            this.mCourtJudgment.setVisibility(View.VISIBLE);
        }
    }
}
