/*
 * Recycler adapter for the personal page's menu settings. It shows each IndividualEntity as a row
 * whose right-hand icon and touch action depend on one shared mode value. setMode changes that
 * value for every row. In sort mode, a press on the icon asks the OnStartDragListener to start a
 * drag, and the touch helper then calls onItemMove or onItemDismiss to change the list in place.
 * In delete and add modes, a press reports the row's menu id to the ChangeStateListener, while
 * refreshData swaps in a new list.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.callback;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.IndividualEntity;
import com.ralvafen.jxCitizenHouse.ui.weight.TextWithLeftAndRightImageView;

import java.util.Collections;
import java.util.List;

/**
 * 个人主页的功能设置adapter
 */
public class PersonalSettingAdapter extends RecyclerView.Adapter<PersonalSettingAdapter.PersonalSettingViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Starts in delete mode. Binding treats any value other than 0x0004 and 0x0008 like add mode
     * and picks the icon from del_flag, but presses act only for 0x0004, 0x0008 and 0x0010.
     */
    private int mCurrentMode = 0x0008;//0x0004-排序    0x0008-删除  0x00010-添加

    /**
     * Held by reference and not copied, so swaps and removals here change the caller's list too.
     */
    private List<IndividualEntity> list;
    private OnStartDragListener mOnStartDragListener;

    private ChangeStateListener changeStateListener;

    public PersonalSettingAdapter(OnStartDragListener dragListener, List<IndividualEntity> data) {
        mOnStartDragListener = dragListener;
        this.list = data;
    }

    public void setChangeStateListener(ChangeStateListener changeStateListener) {
        this.changeStateListener = changeStateListener;
    }

    /**
     * Every row is rebound because both the icon and the touch action read the mode.
     */
    public void setMode(int mCurrentMode) {
        this.mCurrentMode = mCurrentMode;
        this.notifyDataSetChanged();
    }

    public List<IndividualEntity> getList() {
        return list;
    }


    /**
     * Empties the list object held so far before adopting data, so a caller still holding the old
     * list sees it cleared.
     */
    public void refreshData(List<IndividualEntity> data) {
        list.clear();
        list = data;
        this.notifyDataSetChanged();
    }

    @Override
    public PersonalSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_individual, null);
        return new PersonalSettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PersonalSettingViewHolder holder, final int position) {
        if (mCurrentMode == 0x0004) {
            holder.individual_item.setRightImage(R.mipmap.paix);
        } else if (mCurrentMode == 0x0008) {
            holder.individual_item.setRightImage(R.mipmap.shanchu);
        } else if (list.get(position).getDel_flag().equals("1")) {
            //1标识消掉 加号 0是减号
            holder.individual_item.setRightImage(R.mipmap.tianjia);
        } else {
            holder.individual_item.setRightImage(R.mipmap.shanchu);
        }
        holder.individual_item.setContent(list.get(position).getTm_menu_name());
        // The listener captures the bound position, so rows must be rebound after removals to
        // point at the right entry. It acts only on ACTION_DOWN and consumes every touch by
        // returning true.
        holder.individual_item.getRight_image().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    if (mCurrentMode == 0x0004) {
                        mOnStartDragListener.startToDrag(holder);
                    } else if (mCurrentMode == 0x0008) {
                        // The listener is called without a null check, so setChangeStateListener
                        // must run before any press in delete or add mode.
                        changeStateListener.del(list.get(position).getTm_menu_id());
                    } else if (mCurrentMode == 0x0010) {
                        if (list.get(position).getDel_flag().equals("1")) {
                            changeStateListener.add(list.get(position).getTm_menu_id());
                        } else {
                            changeStateListener.del(list.get(position).getTm_menu_id());
                        }
                    }
                }

                return true;
            }
        });

    }

    /**
     * Example: with five rows, removing p=2 leaves four, and rows 2 and 3 are rebound so their
     * captured positions shift down by one; removing p=4 leaves nothing after it to rebind.
     */
    public void removeItem(int p) {
        list.remove(p);
        notifyItemRemoved(p);
        if (p != list.size()) { // 如果移除的是最后一个，忽略 notifyItemRangeChanged() 执行。
            notifyItemRangeChanged(p, list.size() - p);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * 交换
     *
     * @param fromPosition
     * @param toPosition
     * @return
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // 交换原来列表上的数据
        Collections.swap(list, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        // Returning true tells the touch helper the swap was applied.
        return true;

    }

    @Override
    public void onItemDismiss(int position) {
        // Same steps as removeItem, reached when a row is swiped away.
        list.remove(position);
        notifyItemRemoved(position);
        /* 如果移除的是最后一个，忽略 notifyItemRangeChanged() 执行。
         */
        if (position != list.size()) {
            notifyItemRangeChanged(position, list.size() - position);
        }
    }


    /**
     * While dragged the row is light grey; on release the background is transparent.
     */
    class PersonalSettingViewHolder extends RecyclerView.ViewHolder implements ItemTouchHelperViewHolder {
        TextWithLeftAndRightImageView individual_item;

        public PersonalSettingViewHolder(View itemView) {
            super(itemView);
            individual_item = itemView.findViewById(R.id.individual_item);
        }

        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.LTGRAY);
        }

        @Override
        public void onItemClear() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Receives the pressed row's tm_menu_id. add is used only in add mode for rows whose del_flag
     * is "1"; del is used for every other press that reports.
     */
    public interface ChangeStateListener {
        void del(String type);

        void add(String type);
    }
}
