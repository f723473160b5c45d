/*
 * Court-information hub. The launcher's position extra is passed to the delegate's setVisibility,
 * defaulting to 0 when absent. Clicks open the criminal, civil or execution screens, or one of two
 * external court pages in NewsDetailActivity with a fixed title.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.NewsDetailActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.CourtInfoDelegate;

public class CourtInfoActivity extends BaseActivity<CourtInfoDelegate> implements View.OnClickListener {

    public static void actionCourtInfoActivity(Context context, int position) {
        Intent intent = new Intent(context, CourtInfoActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // getIntExtra falls back to 0 when the screen is started without the position extra.
        mView.setVisibility(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mCriminal:
                CriminalActivity.actionCriminalActivity(this);
                break;
            case R.id.mCivil:
                CivilActivity.actionCivilActivity(this);
                break;
            case R.id.mExecution:
                ExecutionActivity.actionExecutionActivity(this);
                break;
            case R.id.mCourtDishonesty:
                // External sites load in the in-app web detail screen rather than a browser, with
                // the title passed as the third argument.
                NewsDetailActivity.actionNewsDetailActivity(this, "http://shixin.court.gov.cn", "法院失信被执行人信息");
                break;
            case R.id.mCourtJudgment:
                NewsDetailActivity.actionNewsDetailActivity(this, "http://gov.zjqq.mobi/view/index.html", "法院判决当事人信息");
                break;
        }
    }
}
