/*
 * Supplies only the citizen fragment's layout id; it looks up no views and binds no events.
 */
package com.ralvafen.jxCitizenHouse.ui.view.fragment;

import com.ralvafen.jxCitizenHouse.R;
import com.yanglaoClient.mvp.view.AppDelegate;

public class CitizenDelegate extends AppDelegate {


    @Override
    public int getLayoutId() {
        return R.layout.main_citizen_fragment;
    }
}
