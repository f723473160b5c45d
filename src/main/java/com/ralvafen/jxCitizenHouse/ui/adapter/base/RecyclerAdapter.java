/*
 * Base RecyclerView adapter that inflates every row from one layout into a RecyclerViewHolder,
 * hands binding to onBindData and reports clicks by adapter position. Every method that changes
 * the data goes through mDatas and then calls notifyDataSetChanged, so each change redraws the
 * whole list rather than animating single items.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView 通用适配器：一个 layoutId，子类只需在 onBindData 里绑定数据。
 * 适配器直接使用构造和 refreshItems 传入的列表（子类、调用方对它的增删即是屏幕上的增删），
 * addItems 追加到这个列表。
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder> {

    private int layoutId;
    /**
     * Never null: both constructors and refreshItems put an empty list in place of null.
     */
    private List<T> mDatas = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public RecyclerAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public RecyclerAdapter(int layoutId, List<T> datas) {
        this.layoutId = layoutId;
        if (datas != null) {
            mDatas = datas;
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 替换全部条目，null 即清空
     */
    public void refreshItems(List<T> items) {
        mDatas = items != null ? items : new ArrayList<T>();
        notifyDataSetChanged();
    }

    /**
     * 追加到末尾，null 不追加；调用方已追加到共用列表末尾的这一页不再追加
     */
    public void addItems(List<T> items) {
        // from is where items would begin if they were already the tail of mDatas. For example,
        // with 10 stored items and a 5-item page, positions 5 to 9 are compared with the page and
        // addAll is skipped when they are equal. A page longer than the stored list gives a
        // negative from and is always added.
        int from = mDatas.size() - (items == null ? 0 : items.size());
        if (items != null && (from < 0 || !mDatas.subList(from, mDatas.size()).equals(items))) {
            mDatas.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void removeAll() {
        // The list is cleared in place, so a list shared with the caller is emptied as well.
        mDatas.clear();
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        // Positions outside 0 to getItemCount()-1 throw IndexOutOfBoundsException from List.get.
        return mDatas.get(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, int position) {
        onBindData(holder, position, mDatas.get(position));
        // The click listener is set again on every bind, and clicks do nothing while no
        // OnItemClickListener is set.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取点击时的位置，条目增删后仍准确
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(holder.getAdapterPosition());
                }
            }
        });
    }

    protected abstract void onBindData(RecyclerViewHolder viewHolder, int position, T item);

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
