/*
 * Builds a two-page ViewPager holding SocialServiceFragment and PublicServiceFragment, and keeps a
 * tab indicator image lined up with the selected page. Tapping a tab header only sets the pager
 * item. The page-change listener then moves the indicator, so swipes and taps both go through
 * onPageSelected. The indicator width is fixed once, at creation, to half the screen width.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.FragmentEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.MyFragmentAdapter;
import com.ralvafen.jxCitizenHouse.ui.presenter.fragment.PublicServiceFragment;
import com.ralvafen.jxCitizenHouse.ui.presenter.fragment.SocialServiceFragment;
import com.ralvafen.jxCitizenHouse.ui.view.activity.MineQueryDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 我要查询: two tabs (社会服务 / 公共服务) paging a ViewPager; the tab image sits under the
 * selected tab.
 */
public class MineQueryActivity extends BaseActivity<MineQueryDelegate> implements View.OnClickListener {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, MineQueryActivity.class));
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // List order is page order: index 0 is social and index 1 is public, which are the indices
        // onClick uses.
        List<FragmentEntity> mListFragmentEntity = new ArrayList<>();
        mListFragmentEntity.add(getFragmentEntity(new SocialServiceFragment(), "1"));
        mListFragmentEntity.add(getFragmentEntity(new PublicServiceFragment(), "2"));
        mView.getQueryVp().setAdapter(new MyFragmentAdapter(this, mListFragmentEntity));
        // The listener is not attached yet, so no callback fires here; the indicator keeps
        // translation 0, which is already the position for page 0.
        mView.getQueryVp().setCurrentItem(0);
        // 标签下划线占半个屏宽，随页面移动
        final int tabWidth = getResources().getDisplayMetrics().widthPixels / 2;
        ViewGroup.LayoutParams lp = mView.getQueryTabImg().getLayoutParams();
        lp.width = tabWidth;
        mView.getQueryTabImg().setLayoutParams(lp);
        mView.getQueryVp().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The offset is the page index times the tab width: page 1 on a 1080-px screen
                // moves the image 540 px right, and page 0 returns it to 0.
                mView.getQueryTabImg().setTranslationX(position * tabWidth);
            }
        });
    }

    /**
     * Pairs a fragment with its label; the labels "1" and "2" are only passed on to
     * MyFragmentAdapter.
     */
    private FragmentEntity getFragmentEntity(Fragment fragment, String label) {
        FragmentEntity fe = new FragmentEntity();
        fe.setFragmentLabel(label);
        fe.setmFragment(fragment);
        return fe;
    }

    @Override
    public void onClick(View v) {
        // Other ids are ignored. A third tab would need a new list entry, a case here and an
        // indicator narrower than half the screen.
        switch (v.getId()) {
            case R.id.query_tab_social:
                mView.getQueryVp().setCurrentItem(0);
                break;
            case R.id.query_tab_public:
                mView.getQueryVp().setCurrentItem(1);
                break;
        }
    }
}
