/*
 * Acts as the hub for citizen card services, open only to logged-in users. actionActivity either
 * starts it or sends the user to login with a fixed code. onClick turns each menu id into the
 * start of the matching activity, in a few cases with extra arguments. Ids it does not know, and
 * the progress item, show one reused notice dialog instead.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.dialog.ExcuseWordDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BankStationActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.LifeService.NumberLibraryActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.ActionCenterActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.ModifyPasswordActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.CitizenCardDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

public class CitizenCardActivity extends BaseActivity<CitizenCardDelegate> implements View.OnClickListener {
    /**
     * Created on first need and then reused, so repeated taps show the same dialog instead of
     * stacking new ones.
     */
    private ExcuseWordDialog mExcuseWordDialog;

    public static void actionActivity(Context context) {
        // 当前用户已登录，才能进入该模块。
        if (LoginHelp.isLogin(context)) {
            Intent intent = new Intent(context, CitizenCardActivity.class);
            context.startActivity(intent);
        } else {
            LoginHelp.toLogin(context, "17113");
        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.order_lost:
                OrderLostActivity.activityAction(this);
                break;
            case R.id.citizen_card:
                CitizenInfoActivity.actionActivity(this);
                break;
            case R.id.mActionCenter:
                ActionCenterActivity.actionActivity(this);
                break;
            case R.id.mNetworkStation:
                BankStationActivity.actionActivity(this, "");
                break;
            case R.id.mBus:
                BusActivity.actionActivity(this);
                break;
            case R.id.mBike:
                BusDirectionActivity.actionActivity(this);
                break;
            case R.id.modify_password:
                // The argument 2 is passed on unchanged to ModifyPasswordActivity.
                ModifyPasswordActivity.actionActivity(this, 2);
                break;
            case R.id.library:
                NumberLibraryActivity.actionActivity(this);
                break;
            case R.id.progressRate:
                showExcuseMeDialog();
                break;
            case R.id.onlineAccount:
                // FRAGMENT_TYPE 0 tells OnlineAccountAndShoppingMallActivity which fragment to
                // open with.
                Intent intent = new Intent(this, OnlineAccountAndShoppingMallActivity.class);
                intent.putExtra(OnlineAccountAndShoppingMallActivity.FRAGMENT_TYPE, 0);
                startActivity(intent);
                break;
            default:
                // Any id with no case falls back to the same notice as progressRate.
                showExcuseMeDialog();
        }
    }

    @Override
    public void showExcuseMeDialog() {
        // The dialog is built with this activity as its context.
        if (mExcuseWordDialog == null) {
            mExcuseWordDialog = new ExcuseWordDialog(this);
        }
        mExcuseWordDialog.show();
    }
}
