/*
 * List adapter over MapLocationEntity's UpListBean entries, built on the shared CommonAdapter with
 * a layout id chosen by the caller. For each row, convert writes the entry's station name into the
 * view with id itemName.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.viewholder;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.map.MapLocationEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.CommonAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;

import java.util.List;

public class MapLocationUpAdapter extends CommonAdapter<MapLocationEntity.UpListBean> {

    public MapLocationUpAdapter(Context context, List<MapLocationEntity.UpListBean> data, int layId) {
        super(context, data, layId);
    }

    @Override
    public void convert(ViewHolder holder, MapLocationEntity.UpListBean upListBean, int position) {
        holder.setText(R.id.itemName, upListBean.getStationName());


    }
}
