/*
 * Binds BikeEntity.StationListBean records into list rows through CommonAdapter, setting only each
 * record's name and address text.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.map.BikeEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.CommonAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;

import java.util.List;

public class BikeAdapter extends CommonAdapter<BikeEntity.StationListBean> {

    public BikeAdapter(Context context, List<BikeEntity.StationListBean> data, int layId) {
        super(context, data, layId);
    }

    @Override
    public void convert(ViewHolder holder, BikeEntity.StationListBean records, int position) {
        // Only these two texts are written, so the goto view keeps whatever visibility the row
        // layout gives it.
        holder.setText(R.id.itemName, records.getName());
        holder.setText(R.id.mItemAddress, records.getAddress());
    }

}
