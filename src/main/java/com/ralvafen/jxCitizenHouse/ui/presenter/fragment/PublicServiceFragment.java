/*
 * Fills the public-service tile grid through the delegate and routes each tile click. Record tiles
 * pass a menu id to toFunction. That sends a logged-out user to login with the id, or opens the
 * function straight away. Map tiles open PublicStationActivity with one of its type constants, and
 * any other clicked id shows the placeholder dialog.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.fragment;

import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.dialog.ExcuseWordDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard.PublicStationActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.ui.view.fragment.PublicServiceDelegate;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;

/**
 * 公共服务: each tile opens the screen FunctionHelp maps its menu id to; the user's own records
 * need login first. The map tiles open PublicStationActivity with their type, and the tiles with
 * no screen show the placeholder dialog.
 */
public class PublicServiceFragment extends BaseFragment<PublicServiceDelegate> implements View.OnClickListener {
    /**
     * Null until the first click that matches no case. After that, the same dialog is shown again
     * on each such click.
     */
    private ExcuseWordDialog mExcuseWordDialog;

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // The delegate receives the activity only once the fragment's activity exists.
        mView.setData(getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each id string is passed on unchanged. The true flag means this tile needs a
            // logged-in user.
            case R.id.mCitizenCard:
                toFunction("17113", true);
                break;
            case R.id.mProvidentFund:
                toFunction("17114", true);
                break;
            case R.id.mCourtInfo:
                toFunction("17115", true);
                break;
            case R.id.mHousehold:
                toFunction("17116", true);
                break;
            case R.id.mCivilAdministrationInfo:
                toFunction("17117", true);
                break;
            case R.id.mMotorVehicleViolations:
                toFunction("17118", true);
                break;
            case R.id.mPublicCost:
                toFunction("17119", true);
                break;
            case R.id.mBloodRecord:
                toFunction("17120", true);
                break;
            case R.id.mSidewalkViolations:
                toFunction("17121", true);
                break;
            case R.id.mParkCost:
                toFunction("17122", true);
                break;
            case R.id.mVolunteerService:
                toFunction("17123", true);
                break;
            case R.id.mCredit:
                toFunction("17126", true);
                break;
            // Service outlets and buses pass false, so they open for a guest as well.
            case R.id.mServiceOutlets:
                toFunction("17130", false);
                break;
            case R.id.mBus:
                toFunction("17146", false);
                break;
            // These four map tiles skip the menu id and the login check and go straight to the map
            // screen.
            case R.id.mPark:
                PublicStationActivity.actionActivity(getActivity(), PublicStationActivity.PARK);
                break;
            case R.id.mGovernment:
                PublicStationActivity.actionActivity(getActivity(), PublicStationActivity.GOVERNMENT);
                break;
            case R.id.mEyes:
                PublicStationActivity.actionActivity(getActivity(), PublicStationActivity.ELECTRONIC_EYE);
                break;
            case R.id.mBike:
                PublicStationActivity.actionActivity(getActivity(), PublicStationActivity.BIKE);
                break;
            // 企业信息、个人档案查询暂无页面
            default:
                showExcuseMeDialog();
                break;
        }
    }

    /**
     * Login-gated ids go to the login screen with the id as login_class; it opens the screen after
     * login.
     */
    private void toFunction(String menuId, boolean needLogin) {
        // With needLogin false the login state is never read. With true and a logged-in user, the
        // else branch opens the function directly.
        if (needLogin && !LoginHelp.isLogin(getActivity())) {
            LoginHelp.toLogin(getActivity(), menuId);
        } else {
            LoginActivity.toFunction(getActivity(), menuId);
        }
    }

    public void showExcuseMeDialog() {
        if (mExcuseWordDialog == null)
            mExcuseWordDialog = new ExcuseWordDialog(getActivity());
        mExcuseWordDialog.show();
    }
}
