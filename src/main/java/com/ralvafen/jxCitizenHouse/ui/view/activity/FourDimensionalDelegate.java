/*
 * Holds a score screen that uses its own back button and header text in place of a TitleView.
 * created() looks up the views and writes a fixed header string. bindEvent() registers only the
 * back button with EventHelper.click. The line chart, no-data layout, score text, background
 * layout and SesameCreditView are exposed through getters and are null until created() has run.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.haining.LineView;
import com.ralvafen.jxCitizenHouse.ui.weight.haining.SesameCreditView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class FourDimensionalDelegate extends AppDelegate {
    private ImageView back;
    private TextView mTitle;
    private LineView mLineView;
    private LinearLayout noData;
    private TextView score;
    private RelativeLayout mViewBg;
    private SesameCreditView sesameCreditView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_four_dimensional;
    }

    @Override
    public void created() {
        super.created();
        back = findViewById(R.id.iv_back);
        mTitle = findViewById(R.id.tv_head);
        // The header text is fixed here; no method in this class changes it later.
        mTitle.setText("四维信用解读");
        mLineView = findViewById(R.id.line_view);
        noData=findViewById(R.id.noData);
        score=findViewById(R.id.score);
        mViewBg = findViewById(R.id.ViewBg);

        sesameCreditView=findViewById(R.id.customerView_SesameCreditView);
    }

    @Override
    public void bindEvent() {
        super.bindEvent();
        EventHelper.click(mPresenter,back);

    }

    public LineView getmLineView() {
        return mLineView;
    }

    public LinearLayout getNoData() {
        return noData;
    }

    public TextView getScore() {
        return score;
    }

    public SesameCreditView getSesameCreditView() {
        return sesameCreditView;
    }

    public RelativeLayout getmViewBg() {
        return mViewBg;
    }
}
