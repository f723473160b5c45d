/*
 * Shows bus-search result lines in a list. The CommonAdapter base keeps the data list and row
 * layout, and calls convert once per row to write that line's name into it.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.map.MapLineEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.CommonAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;

import java.util.List;

/**
 *
 * 地图 公交搜索结果
 */

public class MapLineListAdapter extends CommonAdapter<MapLineEntity.LineListBean> {

    public MapLineListAdapter(Context context, List<MapLineEntity.LineListBean> data, int layId) {
        super(context, data, layId);

    }

    @Override
    public void convert(ViewHolder holder, MapLineEntity.LineListBean mapLineEntity, int position) {

        // The layId given to the constructor must contain an R.id.itemName view to receive the
        // name.
        holder.setText(R.id.itemName,mapLineEntity.getName());
    }

}
