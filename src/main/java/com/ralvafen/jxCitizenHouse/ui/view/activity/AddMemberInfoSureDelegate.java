/*
 * Confirmation screen for entered member details. It looks up the name, identity and phone text
 * views and two buttons, binds the title bar to the presenter activity, and routes clicks on both
 * buttons to the presenter. Every view except the title is exposed through a getter.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.app.Activity;
import android.widget.Button;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class AddMemberInfoSureDelegate extends AppDelegate {
    private TextView info_name;
    private TextView info_identity;
    private TextView info_phone;
    private Button back_modify;
    private Button sure_sure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_member_info_sure;
    }

    @Override
    public void created() {
        // The title stays a local variable; only the five other views are kept as fields.
        TitleView title = findViewById(R.id.title);
        info_name = findViewById(R.id.info_name);
        info_identity = findViewById(R.id.info_identity);
        info_phone = findViewById(R.id.info_phone);
        back_modify = findViewById(R.id.back_modify);
        sure_sure = findViewById(R.id.sure_sure);
        title.bindActivity((Activity) mPresenter);
    }

    @Override
    public void bindEvent() {
        // Both buttons share the presenter as their click target.
        EventHelper.click(mPresenter, back_modify, sure_sure);
    }

    public TextView getInfo_name() {
        return info_name;
    }

    public TextView getInfo_identity() {
        return info_identity;
    }

    public TextView getInfo_phone() {
        return info_phone;
    }

    public Button getBack_modify() {
        return back_modify;
    }

    public Button getSure_sure() {
        return sure_sure;
    }
}
