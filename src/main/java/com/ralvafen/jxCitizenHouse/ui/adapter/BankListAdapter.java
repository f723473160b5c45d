package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.citizenCard.BankEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.CommonAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.util.List;

public class BankListAdapter extends CommonAdapter<BankEntity> {

    public BankListAdapter(Context context, List<BankEntity> data, int layId) {
        super(context, data, layId);
    }

    @Override
    public void convert(ViewHolder holder, BankEntity bankEntity, int position) {
        // Without a detailed address the row shows only the bank name and an empty desc. Otherwise
        // it shows the site name and its address.
        if (StringUtils.isEmpty(bankEntity.getAddr_det())) {
            holder.setText(R.id.itemName,bankEntity.getBank_name());
            holder.setText(R.id.desc,"");
        } else {
            holder.setText(R.id.itemName,bankEntity.getSite_name());
            holder.setText(R.id.desc,bankEntity.getAddr_det());
        }
    }

}
