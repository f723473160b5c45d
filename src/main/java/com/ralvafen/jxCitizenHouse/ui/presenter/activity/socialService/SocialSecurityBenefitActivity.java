/*
 * Menu screen that sends each insurance row to its treatment screen. The pension row opens
 * PensionActivity. The injury, maternity, unemployment and urban-rural medical rows all open
 * TreatmentMixedTypeActivity, each with its own ActivityType value.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.SocialSecurityBenefitDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

public class SocialSecurityBenefitActivity extends BaseActivity<SocialSecurityBenefitDelegate> implements View.OnClickListener {

    /**
     * Opens the menu only when logged in. Otherwise it calls LoginHelp.toLogin with "17102".
     */
    public static void actionSocialSecurityBenefitActivity(Context context) {

        if(LoginHelp.isLogin(context)){

            Intent it = new Intent(context, SocialSecurityBenefitActivity.class);
            context.startActivity(it);

        }else{

            LoginHelp.toLogin(context,"17102");

        }


    }

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);

    }

    @Override
    public void onClick(View v) {
        // Ids that match no case fall through to the default case and do nothing.
        switch (v.getId()) {
            case R.id.mPension://养老保险
                PensionActivity.actionActivity(this);
                break;
            case R.id.mInjuryInsurance://工伤保险
                TreatmentMixedTypeActivity.actionActivity(this, TreatmentMixedTypeActivity.ActivityType.injury);
                break;
            case R.id.mMaternityInsurance://生育保险
                TreatmentMixedTypeActivity.actionActivity(this, TreatmentMixedTypeActivity.ActivityType.maternity);
                break;
            case R.id.mUnEmploymentInsurance://失业保险
                TreatmentMixedTypeActivity.actionActivity(this, TreatmentMixedTypeActivity.ActivityType.unEmployment);
                break;
            case R.id.mCountryInsurance://城乡医疗保险
                TreatmentMixedTypeActivity.actionActivity(this, TreatmentMixedTypeActivity.ActivityType.country);
                break;
            default:
                break;
        }
    }
}
