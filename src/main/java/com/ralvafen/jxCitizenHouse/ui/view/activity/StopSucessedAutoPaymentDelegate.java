/*
 * Looks up a title bar and one button on the activity_stop_sucessed_employment layout. created
 * binds the title bar to the presenter, which must be an Activity, and bindEvent passes the
 * presenter and the button to EventHelper.click. The getters return null until created runs.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.Button;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class StopSucessedAutoPaymentDelegate extends AppDelegate {

    private TitleView title;
    private Button btnBack;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stop_sucessed_employment;
    }

    @Override
    public void created() {
        title = findViewById(R.id.title);

        title.bindActivity((Activity) mPresenter);

        btnBack = findViewById(R.id.btnBack);
    }

    public TitleView getTitle() {
        return title;
    }

    public Button getBtnBack() {
        return btnBack;
    }

    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter, btnBack);
    }
}
