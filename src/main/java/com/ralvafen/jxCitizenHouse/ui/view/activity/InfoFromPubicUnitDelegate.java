/*
 * Fills a detail screen from a list of GysyInfo.Gysy entries. created() finds the header, three
 * text views and two containers and sets the title, and bindEvent() passes the back arrow with
 * mPresenter to EventHelper.click. setData copies one entry into string fields, toggles between
 * the record layout and the empty layout, then writes the strings into the views.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.haining.GysyInfo;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

import java.util.List;

public class InfoFromPubicUnitDelegate extends AppDelegate {
    private ImageView iv_back;
    private TextView tv_head;

    private TextView tv_content, tv_time, tv_dw;
    private String fbdw, tjsj, wgnr;
    private LinearLayout ll_public;
    private RelativeLayout rl_empty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_from_public_unit;
    }

    @Override
    public void created() {
        iv_back = findViewById(R.id.iv_back);
        tv_head = findViewById(R.id.tv_head);
        tv_content = findViewById(R.id.tv_content);
        tv_time = findViewById(R.id.tv_time);
        tv_dw = findViewById(R.id.tv_dw);

        ll_public = findViewById(R.id.ll_public);
        rl_empty = findViewById(R.id.rl_empty);
        //设置文字
        tv_head.setText("来自公用事业单位的失信信息");
    }
    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter,iv_back);
    }
    /**
     * gysys must be non-null, because size() is called on it with no check.
     */
    public void setData( List<GysyInfo.Gysy> gysys) {

            //获得数据了
            for (int i = 0; i < gysys.size(); i++) {
                // Later entries overwrite earlier ones, so a two-entry list shows index 1's unit,
                // time and content.
                fbdw = gysys.get(i).getFbdw();
                tjsj = gysys.get(i).getTjsj();
                wgnr = gysys.get(i).getWgnr();

            }
        // Zero entries hides ll_public and shows rl_empty. In that case the text views still get
        // whatever strings a previous call stored, or null.
        if (gysys.size() == 0) {
            //如果没有个人失信情况的话
            ll_public.setVisibility(View.GONE);
            rl_empty.setVisibility(View.VISIBLE);
        } else {
            ll_public.setVisibility(View.VISIBLE);
            rl_empty.setVisibility(View.GONE);
        }


        // The writes are skipped only while tv_content is null, that is, before created() has
        // found it.
        if (tv_content != null) {
            tv_content.setText(wgnr);
            tv_dw.setText(fbdw);
            tv_time.setText(tjsj);
        }
    }
}
