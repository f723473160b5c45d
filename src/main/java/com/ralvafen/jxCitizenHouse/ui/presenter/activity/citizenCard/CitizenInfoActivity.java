/*
 * Shows a citizen card holder's profile and account balances. On creation it shows a request
 * dialog and fetches card data through CitizenCardBiz.getCitizenCardInfo. On success the
 * "baseInfo" JSON string is parsed into a CitizenCardInfoEntity for setData, and the "balanceList"
 * array becomes AccountEntity rows for the nested CitizenInfoAdapter. setData fills the delegate's
 * fields and substitutes "--" for missing values. The adapter formats each balance through
 * keepTwoDecimalPlaces.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.citizenCard.AccountEntity;
import com.ralvafen.jxCitizenHouse.core.entity.citizenCard.CitizenCardInfoEntity;
import com.ralvafen.jxCitizenHouse.core.http.CitizenCardBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.adapter.base.RecyclerAdapter;
import com.ralvafen.jxCitizenHouse.ui.adapter.layoutManager.FullyLinearLayoutManager;
import com.ralvafen.jxCitizenHouse.ui.adapter.viewholder.RecyclerViewHolder;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.CitizenInfoDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.divider.ItemDivider;
import com.google.gson.Gson;
import com.yanglaoClient.mvp.util.core.ScreenUtil;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CitizenInfoActivity extends BaseActivity<CitizenInfoDelegate> {

    /**
     * Starts this screen from any Context with an explicit intent and no extras; the screen needs
     * no input because it loads everything itself.
     */
    public static void actionActivity(Context context) {
        Intent intent=new Intent(context,CitizenInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle bundle) {

        // The dialog is shown before the request and closed first thing in both callback paths, so
        // a rejected or failed request does not leave it on screen.
        showRequestDialog("", true, true);
        CitizenCardBiz.getCitizenCardInfo(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (data.isSuccess()) {
                    // baseInfo holds a JSON string that Gson maps onto CitizenCardInfoEntity;
                    // setData then reads its fields.
                    String info = data.getResultData().getString("baseInfo");
                    Gson gson = new Gson();
                    CitizenCardInfoEntity citizenCardInfoEntity = gson.fromJson(info, CitizenCardInfoEntity.class);
                    setData(citizenCardInfoEntity);

                    //加载账户明细
                    ArrayList<AccountEntity> accountEntities = data.getArrayData("balanceList", AccountEntity.class);
                    // The list is configured only after a successful reply, so a failed request
                    // leaves it without a layout manager or adapter.
                    mView.getRecycler().setLayoutManager(new FullyLinearLayoutManager(CitizenInfoActivity.this));
                    mView.getRecycler().addItemDecoration(new ItemDivider(CitizenInfoActivity.this, R.drawable.shape_divider_black));
                    mView.getRecycler().setAdapter(new CitizenInfoAdapter(R.layout.adapter_citizeninfo, accountEntities));
                } else {
                    // A reply that arrives but reports failure shows its server message, while a
                    // transport error only closes the dialog.
                    alert(data.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean data) {
                closeRequestDialog();
            }
        });

    }

    /**
     * Each field falls back to "--" when its value is null or empty, so no field is left blank.
     * Nationality is the exception: any code other than "01", including null, shows the minority
     * label instead of "--".
     */
    private void setData(CitizenCardInfoEntity citizenCardInfoEntity) {
        if (citizenCardInfoEntity.getName() == null || citizenCardInfoEntity.getName().equals("")) {
            mView.getName().setText("--");
        } else {
            mView.getName().setText(citizenCardInfoEntity.getName());
        }

        //单位地址
        if (citizenCardInfoEntity.getCompanyAddress() == null || citizenCardInfoEntity.getCompanyAddress().equals("")) {
            mView.getCompanyAddress().setData("--");
        } else {
            mView.getCompanyAddress().setData(citizenCardInfoEntity.getCompanyAddress());
        }

        //联系地址
        if (citizenCardInfoEntity.getContactAddress() == null || citizenCardInfoEntity.getContactAddress().equals("")) {
            mView.getContactAddress().setData("--");
        } else {
            mView.getContactAddress().setData(citizenCardInfoEntity.getContactAddress());
        }

        //民族 01：汉族 其他：少数民族
        if ("01".equals(citizenCardInfoEntity.getNational())) {
            mView.getNational().setData("汉");
        } else {
            mView.getNational().setData("少数民族");
        }

        //身份证号
        if (citizenCardInfoEntity.getPersonCode() == null || citizenCardInfoEntity.getPersonCode().equals("")) {
            mView.getPersonCode().setData("--");
        } else {
            // The ID number is not shown as received; it first passes through
            // ScreenUtil.repalceBirthDayWithStar.
            mView.getPersonCode().setData(ScreenUtil.repalceBirthDayWithStar(citizenCardInfoEntity.getPersonCode()));
        }

        //性别 1男 其他女
        if (citizenCardInfoEntity.getSex() == null || citizenCardInfoEntity.getSex().equals("")) {
            mView.getSex().setData("--");
        } else {
            // Only the exact code "1" maps to male; any other non-empty value, such as "2" or "0",
            // shows female.
            if ("1".equals(citizenCardInfoEntity.getSex())) {
                mView.getSex().setData("男");
            } else {
                mView.getSex().setData("女");
            }
        }

        //社保卡号
        if (citizenCardInfoEntity.getSocial_cardno() == null || citizenCardInfoEntity.getSocial_cardno().equals("")) {
            mView.getSocial_cardno().setData("--");
        } else {
            mView.getSocial_cardno().setData(citizenCardInfoEntity.getSocial_cardno());
        }

        //社保编号
        if (citizenCardInfoEntity.getSocial_no() == null || citizenCardInfoEntity.getSocial_no().equals("")) {
            mView.getSocial_no().setText("--");
        } else {
            // Unlike most fields, this one is set with setText and gets a "社保编号:" label prefix, so
            // a value of 123 shows as "社保编号:123".
            mView.getSocial_no().setText("社保编号:"+citizenCardInfoEntity.getSocial_no());
        }

        //电话号码
        if (citizenCardInfoEntity.getTel() == null || citizenCardInfoEntity.getTel().equals("")) {
            mView.getTel().setData("--");
        } else {
            mView.getTel().setData(citizenCardInfoEntity.getTel());
        }

    }

    /**
     * Binds one AccountEntity per row: the account name on the left, the account number passed
     * through ScreenUtil.replaceWithStartExceptBelowfourUnit in the centre, and the balance on the
     * right.
     */
    public class CitizenInfoAdapter extends RecyclerAdapter<AccountEntity> {

        public CitizenInfoAdapter(int layoutId, List<AccountEntity> datas) {
            super(layoutId, datas);
        }

        @Override
        protected void onBindData(RecyclerViewHolder viewHolder, int position, AccountEntity item) {
            viewHolder.setText(R.id.leftText, item.getAccname());
            viewHolder.setText(R.id.centerText, ScreenUtil.replaceWithStartExceptBelowfourUnit(item.getAccno()));
            // getBal is a numeric string that is divided by 100 before formatting, so "12345"
            // shows as 123.45. A non-numeric string throws NumberFormatException while the row is
            // bound.
            viewHolder.setText(R.id.rightText,keepTwoDecimalPlaces(Double.parseDouble(item.getBal())/100));
        }
    }

    /**
     * 保留两位小数
     */
    private String keepTwoDecimalPlaces(Double value) {
        // The pattern keeps at least one integer digit and exactly two decimals, so 0.5 shows as
        // 0.50 and 7 as 7.00. Rounding uses DecimalFormat's default half-even mode.
        DecimalFormat df = new DecimalFormat("###0.00");
        return df.format(value);
    }


}
