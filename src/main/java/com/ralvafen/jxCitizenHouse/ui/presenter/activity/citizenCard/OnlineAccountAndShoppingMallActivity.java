/*
 * Hosts either an online account fragment or a shopping mall fragment in one container and swaps
 * between them from the title bar's right image. created builds both fragments and chooses the
 * first one from the int extra under FRAGMENT_TYPE: 0 or absent shows the account list, and any
 * other value shows the mall. It then calls init to install the toggle. fragmentType records which
 * fragment is shown, and the title text and right icon change with it. The activity also receives
 * the call-permission result for the mall fragment and relays a grant as a broadcast.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.citizenCard;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.fragment.citizenCard.OnlineAccountFragment;
import com.ralvafen.jxCitizenHouse.ui.presenter.fragment.citizenCard.ShoppingMallFragment;
import com.ralvafen.jxCitizenHouse.ui.view.activity.OnlineAccountAndShoppingMallDelegate;

//联机账户和商场
public class OnlineAccountAndShoppingMallActivity extends BaseActivity<OnlineAccountAndShoppingMallDelegate> {
    /**
     * Kept in step with the displayed fragment; the toggle reads it to decide which way to switch.
     */
    private FragmentType fragmentType = FragmentType.OnlineAccount;

    public enum FragmentType {
        OnlineAccount,
        ShoppingMall
    }

    /**
     * Extra key read in created; callers put 0 for the account list and any other int for the
     * mall.
     */
    public static String FRAGMENT_TYPE = "fragmentType";

    OnlineAccountFragment onlineAccountFragment;
    ShoppingMallFragment shoppingMallFragment;

    @Override
    public void created(Bundle bundle) {
        // Both fragments are created up front and reused, so each switch puts the same instance
        // back into the container.
        onlineAccountFragment = new OnlineAccountFragment();
        shoppingMallFragment = new ShoppingMallFragment();
        Intent intent = getIntent();
        int type = intent.getIntExtra(FRAGMENT_TYPE, 0);
        if (type == 0) {
            fragmentType = FragmentType.OnlineAccount;
            mView.getTitleView().setTitleText("联机账户明细");
            mView.getTitleView().setRightImage(R.mipmap.icon_shopping_mall);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, onlineAccountFragment);
            fragmentTransaction.commit();
            mView.getContainer();
        } else {
            fragmentType = FragmentType.ShoppingMall;
            mView.getTitleView().setTitleText("合作商户");
            mView.getTitleView().setRightImage(R.mipmap.lianjizahnghumingxi);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, shoppingMallFragment);
            fragmentTransaction.commit();
            mView.getContainer();
        }

        // Called after fragmentType is set, because the toggle listener branches on it.
        init();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the request made with code 8 is handled, and an interrupted one (empty arrays) is
        // ignored; if CALL_PHONE is granted a broadcast with action "call_receiver" is sent,
        // otherwise the user is told to change it in system settings.
        if (requestCode == ShoppingMallFragment.CODE_CALL && grantResults.length > 0) {
            // Only the first permission and its result are checked.
            if (permissions[0].equals(Manifest.permission.CALL_PHONE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setAction(ShoppingMallFragment.CALL_RECEIVER);
                sendBroadcast(intent);
            } else {
                alert("您已拒绝拨打电话权限，如需更改，请在设置里更改系统权限");
            }
        }
    }

    private void init() {
        mView.getTitleView().setRightImageOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap replaces the container content with the other fragment and flips
                // fragmentType. The mall title set here is "商场购物", while created uses "合作商户" for
                // the same fragment.
                if (fragmentType == FragmentType.OnlineAccount) {
                    mView.getTitleView().setTitleText("商场购物");
                    mView.getTitleView().setRightImage(R.mipmap.lianjizahnghumingxi);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container, shoppingMallFragment);
                    fragmentTransaction.commit();
                    fragmentType = FragmentType.ShoppingMall;
                } else if (fragmentType == FragmentType.ShoppingMall) {
                    mView.getTitleView().setTitleText("联机账户明细");
                    mView.getTitleView().setRightImage(R.mipmap.icon_shopping_mall);
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                    fragmentTransaction.replace(R.id.container, onlineAccountFragment);
                    fragmentTransaction.commit();
                    fragmentType = FragmentType.OnlineAccount;
                }

            }
        });
    }

}
