/*
 * Callback the adapter uses to ask its host to begin dragging a row.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.callback;

import android.support.v7.widget.RecyclerView;

/**
 * 外部不要手动调用
 * 用于回调拖动交换
 */
public interface OnStartDragListener {
    void startToDrag(RecyclerView.ViewHolder viewHolder);
}
