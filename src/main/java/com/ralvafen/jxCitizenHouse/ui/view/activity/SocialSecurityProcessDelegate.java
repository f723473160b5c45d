/*
 * Shows a list of ProcessEntity items on the activity_social_security_process layout. created runs
 * the base setup, binds the title bar to the presenter as a SocialSecurityProcessActivity and
 * looks up the ListView. bindEvent registers item taps through EventHelper.itemClick, and setData
 * builds the adapter. setData needs created to have run first, since the ListView is found there.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.content.Context;
import android.widget.ListView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.ProcessEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.ProcessListAdapter;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SocialSecurityProcessActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

import java.util.List;

public class SocialSecurityProcessDelegate extends AppDelegate {


    /**
     * 标题栏
     */
    private TitleView mTitleView;
    /**
     * listView
     */
    private ListView mListView;
    /**
     * 适配器
     */
    private ProcessListAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_social_security_process;
    }

    @Override
    public void created() {
        super.created();

        mTitleView = findViewById(R.id.mTitleView);
        mTitleView.bindActivity(((SocialSecurityProcessActivity) mPresenter));

        mListView = findViewById(R.id.mListView);

    }

    @Override
    public void bindEvent() {
        super.bindEvent();

        EventHelper.itemClick(mPresenter,mListView);
    }

    /**
     * 设置社保办理
     * @param mContext
     * @param data
     */
    public void setData(Context mContext, List<ProcessEntity.ListBean> data) {
        // Only the first call builds the adapter and attaches it to the list. Later calls find it
        // already set and change nothing, so the data they pass is not shown.
        if (adapter==null){
            adapter = new ProcessListAdapter(mContext,data, R.layout.list_item_process);
            mListView.setAdapter(adapter);
        }
    }

    /**
     * Returns null until setData has run once.
     */
    public ProcessListAdapter getAdapter() {
        return adapter;
    }
}
