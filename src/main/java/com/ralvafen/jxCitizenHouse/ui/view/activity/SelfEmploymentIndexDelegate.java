/*
 * Inflates the self-employment page layout and binds the title bar to the presenter activity. It
 * routes the next button's clicks to the presenter, and setData loads a page into the web view.
 * The title and button are exposed so the presenter can change their text for the intro or the
 * result page.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.Button;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.ProgressWebView;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

/**
 * 自谋职业说明页 / 结果页：标题栏、页面和下面的按钮（按钮点击交给 presenter）。
 */
public class SelfEmploymentIndexDelegate extends AppDelegate {
    private TitleView title;
    private ProgressWebView mWebView;
    private Button btn_next;

    @Override
    public int getLayoutId() {
        return R.layout.activity_self_employment_index;
    }

    @Override
    public void created() {
        title = findViewById(R.id.title);
        title.bindActivity((Activity) mPresenter);
        mWebView = findViewById(R.id.mWebView);
        btn_next = findViewById(R.id.btn_next);
    }

    @Override
    public void bindEvent() {
        // btn_next is the only view in this layout whose clicks reach the presenter.
        EventHelper.click(mPresenter, btn_next);
    }

    public void setData(String url) {
        mWebView.loadUrl(url);
    }

    public TitleView getTitle() {
        return title;
    }

    public Button getBtn_next() {
        return btn_next;
    }
}
