/*
 * Menu for the insurance directory: created hands the activity to the delegate, and the two tile
 * clicks open SearchDirectoryActivity with a type string, "1" for the drug list and "2" for
 * treatment materials. Clicks on other ids do nothing.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.HealthInsuranceDirectoryDelegate;

/**
 * 医保目录: the drug and material tiles open the directory search with type "1" / "2".
 */
public class HealthInsuranceDirectoryActivity extends BaseActivity<HealthInsuranceDirectoryDelegate> implements View.OnClickListener {

    /**
     * Static launcher for other screens.
     */
    public static void actionHealthInsuranceDirectoryActivity(Context context) {
        Intent it = new Intent(context, HealthInsuranceDirectoryActivity.class);
        context.startActivity(it);
    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // Passes this activity, which implements View.OnClickListener, to the delegate.
        mView.setData(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //药品目录
            case R.id.mDrugView:
                // The type string is all that separates the two searches, so it has to match what
                // SearchDirectoryActivity reads.
                SearchDirectoryActivity.actionSearchDirectoryActivity(this, "1");
                break;
            //诊疗材料
            case R.id.mMaterialView:
                SearchDirectoryActivity.actionSearchDirectoryActivity(this, "2");
                break;
        }
    }
}
