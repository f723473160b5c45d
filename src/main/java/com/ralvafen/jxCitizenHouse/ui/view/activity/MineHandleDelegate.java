/*
 * Wires the four buttons of R.layout.activity_mine_handle. created() binds the title bar to the
 * presenter and stores the buttons, and bindEvent() hands all four to EventHelper.click with the
 * presenter. The title bar is kept only as a local, so no getter returns it.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.Button;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class MineHandleDelegate extends AppDelegate{
    private Button jtgj;
    private Button zmzybl;
    private Button chx;
    private Button znjh;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_handle;
    }

    @Override
    public void created() {
        TitleView titleView=findViewById(R.id.title);
        titleView.bindActivity((Activity) mPresenter);
        jtgj=findViewById(R.id.handle_jtgj);
        zmzybl=findViewById(R.id.handle_zmzybl);
        chx=findViewById(R.id.handle_chx);
        znjh=findViewById(R.id.handle_znjh);
    }

    @Override
    public void bindEvent() {
        // Depends on created() having assigned the four fields; before that each is null.
        EventHelper.click(mPresenter,jtgj,zmzybl,chx,znjh);
    }

    public Button getJtgj() {
        return jtgj;
    }

    public Button getZmzybl() {
        return zmzybl;
    }

    public Button getChx() {
        return chx;
    }

    public Button getZnjh() {
        return znjh;
    }
}
