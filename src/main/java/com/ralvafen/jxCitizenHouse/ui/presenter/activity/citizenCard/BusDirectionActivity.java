/*
 * Shows a screen whose title-bar right text opens PublicStationActivity with "bike". That screen
 * then finishes itself, so Back from the station map skips this one.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.fragment.BusDirectionDelegate;

public class BusDirectionActivity extends BaseActivity<BusDirectionDelegate> implements View.OnClickListener {

    public static void actionActivity(Context context) {
        context.startActivity(new Intent(context, BusDirectionActivity.class));
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        mView.getTitle().bindActivity(this);
        // This activity is the only click listener registered here, so onClick does not check
        // which view was tapped.
        mView.getTitle().setRightTextOnclickListener(this);
    }


    @Override
    public void onClick(View v) {
        gotoMap();
    }

    private void gotoMap() {
        PublicStationActivity.actionActivity(this, "bike");
        // Finishing after the start takes this screen off the back stack.
        finish();
    }
}
