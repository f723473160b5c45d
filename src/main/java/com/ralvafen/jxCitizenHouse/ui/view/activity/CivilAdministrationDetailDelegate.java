/*
 * Fills a detail screen for either a MarryInfoEntity or a LowMedicalEntity, with the title set by
 * setTitle(). The first record fills rows item1 to item4. The second fills item1 to item5.
 * setLeftText() relabels the first four rows and makes item5 visible. Each setter looks up its
 * TwoTextView by id on every call.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.LowMedicalEntity;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.MarryInfoEntity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.CivilAdministrationDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.ralvafen.jxCitizenHouse.ui.weight.TwoTextView;
import com.yanglaoClient.mvp.util.core.StringUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

public class CivilAdministrationDetailDelegate extends AppDelegate {
    private TitleView mTitleView;


    @Override
    public int getLayoutId() {
        return R.layout.activity_civil_administration_detail;
    }

    @Override
    public void created() {
        super.created();
        mTitleView = findViewById(R.id.mTitleView);
        // The cast throws ClassCastException unless the presenter is a
        // CivilAdministrationDetailActivity.
        mTitleView.bindActivity((CivilAdministrationDetailActivity) mPresenter);
    }

    public void setTitle(String title) {
        mTitleView.setTitleText(title);
    }

    /**
     * 设置个人婚姻信息
     */
    public void setData(MarryInfoEntity marryInfoEntity) {
        // getData() is called for every row, so a null data object throws NullPointerException on
        // the first line.
        setText(R.id.item1, marryInfoEntity.getData().getName());
        setText(R.id.item2, marryInfoEntity.getData().getMatesname());
        setText(R.id.item3, marryInfoEntity.getData().getType());
        setText(R.id.item4, marryInfoEntity.getData().getDatetime());
    }

    /**
     * 设置低保享受信息
     */
    public void setData(LowMedicalEntity lm) {
        // item5 is written here but is made visible only by setLeftText().
        setText(R.id.item1, lm.getData().getName());
        setText(R.id.item2, lm.getData().getType_dibao());
        setText(R.id.item3, lm.getData().getType_kunnan());
        setText(R.id.item4, lm.getData().getNum1());
        setText(R.id.item5, lm.getData().getNum2());
    }

    /**
     * 设置左边的文字(低保享受信息)
     */
    public void setLeftText() {
        // Fixed labels replace the layout's defaults for the first four rows. item5 keeps its
        // layout label.
        setLeftText(R.id.item1, "\u6237\u4e3b\u59d3\u540d");
        setLeftText(R.id.item2, "\u4f4e\u4fdd\u7c7b\u578b");
        setLeftText(R.id.item3, "\u56f0\u96be\u7c7b\u578b");
        setLeftText(R.id.item4, "\u4eab\u53d7\u5f85\u9047\u4eba\u6570");
        findViewById(R.id.item5).setVisibility(View.VISIBLE);
    }


    private void setText(int id, String txt) {
        TwoTextView textView = findViewById(id);
        // When StringUtils.isEmpty reports the text empty, nothing is written, so the row keeps
        // its earlier or layout value instead of being cleared.
        if (!StringUtils.isEmpty(txt)) {
            textView.setData(txt);
        }
    }

    private void setLeftText(int id, String txt) {
        TwoTextView tw = findViewById(id);
        tw.setLeftData(txt);
    }
}
