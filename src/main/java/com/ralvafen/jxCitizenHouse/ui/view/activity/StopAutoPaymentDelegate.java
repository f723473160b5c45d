/*
 * Looks up a title bar and two buttons on the activity_stop_employment layout and binds the title
 * bar to the presenter as an Activity. bindEvent passes the presenter and both buttons to
 * EventHelper.click. The getters expose the views, which are null until created runs, and neither
 * override calls its base.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.Button;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class StopAutoPaymentDelegate extends AppDelegate {

    private TitleView title;
    private Button btnStop;
    private Button btnThinkAgain;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stop_employment;
    }

    @Override
    public void created() {
        title = findViewById(R.id.title);
        title.bindActivity((Activity) mPresenter);

        btnStop = findViewById(R.id.btnStop);
        btnThinkAgain = findViewById(R.id.btnThinkAgain);
    }

    public TitleView getTitle() {
        return title;
    }

    public Button getBtnThinkAgain() {
        return btnThinkAgain;
    }

    public Button getBtnStop() {
        return btnStop;
    }

    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter, btnStop,btnThinkAgain);
    }
}
