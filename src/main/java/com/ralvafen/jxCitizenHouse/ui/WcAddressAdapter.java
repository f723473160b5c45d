/*
 * Binds WCEntity.ListBean records into list rows through CommonAdapter, showing a title and an
 * address and always hiding the goto view.
 */
package com.ralvafen.jxCitizenHouse.ui;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.WCEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.CommonAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;

import java.util.List;

/**
 * 公厕地址列表adapter
 */

public class WcAddressAdapter extends CommonAdapter<WCEntity.ListBean> {

    public WcAddressAdapter(Context context, List<WCEntity.ListBean> data, int layId) {
        super(context, data, layId);
    }
    @Override
    public void convert(ViewHolder holder, WCEntity.ListBean records, int position) {
        // The road is the title whenever it is non-null, even if empty; only a null road falls
        // back to the record's name.
        holder.setText(R.id.itemName, records.getRoad()==null?records.getName():records.getRoad());
        holder.setText(R.id.mItemAddress, records.getAddress());
        holder.setVisibility(R.id.gotoView, false);
    }
}
