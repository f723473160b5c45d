/*
 * Supplies the activity_social_security_scanning layout and keeps no views; created only runs the
 * base setup.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import com.ralvafen.jxCitizenHouse.R;
import com.yanglaoClient.mvp.view.AppDelegate;

public class SocialSecurityScanningDelegate extends AppDelegate {
    @Override
    public int getLayoutId() {
        return R.layout.activity_social_security_scanning;
    }

    @Override
    public void created() {
        super.created();

    }
}
