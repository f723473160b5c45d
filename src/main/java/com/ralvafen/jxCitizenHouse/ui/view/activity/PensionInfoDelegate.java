/*
 * Shows the pension information screen as an expandable list. created binds the title bar to the
 * PensionInfoActivity presenter and finds the list. setAdapter either shows the no-data view or
 * wraps each entry as its own group in a PensionInfoAdapter built with the group and child
 * layouts.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.PensionInfoEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.PensionInfoAdapter;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.PensionInfoActivity;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.util.core.ListUtils;
import com.yanglaoClient.mvp.view.AppDelegate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PensionInfoDelegate extends AppDelegate {

    private TitleView mTitleView;
    private ExpandableListView mExpandableListView;
    private PensionInfoAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pension_info;
    }

    @Override
    public void created() {
        super.created();
        mTitleView = findViewById(R.id.mTitleView);
        mExpandableListView = findViewById(R.id.mExpandableListView);
        mTitleView.bindActivity((PensionInfoActivity) mPresenter);

    }
    public ExpandableListView getmExpandableListView() {
        return mExpandableListView;
    }

    /**
     * When ListUtils reports the list empty, the list hides and the no-data text shows; otherwise
     * the reverse happens.
     */
    public void setAdapter(Context mContext, List<PensionInfoEntity.ListBean> mList) {
        if (ListUtils.isEmpty(mList)) {
            mExpandableListView.setVisibility(View.GONE);
            findViewById(R.id.noData).setVisibility(View.VISIBLE);
        } else {
            // Each non-empty call shows the list again and builds the adapter from this list.
            mExpandableListView.setVisibility(View.VISIBLE);
            findViewById(R.id.noData).setVisibility(View.GONE);
            // each entry becomes its own group, keyed by its index
            Map<String, List<PensionInfoEntity.ListBean>> mMap = new HashMap<>();
            for (int i = 0, y = mList.size(); i < y; i++) {
                // subList returns a one-element view backed by mList. For three entries, the map
                // holds "0", "1" and "2", each pointing at one entry. Changing mList's size
                // afterwards would invalidate those views.
                mMap.put(String.valueOf(i), mList.subList(i, i + 1));
            }
            adapter=new PensionInfoAdapter(mContext, mMap, R.layout.expandable_pension_group, R.layout.expandable_pension_child);
            mExpandableListView.setAdapter(adapter);
        }
    }
    /**
     * Looks the view up again on each call instead of keeping it in a field.
     */
    public TextView getNoData() {
        return findViewById(R.id.noData);
    }
}
