/*
 * Fills each row of a payment list with its date and five status icons, one for each insurance
 * field of the entry. convert reads the fields from the bean and passes each one to setImageData,
 * which maps the string to one of three drawables.
 */
package com.ralvafen.jxCitizenHouse.ui.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.PaymentEntity;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.CommonAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.common.ViewHolder;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.util.List;

/**
 *
 * 基本信息
 */

public class PaymentAdapter extends CommonAdapter<PaymentEntity.PaymentListBean> {

    public PaymentAdapter(Context context, List<PaymentEntity.PaymentListBean> data, int layId) {
        super(context, data, layId);
    }

    @Override
    public void convert(ViewHolder holder, PaymentEntity.PaymentListBean paymentEntity, int position) {

        holder.setText(R.id.data, paymentEntity.getDate());

        setImageData(((ImageView)holder.getView(R.id.mPension)),paymentEntity.getProvide_age());
        setImageData(((ImageView)holder.getView(R.id.medicine)),paymentEntity.getMedicine());
        setImageData(((ImageView)holder.getView(R.id.birth)),paymentEntity.getBirth());
        setImageData(((ImageView)holder.getView(R.id.injury)),paymentEntity.getInjury());
        setImageData(((ImageView)holder.getView(R.id.lose_work)),paymentEntity.getLose_work());


    }


    /**
     * The empty check comes first, so an empty value never reaches the "0" comparison. For
     * example, "" gives weicanbao, "0" gives weidaozhang, and any other value such as "1" gives
     * xuanzegou.
     */
    private void  setImageData(ImageView view, String msg){
        if (StringUtils.isEmpty(msg)){
            view.setImageResource(R.mipmap.weicanbao);
        }else if (msg.equals("0")){
            view.setImageResource(R.mipmap.weidaozhang);
        }else {
            view.setImageResource(R.mipmap.xuanzegou);
        }

    }
}
