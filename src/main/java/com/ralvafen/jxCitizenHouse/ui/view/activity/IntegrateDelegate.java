/*
 * Wraps the points screen. created() binds the title bar to mPresenter as an Activity and finds
 * the rule and degree text views, which the caller fills through the getters.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class IntegrateDelegate extends AppDelegate {
    private TextView integrate_rule,integrate_degree;
    @Override
    public int getLayoutId() {
        return R.layout.activity_integrate;
    }

    @Override
    public void created() {
        TitleView titleView = findViewById(R.id.title);
        // mPresenter must be an Activity here, or the cast throws.
        titleView.bindActivity((Activity) mPresenter);

        integrate_rule= findViewById(R.id.integrate_rule);
        integrate_degree= findViewById(R.id.integrate_degree);
    }

    /**
     * Returns null until created() has looked the view up.
     */
    public TextView getIntegrate_rule() {
        return integrate_rule;
    }

    public TextView getIntegrate_degree() {
        return integrate_degree;
    }
}
