/*
 * Builds an expandable list of yearly pension payments from a map of lists keyed by the group
 * index as a string. Each group header shows year, personal pay and total. Its child row shows
 * region, accumulated totals, interest and rate. Both kinds of row read the first entry of the
 * group's list through getmData() rather than using the item argument passed in.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.PensionInfoEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.ExpandableAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 *
 * 缴费情况 父布局
 */

public class PensionInfoAdapter extends ExpandableAdapter<PensionInfoEntity.ListBean> {
    /**
     * 构造函数
     *
     * @param context   上下文
     * @param data      ExpandableItem列表
     * @param mParentId Group父布局的layoutId
     * @param mChildId  Group子布局的layoutId
     */
    public PensionInfoAdapter(Context context, Map<String, List<PensionInfoEntity.ListBean>> data, int mParentId, int mChildId) {
        super(context, data, mParentId, mChildId);
    }

    /**
     * getGroup and getChild return null, so the binding methods below fetch their values from
     * getmData() themselves.
     */
    @Override
    public PensionInfoEntity.ListBean getGroup(int groupPosition) {
        return null;
    }

    @Override
    public PensionInfoEntity.ListBean getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public void convertParent(ViewHolder holder, PensionInfoEntity.ListBean listBean, int groupPosition) {


        // Group 2 reads key "2" and then element 0, so the map must hold a non-empty list for
        // every group index, or this lookup fails.
        holder.setText(R.id.mYear,getmData().get(String.valueOf(groupPosition)).get(0).getYear());


        holder.setText(R.id.mPersonalPrice,getmData().get(String.valueOf(groupPosition)).get(0).getPersonal_pay());

        holder.setText(R.id.mAllPrice,getmData().get(String.valueOf(groupPosition)).get(0).getTotal());

    }

    @Override
    public void convertChild(ViewHolder holder, PensionInfoEntity.ListBean listBean, int groupPosition, int childPosition) {


        // childPosition is not used: every child of a group shows the same values, all taken from
        // the group's first entry.
        holder.setText(R.id.mCity,getmData().get(String.valueOf(groupPosition)).get(0).getRegion());


        //含利息累计金额
        holder.setText(R.id.mYearAll,getmData().get(String.valueOf(groupPosition)).get(0).getYear_total());

        //养老账户累计金额
        holder.setText(R.id.personal_total,getmData().get(String.valueOf(groupPosition)).get(0).getPersonal_total());

        //养老利息
        holder.setText(R.id.interest,getmData().get(String.valueOf(groupPosition)).get(0).getInterest());


        //利率
        holder.setText(R.id.interest_rate,getmData().get(String.valueOf(groupPosition)).get(0).getInterest_rate());

    }


}
