/*
 * Looks up a title bar, five tappable rows and a help-center text on the activity_self_employment
 * layout and exposes them through getters. created binds the title bar to the presenter as an
 * Activity, so the presenter must be one. bindEvent then passes the presenter and the five rows to
 * EventHelper.click. Neither override calls its base method.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class SelfEmploymentDelegate extends AppDelegate {

    private TitleView title;

    private LinearLayout ly_auto_payment;       //开通个人自动缴费
    private LinearLayout ly_auto_payment_search;//查询已有自动缴费设置
    private LinearLayout ly_auto_payment_notice;//联系人
    private LinearLayout ly_auto_payment_stop;  //停止个人自动缴费
    private LinearLayout ly_help_center;
    private TextView tv_help_center;

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_employment;
    }

    @Override
    public void created() {
        title = findViewById(R.id.title);

        title.bindActivity((Activity) mPresenter);

        ly_auto_payment = findViewById(R.id.ly_auto_payment);

        ly_auto_payment_search = findViewById(R.id.ly_auto_payment_search);

        ly_auto_payment_notice = findViewById(R.id.ly_auto_payment_notice);

        ly_auto_payment_stop = findViewById(R.id.ly_auto_payment_stop);

        ly_help_center = findViewById(R.id.ly_help_center);

        // The help-center text is only looked up and exposed; it is not among the views passed to
        // EventHelper.click, while ly_help_center is.
        tv_help_center = findViewById(R.id.tv_help_center);
    }

    public TitleView getTitle() {
        return title;
    }

    public LinearLayout getLy_auto_payment() {
        return ly_auto_payment;
    }

    public LinearLayout getLy_auto_payment_search() {
        return ly_auto_payment_search;
    }

    public LinearLayout getLy_auto_payment_notice() {
        return ly_auto_payment_notice;
    }


    public LinearLayout getLy_auto_payment_stop() {
        return ly_auto_payment_stop;
    }

    public LinearLayout getLy_help_center() {
        return ly_help_center;
    }


    public TextView getTvHelpCenter() {
        return tv_help_center;
    }


    @Override
    public void bindEvent() {
        // Only the five LinearLayouts are passed, in field order; tv_help_center is left out, so
        // it gets no registration here.
        EventHelper.click(mPresenter,
                ly_auto_payment,
                ly_auto_payment_search,
                ly_auto_payment_notice,
                ly_auto_payment_stop,
                ly_help_center
        );
    }
}
