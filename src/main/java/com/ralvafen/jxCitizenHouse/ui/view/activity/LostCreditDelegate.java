/*
 * Wraps the menu of personal credit records. created() finds the back arrow, the header and three
 * source rows and sets the header text. bindEvent() passes all four to EventHelper.click with
 * mPresenter, so the caller can open the matching detail screen for each row.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class LostCreditDelegate extends AppDelegate {
    private ImageView iv_back;
    private TextView tv_head;
    private RelativeLayout rl_court, rl_Government, rl_public;
    /**
     * intent is never assigned or read in this class.
     */
    private Intent intent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lost_credit;
    }

    @Override
    public void created() {
        iv_back = findViewById(R.id.iv_back);
        tv_head = findViewById(R.id.tv_head);

        rl_court = findViewById(R.id.rl_court);
        rl_Government = findViewById(R.id.rl_Government);
        rl_public = findViewById(R.id.rl_public);
        //设置文字
        tv_head.setText("个人失信信息");
    }
    @Override
    public void bindEvent() {
        // The three rows and the back arrow are the only views given click handling.
        EventHelper.click(mPresenter,iv_back,rl_court,rl_Government,rl_public);
    }
}
