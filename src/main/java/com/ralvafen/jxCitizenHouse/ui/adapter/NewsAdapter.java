/*
 * Binds news entries into a RecyclerAdapter list, handing each whole entry to a custom NewsView
 * that fills in its own content.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NewListEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.weight.NewsView;

import java.util.List;

public class NewsAdapter extends RecyclerAdapter<NewListEntity> {

    public NewsAdapter(int layoutId, List<NewListEntity> datas) {
        super(layoutId, datas);
    }


    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, int position, NewListEntity item) {
        // The cast needs the row layout given to the constructor to hold a NewsView under
        // R.id.mNewsView; any other view type there throws when the row is bound.
        NewsView newsView = (NewsView) viewHolder.findViewById(R.id.mNewsView);
        newsView.setData(item);
    }
}
