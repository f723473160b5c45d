/*
 * Feeds a Shuffle card view with cards that cycle through three layouts by position modulo 3, all
 * bound from the single MedicalEntity given to the constructor. onCreateViewHolder picks the
 * layout and onBindViewHolder picks the fill method using the same modulo, so the two must change
 * together.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.MedicalEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.ShuffleViewHolder;
import com.ralvafen.jxCitizenHouse.utils.LogUtil;
import com.meetic.shuffle.Shuffle;

public class ShuffleAdapter extends Shuffle.Adapter<ShuffleViewHolder> {

    private MedicalEntity entity;

    public ShuffleAdapter(MedicalEntity entity) {

        this.entity = entity;
    }

    @Override
    public ShuffleViewHolder onCreateViewHolder(ViewGroup container, int type, int position) {

        LogUtil.getLogger().e("" + position);
        View view;
        // Position 7 gives 7 % 3 = 1, so it inflates shuffle_view2 and is later bound with
        // setThisYearData. Position 5 gives 2, so it gets shuffle_view3 and setOverYearData.
        int layoutIndex = position % 3;
        if (layoutIndex == 0) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.shuffle_view1, container, false);
        } else if (layoutIndex == 1) {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.shuffle_view2, container, false);
        } else {
            view = LayoutInflater.from(container.getContext()).inflate(R.layout.shuffle_view3, container, false);

        }
        return new ShuffleViewHolder(view);
    }


    @Override
    public void onBindViewHolder(Context context, ShuffleViewHolder holder, int position) {

        int layoutIndex = position % 3;
        // Cards at index 0 of the cycle get no bind call, so shuffle_view1 shows only what its
        // layout holds.
        if (layoutIndex == 0) {

        } else if (layoutIndex == 1) {
            holder.setThisYearData(context,entity);
        } else {
            holder.setOverYearData(context,entity);
        }

    }


    @Override
    public int getItemCount() {

        // The count is fixed at 100 regardless of the entity.
        return 100;
    }
}
