/*
 * Binds StationEntity.Records into list rows through CommonAdapter, setting name and address,
 * while the type fixed at construction decides whether the goto view is shown in every row.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.map.StationEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.CommonAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;

import java.util.List;

/**
 * 地址列表adapter
 */

public class AddressAdapter extends CommonAdapter<StationEntity.Records> {
    /**
     * Set once in the constructor and read on every bind, so all rows of one adapter share the
     * same goto setting.
     */
    private int type;

    /**
     * @param context 上下文
     * @param data    数据源
     * @param layId   布局文件
     * @param type    为1时显示gotoView
     */
    public AddressAdapter(Context context, List<StationEntity.Records> data, int layId, int type) {
        super(context, data, layId);
        this.type = type;
    }

    @Override
    public void convert(ViewHolder holder, StationEntity.Records records, int position) {
        holder.setText(R.id.itemName, records.getName());
        holder.setText(R.id.mItemAddress, records.getAddress());
        // Visibility is set on every bind, not only when showing, so a recycled row can't keep a
        // stale state. Type 1 shows the goto view; 0, 2 or any other value hides it.
        holder.setVisibility(R.id.gotoView, type == 1);
    }
}
