/*
 * Supplies the activity_splash layout and nothing else; created and bindEvent keep the base
 * behavior.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import com.ralvafen.jxCitizenHouse.R;
import com.yanglaoClient.mvp.view.AppDelegate;

public class SplashDelegate extends AppDelegate {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

}
