/*
 * Shows one direction of a map line's location list in a single ListView, switching between a down
 * adapter and an up adapter. created() must run before setData(), which picks the direction from
 * the type string and keeps each adapter after first building it.
 */
package com.ralvafen.jxCitizenHouse.ui.view.fragment;

import android.content.Context;
import android.widget.ListView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.map.MapLocationEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.MapLocationDownAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.MapLocationUpAdapter;
import com.yanglaoClient.mvp.view.AppDelegate;

public class BusDelegate extends AppDelegate {

    private ListView mListView;

    private MapLocationDownAdapter downAdapter;

    private MapLocationUpAdapter upAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bus;
    }

    @Override
    public void created() {
        super.created();
        mListView = findViewById(R.id.mListView);
    }

    /**
     * type "1" selects the down list; any other string, such as "2", selects the up list, and a
     * null type throws on equals(). Example: calls with "1", "2", then "1" build the down adapter,
     * build the up adapter, then refresh and reattach the down one. context is only read when an
     * adapter is first built, and mapLocationEntity must be non-null.
     */
    public void setData(Context context, MapLocationEntity mapLocationEntity, String type) {
        if (type.equals("1")) {
            // Each adapter is built once. Later calls pass the new list to refresh() and attach it
            // again, since the list may show the other direction's adapter by then.
            if (downAdapter == null) {
                downAdapter = new MapLocationDownAdapter(context, mapLocationEntity.getDownList(), R.layout.list_item_map_detail_line);
                mListView.setAdapter(downAdapter);
            } else {
                downAdapter.refresh(mapLocationEntity.getDownList());
                mListView.setAdapter(downAdapter);
            }
        } else {
            if (upAdapter == null) {
                upAdapter = new MapLocationUpAdapter(context, mapLocationEntity.getUpList(), R.layout.list_item_map_detail_line);
                mListView.setAdapter(upAdapter);
            } else {
                upAdapter.refresh(mapLocationEntity.getUpList());
                mListView.setAdapter(upAdapter);
            }
        }
    }
}
