/*
 * Holds references to the views of the info-show layout. created() runs the parent's setup first,
 * then finds the reading and search icons, the no-data and help containers, the back arrow and the
 * main view. bindEvent() hands four of them to EventHelper.click with mPresenter, and the getters
 * let the caller show, hide or fill them.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ralvafen.jxCitizenHouse.R;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class InfoShowDelegate extends AppDelegate {

    private ImageView back;//关闭
    private RelativeLayout mMainView;
    private ImageView mSearch;
    private ImageView mReading;
    private LinearLayout mNoData;
    private LinearLayout help;

    @Override
    public void created() {
        super.created();
        mReading = findViewById(R.id.mReading);
        mSearch = findViewById(R.id.mSearch);
        mNoData = findViewById(R.id.mNoData);
        back = findViewById(R.id.back);
        mMainView = findViewById(R.id.mainView);
        help = findViewById(R.id.help);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
                // Only mReading, mSearch, back and help are passed here. mNoData and mMainView are
                // exposed through getters but get no click binding.
                EventHelper.click(mPresenter, mReading, mSearch,back,help);
    }

    /**
     * Each getter returns null until created() has run.
     */
    public LinearLayout getHelp() {
        return help;
    }

    public LinearLayout getmNoData() {
        return mNoData;
    }

    public ImageView getmReading() {
        return mReading;
    }

    public ImageView getmSearch() {
        return mSearch;
    }

    public RelativeLayout getmMainView() {
        return mMainView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_infoshow;
    }
}
