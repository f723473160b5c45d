/*
 * Lists business-handling items with a marker on the chosen one. setSelect updates the selection
 * flags held in the shared data list, and convert shows the marker from each item's flag.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.ProcessEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.CommonAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;

import java.util.List;

/**
 *
 * 业务办理 列表
 */

public class ProcessListDetailAdapter extends CommonAdapter<ProcessEntity.ListBean> {

    public ProcessListDetailAdapter(Context context, List<ProcessEntity.ListBean> data, int layId) {
        super(context, data, layId);


    }

    /**
     * Clearing every flag first leaves exactly one item selected. position must lie in 0..size-1,
     * and notifyDataSetChanged reruns convert so the marker moves to the new item.
     */
    public  void  setSelect(int position){
        for (int i=0;i<mData.size();i++){
            mData.get(i).setSelect(false);
        }
        mData.get(position).setSelect(true);
        notifyDataSetChanged();
    }


    @Override
    public void convert(ViewHolder holder, ProcessEntity.ListBean listBean, int position) {

        holder.setText(R.id.itemName,listBean.getName());
        holder.setVisibility(R.id.select ,listBean.isSelect());
    }
}
