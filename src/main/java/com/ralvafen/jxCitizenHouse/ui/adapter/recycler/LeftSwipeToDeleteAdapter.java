/*
 * Recycler adapter for MessageEntity items that hands the row layout id to the base
 * RecyclerAdapter; its onBindData override writes nothing into the row.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.recycler;

import com.ralvafen.jxCitizenHouse.core.entity.personal.MessageEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;

/**
 * 左滑删除的adapter
 * 未完工
 */

public class LeftSwipeToDeleteAdapter extends RecyclerAdapter<MessageEntity> {
    public LeftSwipeToDeleteAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, int position, MessageEntity item) {

    }
}
