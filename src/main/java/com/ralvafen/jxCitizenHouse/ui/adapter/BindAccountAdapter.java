/*
 * Drives a list of family binding records, where each row's colour, texts and action button follow
 * the record's dealFlag. Button clicks call back into the IFamilyBind supplied by the host,
 * passing the record's id card string; the "rebind" case opens FamilyAddActivity instead. The
 * record list is shared state: the constructor and refreshItems install it, and removeItem both
 * reports the deletion through deleteBind and drops the row locally before redrawing.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.personal.FamilyBindAccountEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.FamilyAddActivity;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.util.ArrayList;

public class BindAccountAdapter extends BaseAdapter {

    /**
     * Holds the ids of the row's five child views, not the views themselves; the
     * RecyclerViewHolder setters are then called with these ids. The constructor requires every
     * one of the five ids to exist in the inflated layout, since getId is called on each lookup
     * result.
     */
    class BindViewHolder extends RecyclerViewHolder {

        int bindPersonInfoText = 0;
        int bindPersonTipText = 0;
        int bindText = 0;
        int bindButton = 0;
        int rootRelativeLayout = 0;

        public BindViewHolder(View itemView) {
            super(itemView);
            {
                bindPersonInfoText = itemView.findViewById(R.id.bindPersonInfoText).getId();
                bindPersonTipText = itemView.findViewById(R.id.bindPersonTipText).getId();
                bindText = itemView.findViewById(R.id.bindText).getId();
                bindButton = itemView.findViewById(R.id.bindButton).getId();
                rootRelativeLayout = itemView.findViewById(R.id.rootRelativeLayout).getId();
            }
        }
    }

    public enum BindType{
        inReView,//审核中
        unPass,//审核不通过
        bindSuccess,//绑定成功
        haveRelieveBind//已解除绑定
    }

    private Context mContext;

    /**
     * Held by reference, not copied, so removeItem also removes entries from the list the caller
     * passed in.
     */
    private ArrayList<FamilyBindAccountEntity> haveBindEntitys;

    /**
     * Receives all button actions and the delete from removeItem, so it must be non-null before
     * any row is clicked or removed.
     */
    private IFamilyBind mIFamilyBind;

    /**
     * deleteBind is called before the removal because, after remove, the position would point at
     * the next record or be out of range.
     */
    public void removeItem(int position){

        mIFamilyBind.deleteBind(haveBindEntitys.get(position).getUseIdcard());
        haveBindEntitys.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so the adapter can be built before data arrives and filled
        // later through refreshItems.
        return haveBindEntitys == null ? 0 : haveBindEntitys.size();
    }

    @Override
    public Object getItem(int position) {
        return haveBindEntitys.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so callers cannot use item ids to tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindViewHolder viewHolder = null;
        // A layout is inflated only when no recycled view is offered; a recycled view gets its
        // holder back from the tag set here.
        if(convertView == null){
            convertView = View.inflate(mContext, R.layout.adapter_bind,null);
            viewHolder = new BindViewHolder(convertView);
            viewHolder.bindPersonInfoText = R.id.bindPersonInfoText;
            viewHolder.bindPersonTipText = R.id.bindPersonTipText;
            viewHolder.bindText = R.id.bindText;
            viewHolder.bindButton = R.id.bindButton;
            viewHolder.rootRelativeLayout = R.id.rootRelativeLayout;
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (BindViewHolder)convertView.getTag();
        }

        final FamilyBindAccountEntity item = haveBindEntitys.get(position);

        // Any value outside 1 to 6 matches no case below, so the row keeps whatever colours, texts
        // and visibility the recycled view last had.
        int type = item.getDealFlag();//1.审核中 2.审核成功 3.审核失败 4.解绑中 5.解绑审核失败 6.已解除绑定

        String relation = "";
        // Codes "1", "2" and "3" each get their own label, and any other code gets the same label
        // as "1". The relation must not be null, because switching on a null String throws.
        switch (item.getRelation()) {//关系1父母 2配偶 3子女
            case "1":
                relation = "父母";
                break;
            case "2":
                relation = "配偶";
                break;
            case "3":
                relation = "子女";
                break;
            default:
                relation = "父母";
                break;
        }
        // Reset on every bind because views are recycled and case 4 hides this text.
        viewHolder.setVisibility(viewHolder.bindPersonTipText,View.VISIBLE);
        // Each case writes the info line as relation, two spaces, the masked name, two spaces,
        // then the id card after hindBirthDayString. For example, a parent named "abc" gives the
        // relation label followed by "  **c  " and the card text.
        switch (type){

            // Under review: the background is tinted, bindText is shown, a fixed wait notice
            // appears as the tip, and the button is hidden.
            case 1://审核中
                viewHolder.setBackgroundColor(viewHolder.rootRelativeLayout,ContextCompat.getColor(mContext,R.color.bind_inreview));
                viewHolder.setText(viewHolder.bindPersonInfoText,relation + "  " + replaceFirstLetterWithStar(item.getUseName()) + "  " + StringUtils.hindBirthDayString(item.getUseIdcard()));
                viewHolder.setVisibility(viewHolder.bindText, View.VISIBLE);

                viewHolder.setVisibility(viewHolder.bindPersonTipText,View.VISIBLE);
                viewHolder.setText(viewHolder.bindPersonTipText,"审核需要5-10分钟，请稍候查看");
                viewHolder.setVisibility(viewHolder.bindButton,View.GONE);
                break;

            // Bound: the tip shows the back time in gray, and the button relieves the binding for
            // this record's id card.
            case 2://审核成功
                viewHolder.setBackgroundColor(viewHolder.rootRelativeLayout,ContextCompat.getColor(mContext,R.color.white));
                viewHolder.setText(viewHolder.bindPersonInfoText,relation + "  " + replaceFirstLetterWithStar(item.getUseName()) + "  " + StringUtils.hindBirthDayString(item.getUseIdcard()));
                viewHolder.setTextColor(viewHolder.bindPersonInfoText, ContextCompat.getColor(mContext,R.color.blue));
                viewHolder.setText(viewHolder.bindPersonTipText,item.getBackTime());
                viewHolder.setTextColor(viewHolder.bindPersonTipText,ContextCompat.getColor(mContext,R.color.TextColorGray));
                viewHolder.setText(viewHolder.bindButton,"解除绑定");
                viewHolder.setVisibility(viewHolder.bindText, View.GONE);
                viewHolder.setVisibility(viewHolder.bindButton,View.VISIBLE);
                // The listener is replaced on every bind so that a recycled button acts on the
                // current record; item is final so the anonymous class can capture it.
                viewHolder.setOnClickListener(viewHolder.bindButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIFamilyBind.relieveBind(item.getUseIdcard());//解除绑定
                    }
                });
                break;

            // Review failed: the tip shows the result message in red, and the button reopens
            // FamilyAddActivity with the record's getXh value to bind again.
            case 3://审核失败
                viewHolder.setBackgroundColor(viewHolder.rootRelativeLayout,ContextCompat.getColor(mContext,R.color.white));
                viewHolder.setText(viewHolder.bindPersonInfoText,relation + "  " + replaceFirstLetterWithStar(item.getUseName()) + "  " + StringUtils.hindBirthDayString(item.getUseIdcard()));
                viewHolder.setTextColor(viewHolder.bindPersonTipText, ContextCompat.getColor(mContext,R.color.red));
                viewHolder.setText(viewHolder.bindPersonTipText,item.getResultMsg());
                viewHolder.setText(viewHolder.bindButton,"重新绑定");
                viewHolder.setVisibility(viewHolder.bindText, View.GONE);
                viewHolder.setVisibility(viewHolder.bindButton,View.VISIBLE);
                viewHolder.setOnClickListener(viewHolder.bindButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FamilyAddActivity.actionActivity(mContext, item.getXh());
                    }
                });
                break;

            // Unbinding: the tip and button are hidden, and bindText alone carries the status
            // text.
            case 4://解绑中
                viewHolder.setBackgroundColor(viewHolder.rootRelativeLayout,ContextCompat.getColor(mContext,R.color.bind_inreview));
                viewHolder.setText(viewHolder.bindPersonInfoText,relation + "  " + replaceFirstLetterWithStar(item.getUseName()) + "  " + StringUtils.hindBirthDayString(item.getUseIdcard()));
                viewHolder.setVisibility(viewHolder.bindText, View.VISIBLE);

                viewHolder.setVisibility(viewHolder.bindPersonTipText,View.GONE);
                viewHolder.setVisibility(viewHolder.bindButton,View.GONE);
                viewHolder.setText(viewHolder.bindText,"解绑中");
                break;

            // Unbind review failed: this looks like case 3, but the button retries relieveBind
            // instead of opening the add screen.
            case 5://解绑审核失败
                viewHolder.setBackgroundColor(viewHolder.rootRelativeLayout,ContextCompat.getColor(mContext,R.color.white));
                viewHolder.setText(viewHolder.bindPersonInfoText,relation + "  " + replaceFirstLetterWithStar(item.getUseName()) + "  " + StringUtils.hindBirthDayString(item.getUseIdcard()));
                viewHolder.setTextColor(viewHolder.bindPersonTipText, ContextCompat.getColor(mContext,R.color.red));
                viewHolder.setText(viewHolder.bindPersonTipText,item.getResultMsg());
                viewHolder.setText(viewHolder.bindButton,"解除绑定");
                viewHolder.setVisibility(viewHolder.bindText, View.GONE);
                viewHolder.setVisibility(viewHolder.bindButton,View.VISIBLE);
                viewHolder.setOnClickListener(viewHolder.bindButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIFamilyBind.relieveBind(item.getUseIdcard());//重新解绑
                    }
                });

                break;

            // Unbound: the tip shows the back time in gray, and the button calls recoverBind for
            // this id card.
            case 6://已解除绑定
                viewHolder.setBackgroundColor(viewHolder.rootRelativeLayout,ContextCompat.getColor(mContext,R.color.white));
                viewHolder.setText(viewHolder.bindPersonInfoText,relation + "  " + replaceFirstLetterWithStar(item.getUseName()) + "  " + StringUtils.hindBirthDayString(item.getUseIdcard()));
                viewHolder.setText(viewHolder.bindPersonTipText,item.getBackTime());
                viewHolder.setTextColor(viewHolder.bindPersonTipText,ContextCompat.getColor(mContext,R.color.TextColorGray));
                viewHolder.setText(viewHolder.bindButton,"恢复绑定");
                viewHolder.setVisibility(viewHolder.bindText, View.GONE);
                viewHolder.setVisibility(viewHolder.bindButton,View.VISIBLE);
                viewHolder.setOnClickListener(viewHolder.bindButton, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mIFamilyBind.recoverBind(item.getUseIdcard());//恢复绑定
                    }
                });

                break;
        }

        return convertView;
    }

    public BindAccountAdapter(Context context,IFamilyBind iFamilyBind,ArrayList<FamilyBindAccountEntity> haveBindEntitys) {
        this.mContext = context;
        this.mIFamilyBind = iFamilyBind;
        this.haveBindEntitys = haveBindEntitys;
    }

    /**
     * Swaps in the new list by reference and redraws; the old list is no longer read.
     */
    public void refreshItems(ArrayList<FamilyBindAccountEntity> haveBindEntitys){
        this.haveBindEntitys = haveBindEntitys;
        notifyDataSetChanged();
    }

    /**
     * Keeps only the last character and replaces each earlier one with "*". For example, "abc"
     * gives "**c", a one-character name comes back unchanged, and a null or empty name gives a
     * single "*".
     */
    private String replaceFirstLetterWithStar(String name){

        String replace;

        if(StringUtils.isEmpty(name)){
            replace = "*";
        }else{
            StringBuffer subStar = new StringBuffer();
            for(int i = 1;i < name.length();i++){
                subStar.append("*");
            }

            // The loop above ran length minus 1 times, so the stars plus this last character keep
            // the original length.
            String lastLetter = name.substring(name.length() - 1,name.length());
            replace = subStar.toString() + lastLetter;
        }

        return replace;
    }

    /**
     * Implemented by the host screen; each method gets the record's id card string, as read in
     * getView or removeItem.
     */
    public interface IFamilyBind {
        //解除绑定的item
        void relieveBind(String useIdcard);

        //恢复绑定
        void recoverBind(String useIdcard);

        //删除该条记录
        void deleteBind(String useIdcard);
    }
}
