/*
 * Lists the stations under a bus search result. CommonAdapter keeps the station list and row
 * layout, and calls convert for each row to fill it.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.map.MapLocationEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.CommonAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;

import java.util.List;

/**
 *
 * 地图 公交搜索结果下面的站点列表
 */

public class MapLocationDownAdapter extends CommonAdapter<MapLocationEntity.DownListBean> {

    public MapLocationDownAdapter(Context context, List<MapLocationEntity.DownListBean> data, int layId) {
        super(context, data, layId);

    }

    @Override
    public void convert(ViewHolder holder, MapLocationEntity.DownListBean downListBean, int position) {

        // Only the station name is shown, so the layout passed as layId must contain an
        // R.id.itemName view to receive it.
        holder.setText(R.id.itemName,downListBean.getStationName());

    }

}
