/*
 * Lays out a finance services menu of directory tiles and text entries, and registers their taps
 * with the presenter. created() binds the title bar to the presenter, which must be a
 * FinanceActivity. It then looks up every view and gives four of the tiles a fixed label and a
 * mipmap icon. bindEvent() passes seventeen views to EventHelper.click, so all of them must be
 * found first. The two item containers are not registered and are only returned by their getters.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.LifeService.FinanceActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.HomeDirectoryView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class FinanceDelegate extends AppDelegate {
    private TextView eJiaBao;
    private TextView eShengBao;
    private TextView yunDong;
    private TextView anQuanBao;
    private TextView h704;
    private LinearLayout itemView;
    private HomeDirectoryView CMSB;
    private HomeDirectoryView CEB;
    private HomeDirectoryView PABX;
    private HomeDirectoryView JCJF;
    private TextView xinyongka;
    private TextView weidai;

    private TextView kangAiHaiWai;
    private LinearLayout pinganItem;
    private TextView kangAi;
    private TextView haiWaiDabing;
    private TextView yiBaoChengReng;
    private TextView haiWaiDabingVIP;
    private HomeDirectoryView yusan;

    @Override
    public int getLayoutId() {
        return R.layout.activity_finance;
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(mPresenter, CEB, CMSB,JCJF, xinyongka, weidai, PABX, kangAi, eJiaBao, yunDong, anQuanBao, h704,kangAiHaiWai,haiWaiDabing,haiWaiDabingVIP,yiBaoChengReng,eShengBao,yusan);
    }

    @Override
    public void created() {
        super.created();
        // The title bar is kept only in a local variable; nothing else in this class reads it
        // after binding.
        TitleView mTitleView = findViewById(R.id.title);
        mTitleView.bindActivity((FinanceActivity) mPresenter);

        CEB = findViewById(R.id.CEB);
        CMSB = findViewById(R.id.CMSB);
        PABX = findViewById(R.id.PABX);
        yusan = findViewById(R.id.yusan);

        JCJF = findViewById(R.id.JCJF);

        itemView = findViewById(R.id.itemView);
        weidai = findViewById(R.id.weidai);
        xinyongka = findViewById(R.id.xinyongka);
        // Several fields are named differently from their ids, for example pinganItem for
        // ping_an_item, yiBaoChengReng for yi_bao_jia and h704 for H704. Match layout and code by
        // id, not by field name.
        pinganItem = findViewById(R.id.ping_an_item);
        kangAi = findViewById(R.id.kangai);
        eJiaBao = findViewById(R.id.e_jia_bao);
        yunDong = findViewById(R.id.yun_dong);
        anQuanBao = findViewById(R.id.an_quan_bao);
        h704 = findViewById(R.id.H704);
        kangAiHaiWai = findViewById(R.id.kang_ai_hai_wai);
        haiWaiDabing = findViewById(R.id.hai_wai_da_bing);
        haiWaiDabingVIP = findViewById(R.id.hai_wai_da_bing_vip);
        yiBaoChengReng = findViewById(R.id.yi_bao_jia);
        eShengBao = findViewById(R.id.e_sheng_bao);
        // CEB is registered for clicks but gets no setData call here, so it keeps whatever the
        // layout gives it.
        CMSB.setData("民生银行",R.mipmap.minsheng);
        PABX.setData("平安保险",R.mipmap.pingan);
        JCJF.setData("加财金服",R.mipmap.jiacai);
        yusan.setData("小雨伞",R.mipmap.yusan);
    }

    public LinearLayout getItemView() {
        return itemView;
    }

    public LinearLayout getPinganItemView() {
        return pinganItem;
    }
}
