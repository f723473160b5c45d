/*
 * Binds a settings screen made of a recycler list, a title bar and a group of four radio buttons,
 * and hands each to the presenter through getters. No clicks are routed here, so any listeners
 * have to be attached by the presenter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class IndividualSettingDelegate extends AppDelegate {
    /**
     * A plain RecyclerView; this class sets no layout manager or adapter on it, so the presenter
     * has to.
     */
    private RecyclerView recycler;
    private RadioButton radio1;
    private RadioButton radio2;
    private RadioButton radio3;
    private RadioButton radio4;
    private RadioGroup radioGroup;
    private TitleView titleView;
    @Override
    public int getLayoutId() {
        return R.layout.activity_individual;
    }

    @Override
    public void created() {
        recycler=findViewById(R.id.recycler);
        radio1=findViewById(R.id.radio1);
        radio2=findViewById(R.id.radio2);
        radio3=findViewById(R.id.radio3);
        radio4=findViewById(R.id.radio4);
        radioGroup=findViewById(R.id.radioGroup);
        titleView=findViewById(R.id.title);
        // Checks the first radio button at creation so the group starts with a selection; the
        // presenter can read or change it through getRadio1() or getRadioGroup().
        radio1.setChecked(true);
    }

    public RecyclerView getRecycler() {
        return recycler;
    }

    public RadioButton getRadio1() {
        return radio1;
    }

    public RadioButton getRadio2() {
        return radio2;
    }

    public RadioButton getRadio3() {
        return radio3;
    }

    public RadioButton getRadio4() {
        return radio4;
    }

    public RadioGroup getRadioGroup() {
        return radioGroup;
    }

    public TitleView getTitleView() {
        return titleView;
    }


}
