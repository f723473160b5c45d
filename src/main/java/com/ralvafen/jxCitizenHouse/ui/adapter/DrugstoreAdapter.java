/*
 * Binds HospitalsEntity items into RecyclerAdapter rows as a name line and a location line joined
 * from region name and detail address.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.HospitalsEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.util.List;

public class DrugstoreAdapter extends RecyclerAdapter<HospitalsEntity> {

    public DrugstoreAdapter(int layoutId) {
        super(layoutId);
    }

    public DrugstoreAdapter(int layoutId, List<HospitalsEntity> datas) {
        super(layoutId, datas);
    }
    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, int position, HospitalsEntity item) {
      viewHolder.setText(R.id.mItemName,item.getEntName());
        // An empty detail address gives the region name alone; otherwise region, underscore and
        // address are joined, so region R with address A shows "R_A".
        viewHolder.setText(R.id.mItemContent, StringUtils.isEmpty(item.getAddrDet())?item.getRegnName():item.getRegnName()+"_"+item.getAddrDet());
    }
}
