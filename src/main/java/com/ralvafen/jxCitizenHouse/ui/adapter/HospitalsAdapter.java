/*
 * Binds HospitalsEntity items into RecyclerAdapter rows, loading a Fresco image and setting grade,
 * name, remark and a location line built from region and detail address.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.HospitalsEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.util.List;

public class HospitalsAdapter extends RecyclerAdapter<HospitalsEntity> {

    public HospitalsAdapter(int layoutId) {
        super(layoutId);
    }

    public HospitalsAdapter(int layoutId, List<HospitalsEntity> datas) {
        super(layoutId, datas);
    }
    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, int position, HospitalsEntity item) {
        // The image URL is a fixed prefix, then the item's image id, then a ".htm" suffix.
        viewHolder.setFresco(R.id.mItemImage,"https://portal.example/common/image/" + item.getImageId() + ".htm");
        viewHolder.setText(R.id.mGrade,item.getDispName());
        viewHolder.setText(R.id.mTitle,item.getEntName());
        viewHolder.setText(R.id.mContent,item.getEntRemark());
        // An empty detail address shows only the region name; otherwise it shows region,
        // underscore, then address, so region R with address A gives "R_A".
        viewHolder.setText(R.id.mAddress, StringUtils.isEmpty(item.getAddrDet())?item.getRegnName():item.getRegnName()+"_"+item.getAddrDet());
    }

}
