/*
 * Binds DirectoryEntity.ListBean items into RecyclerAdapter rows, showing name, a subtitle chosen
 * by the type fixed at construction, and full name.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.DirectoryEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;

import java.util.List;

public class DirectoryAdapter extends RecyclerAdapter<DirectoryEntity.ListBean> {

    private String type;

    public DirectoryAdapter(int layoutId, List<DirectoryEntity.ListBean> datas,String type) {
        super(layoutId, datas);
        this.type= type;
    }


    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, int position, DirectoryEntity.ListBean item) {
        viewHolder.setText(R.id.mHeadTitle,item.getMiItemName());
        // Type "1" uses the drug form as subtitle, and any other value uses the item code. Type
        // must not be null because equals is called on it.
        viewHolder.setText(R.id.mSubtitle,type.equals("1")?item.getDrugForm():item.getMiItemCode());
        viewHolder.setText(R.id.mType,item.getFullName());
    }
}
