/*
 * Binds a screen that shows court information: a back icon, a header, two numbered groups each
 * made of a RelativeLayout, a LinearLayout and an ImageView, and nine detail text views. created()
 * binds every view and sets the header text, and bindEvent() then routes back-icon taps to the
 * presenter. The presenter fills and adjusts these views through the getters, which return null
 * until created() has run.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.util.DialogUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

import java.util.List;
import java.util.Map;

public class InfoFromCourtDelegate extends AppDelegate {

    private ImageView iv_back;
    private TextView tv_head;
    private ImageView imageView1;
    private ImageView imageView2;
    private LinearLayout ll_parent1;
    private LinearLayout ll_parent2;
    private TextView tv_nr;
    private TextView tv_sj;
    private TextView tv_fbdw;
    private TextView tv_ydf;
    private TextView tv_ylx;
    private TextView tv_content1;
    private TextView tv_sj1;
    private TextView tv_cf;
    private TextView tv_dw;
    private RelativeLayout rl_parent1;
    private RelativeLayout rl_parent2;
    private Map<String, List<String>> map = null;
    private List<String> list2;
    private List<String> list1;

    /**
     * One DialogUtils is made with each delegate and handed out by getDialogUtils(), so callers on
     * this screen share the same instance.
     */
    DialogUtils dialogUtils = new DialogUtils();
    private String count;

    @Override
    public int getLayoutId() {
        return R.layout.activity_info_from_court;
    }

    @Override
    public void created() {
        iv_back = findViewById(R.id.iv_back);
        tv_head = findViewById(R.id.tv_head);
        rl_parent1 = findViewById(R.id.rl_parent1);
        rl_parent2 = findViewById(R.id.rl_parent2);
        imageView1 = findViewById(R.id.imageView1);
        imageView2 = findViewById(R.id.imageView2);
        ll_parent1 = findViewById(R.id.ll_parent1);
        ll_parent2 = findViewById(R.id.ll_parent2);
        tv_nr = findViewById(R.id.tv_nr);
        tv_sj = findViewById(R.id.tv_sj);
        tv_fbdw = findViewById(R.id.tv_fbdw);
        tv_ydf = findViewById(R.id.tv_ydf);
        tv_ylx = findViewById(R.id.tv_ylx);
        tv_content1 = findViewById(R.id.tv_content1);
        tv_sj1 = findViewById(R.id.tv_sj1);
        tv_cf = findViewById(R.id.tv_cf);
        tv_dw = findViewById(R.id.tv_dw);
        // Sets the fixed header title right after binding; tv_head must exist in this layout, or
        // this call throws.
        tv_head.setText("来自法院的失信信息");

    }

    @Override
    public void bindEvent() {
        // Only the back icon routes taps to the presenter; the groups and the text views get no
        // click handling here.
        EventHelper.click(mPresenter, iv_back);
    }

    public ImageView getIv_back() {
        return iv_back;
    }

    public TextView getTv_head() {
        return tv_head;
    }

    public Map<String, List<String>> getMap() {
        return map;
    }

    public List<String> getList2() {
        return list2;
    }

    public List<String> getList1() {
        return list1;
    }

    public TextView getTv_nr() {
        return tv_nr;
    }

    public TextView getTv_sj() {
        return tv_sj;
    }

    public TextView getTv_fbdw() {
        return tv_fbdw;
    }

    public TextView getTv_ydf() {
        return tv_ydf;
    }

    public TextView getTv_ylx() {
        return tv_ylx;
    }

    public TextView getTv_content1() {
        return tv_content1;
    }

    public TextView getTv_sj1() {
        return tv_sj1;
    }

    public TextView getTv_cf() {
        return tv_cf;
    }

    public TextView getTv_dw() {
        return tv_dw;
    }


    /**
     * The RelativeLayouts, ImageViews and LinearLayouts come in numbered pairs, each returned as
     * bound in created() for the presenter to use.
     */
    public RelativeLayout getRl_parent1() {
        return rl_parent1;
    }

    public RelativeLayout getRl_parent2() {
        return rl_parent2;
    }

    public ImageView getImageView1() {
        return imageView1;
    }

    public ImageView getImageView2() {
        return imageView2;
    }

    public LinearLayout getLl_parent1() {
        return ll_parent1;
    }

    public LinearLayout getLl_parent2() {
        return ll_parent2;
    }

    public DialogUtils getDialogUtils() {
        return dialogUtils;
    }

    public String getCount() {
        return count;
    }
}
