/*
 * Lists grades by display name with a single-choice marker, which is taken from each GradeEntity's
 * select flag.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.publicStuff.GradeEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.CommonAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;

import java.util.List;

public class SelectGradeAdapter extends CommonAdapter<GradeEntity> {

    public SelectGradeAdapter(Context context, List<GradeEntity> data, int layId) {
        super(context, data, layId);



    }

    /**
     * Each call clears every grade's flag before setting the one at position, which must be a
     * valid index. It then calls notifyDataSetChanged, so convert shows the marker on that grade
     * only.
     */
    public  void  setSelect(int position){
        for (int i=0;i<mData.size();i++){
            mData.get(i).setSelect(false);
        }
        mData.get(position).setSelect(true);
        notifyDataSetChanged();
    }


    @Override
    public void convert(ViewHolder holder,GradeEntity entity, int position) {
        holder.setText(R.id.mDialogRelativeItemName,entity.getDispName());

        holder.setVisibility(R.id.mDialogRelativeItemSelected,entity.isSelect());
    }
}
