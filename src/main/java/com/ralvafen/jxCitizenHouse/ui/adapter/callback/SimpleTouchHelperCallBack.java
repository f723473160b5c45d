/*
 * Turns ItemTouchHelper gestures into ItemTouchHelperAdapter calls and tells
 * ItemTouchHelperViewHolder rows when a drag or swipe starts and ends. Dragging and swiping are
 * both on by default and can be switched off separately. The flags are recomputed on each
 * getMovementFlags call, so a change takes effect on the next gesture.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * ItemTouchHelper 回调：上下拖动排序、左右滑动删除，结果交给 ItemTouchHelperAdapter
 */
public class SimpleTouchHelperCallBack extends ItemTouchHelper.Callback {

    private ItemTouchHelperAdapter mAdapter;
    private boolean canSwipe = true;
    private boolean canDrag = true;

    public SimpleTouchHelperCallBack(ItemTouchHelperAdapter adapter) {
        this.mAdapter = adapter;
    }

    public void setCanSwipe(boolean canSwipe) {
        this.canSwipe = canSwipe;
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    @Override
    public int getMovementFlags(RecyclerView rv, RecyclerView.ViewHolder vh) {
        // A false flag gives 0 for that gesture, so ItemTouchHelper never starts it; START and END
        // cover both horizontal directions and follow the layout direction.
        int dragFlags = canDrag ? ItemTouchHelper.UP | ItemTouchHelper.DOWN : 0;
        int swipeFlags = canSwipe ? ItemTouchHelper.START | ItemTouchHelper.END : 0;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean onMove(RecyclerView rv, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Both positions are read at move time, so they reflect earlier moves in the same drag;
        // the adapter's boolean tells ItemTouchHelper whether the move happened.
        return mAdapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder vh, int direction) {
        // The direction is ignored, so a swipe either way dismisses the item.
        mAdapter.onItemDismiss(vh.getAdapterPosition());
    }

    /**
     * 拖动或滑动开始时通知条目
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder vh, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && vh instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) vh).onItemSelected();
        }
        super.onSelectedChanged(vh, actionState);
    }

    /**
     * 松手后通知条目复原
     */
    @Override
    public void clearView(RecyclerView rv, RecyclerView.ViewHolder vh) {
        // The base clearView runs before the holder's own reset.
        super.clearView(rv, vh);
        if (vh instanceof ItemTouchHelperViewHolder) {
            ((ItemTouchHelperViewHolder) vh).onItemClear();
        }
    }
}
