/*
 * Shows a static introduction page. Its only setup is binding the title bar to mPresenter, which
 * is cast to Activity.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.view.AppDelegate;

public class IntroduceDelegate extends AppDelegate {
    @Override
    public int getLayoutId() {
        return R.layout.activity_introduce;
    }

    @Override
    public void created() {
        TitleView titleView = findViewById(R.id.title);
        // A presenter that is not an Activity makes this cast throw.
        titleView.bindActivity((Activity) mPresenter);
    }
}
