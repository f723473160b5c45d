/*
 * Binds ActionEntity items into RecyclerAdapter rows, setting the title, publish time, a status
 * icon chosen from the activity flag, and a Fresco image loaded from a URL built from the item's
 * image id.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.citizenCard.ActionEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;

import java.util.List;

public class ActionCenterAdapter extends RecyclerAdapter<ActionEntity> {

    public ActionCenterAdapter(int layoutId) {
        super(layoutId);
    }

    public ActionCenterAdapter(int layoutId, List<ActionEntity> datas) {
        super(layoutId, datas);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, int position, ActionEntity item) {
        viewHolder.setText(R.id.mTitle,item.getTitle());
        viewHolder.setText(R.id.mTime,item.getPubTime());
        viewHolder.setImageResource(R.id.mType,getImageId(item.getActivityFlag()));
        // The image URL is a fixed prefix, then the item's image id, then a ".htm" suffix, so a
        // null id yields the literal text "null" in the path.
        viewHolder.setFresco(R.id.mItemImage,"https://portal.example/common/image/" + item.getImageId() + ".htm");
    }

    /**
     * Maps the activity flag to a status icon: "1" gives jijiangkaishi, "3" gives yijieshu, and
     * "2" or any other value keeps the initial jinxingzhong. The code must not be null, because
     * switching on a null String throws.
     */
    private int getImageId(String code) {
        int id = R.mipmap.jinxingzhong;
        switch (code) {
            case "1":
                id = R.mipmap.jijiangkaishi;
                break;
            case "3":
                id = R.mipmap.yijieshu;
                break;
            case "2":
            default:
                break;
        }
        return id;
    }
}
