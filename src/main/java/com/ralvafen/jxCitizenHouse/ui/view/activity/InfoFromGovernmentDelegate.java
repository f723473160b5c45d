/*
 * Fills a detail screen from a GovernmentInfo response. created() looks up the back arrow, the
 * header, the four text views and the two containers, and sets the header title. bindEvent()
 * passes the back arrow to EventHelper.click together with mPresenter. The caller then hands
 * setData the response and its entry list. setData copies one entry's fields into this delegate's
 * string fields, picks either the record container or the empty layout, and writes the strings
 * into the text views.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.haining.GovernmentInfo;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.util.DialogUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

import java.util.List;

public class InfoFromGovernmentDelegate extends AppDelegate {
    private ImageView iv_back;
    private TextView tv_head;
    private String count;
    private TextView tv_content, tv_time, tv_way, tv_dw;
    private GovernmentInfo governmentInfo;
    private List<GovernmentInfo.Zfsx> zfsxList;
    private String fbdw, cffs, fbsj, wgnr;
    private LinearLayout ll_goverment;
    private RelativeLayout rl_empty;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_from_government;
    }

    DialogUtils dialog = new DialogUtils();

    @Override
    public void created() {
        iv_back = findViewById(R.id.iv_back);
        tv_head = findViewById(R.id.tv_head);

        tv_content = findViewById(R.id.tv_content);
        tv_time = findViewById(R.id.tv_time);
        tv_way = findViewById(R.id.tv_way);
        tv_dw = findViewById(R.id.tv_dw);

        ll_goverment = findViewById(R.id.ll_goverment);
        rl_empty = findViewById(R.id.rl_empty);
        //设置文字
        tv_head.setText("来自政府部门的失信信息");
    }
    @Override
    public void bindEvent() {
        EventHelper.click(mPresenter,iv_back);
    }
    private static final String TAG = "GovermentActivity";
    /**
     * A null governmentInfo makes this a no-op. zfsxList is only read inside the code check, so it
     * must be non-null whenever the code is "0". The entries come from this parameter, not from
     * governmentInfo.
     */
    public void setData(GovernmentInfo governmentInfo, List<GovernmentInfo.Zfsx> zfsxList) {
        if (governmentInfo != null) {
            // Only a code of "0" refreshes the strings and switches the containers. getCode() must
            // not return null here, or equals throws.
            if (governmentInfo.getCode().equals("0")) {

                //获得数据了
                for (int i = 0; i < zfsxList.size(); i++) {
                    // Each pass overwrites the same four fields, so only the last entry survives.
                    // With three entries, index 2 is what ends up on screen.
                    fbdw = zfsxList.get(i).getFbdw();
                    cffs = zfsxList.get(i).getCffs();
                    fbsj = zfsxList.get(i).getFbsj();
                    wgnr = zfsxList.get(i).getWgnr();

                }
                Log.e(TAG, zfsxList.size() + "");
                // An empty list hides ll_goverment and shows rl_empty. The strings then keep what
                // an earlier call left, or stay null on the first call.
                if (zfsxList.size() == 0) {
                    //如果没有个人失信情况的话
                    ll_goverment.setVisibility(View.GONE);
                    rl_empty.setVisibility(View.VISIBLE);
                } else {
                    ll_goverment.setVisibility(View.VISIBLE);
                    rl_empty.setVisibility(View.GONE);
                }
            }
            // This runs whatever the code was, so a non-"0" response redraws the views with the
            // strings kept from the last successful call. The tv_content check skips the writes if
            // created() has not run.
            if (tv_content != null) {
                tv_content.setText(wgnr);
                tv_dw.setText(fbdw);
                tv_time.setText(fbsj);
                tv_way.setText(cffs);
            }
        }
    }
}
