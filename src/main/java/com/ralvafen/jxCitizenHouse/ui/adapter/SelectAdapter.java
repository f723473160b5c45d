/*
 * Lists areas by region name with a single-choice marker, which is driven by each AreaEntity's
 * select flag.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.AreaEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.CommonAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;

import java.util.List;

public class SelectAdapter extends CommonAdapter<AreaEntity> {

    public SelectAdapter(Context context, List<AreaEntity> data, int layId) {
        super(context, data, layId);



    }

    /**
     * Resets all flags and then marks position, so picking 3 in a five-area list leaves only index
     * 3 marked. notifyDataSetChanged then makes convert redraw every row with the new flags.
     */
    public  void  setSelect(int position){
        for (int i=0;i<mData.size();i++){
            mData.get(i).setSelect(false);
        }
        mData.get(position).setSelect(true);
        notifyDataSetChanged();
    }


    @Override
    public void convert(ViewHolder holder,AreaEntity entity, int position) {
        holder.setText(R.id.mDialogRelativeItemName,entity.getRegnName());
        holder.setVisibility(R.id.mDialogRelativeItemSelected,entity.isSelect());
    }
}
