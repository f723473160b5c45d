/*
 * Callbacks a touch helper sends an adapter when rows move or get swiped away.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.callback;

/**
 *
 * recyclerview 滑动删除 拖动排序回调接口
 */
public interface ItemTouchHelperAdapter {
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
