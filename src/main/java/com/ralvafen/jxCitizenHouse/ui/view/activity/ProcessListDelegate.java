/*
 * Holds a screen with its own title bar of left, close and centre text views above a main
 * container. created finds them, and bindEvent forwards clicks on the left and close views to the
 * presenter. The presenter reaches all four views through the getters to change them.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class ProcessListDelegate extends AppDelegate {
    private TextView title_left, close, title_center;
    private RelativeLayout mainView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_process;
    }

    @Override
    public void created() {
        super.created();
        mainView = findViewById(R.id.mainView);
        title_left = findViewById(R.id.title_left);
        close = findViewById(R.id.close);
        title_center = findViewById(R.id.title_center);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(mPresenter, title_left, close);
    }

    public TextView getTitle_left() {
        return title_left;
    }

    public TextView getClose() {
        return close;
    }

    public TextView getTitle_center() {
        return title_center;
    }

    public RelativeLayout getMainView() {
        return mainView;
    }
}
