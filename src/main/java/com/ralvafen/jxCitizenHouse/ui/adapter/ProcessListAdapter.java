/*
 * Shows business-handling items in a grid. Each cell is a HomeDirectoryView given the item's name
 * and an image address built from the item's image id.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.content.Context;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.ProcessEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.CommonAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;
import com.ralvafen.jxCitizenHouse.ui.weight.HomeDirectoryView;

import java.util.List;

/**
 *
 * 业务办理 gride列表
 */

public class ProcessListAdapter extends CommonAdapter<ProcessEntity.ListBean> {

    public ProcessListAdapter(Context context, List<ProcessEntity.ListBean> data, int layId) {
        super(context, data, layId);


    }

    @Override
    public void convert(ViewHolder holder, ProcessEntity.ListBean listBean, int position) {

        HomeDirectoryView homeDirectoryView = ((HomeDirectoryView)holder.getView(R.id.item));

        // The image address is a fixed prefix, then getImageId(), then ".htm"; an id of 12 yields
        // an address ending in "/12.htm".
        homeDirectoryView.setFresco(listBean.getName(),"https://service.example/app/common/image/"+listBean.getImageId()+".htm");

    }
}
