/*
 * Introduction screen whose only code is a static launcher that starts it from any Context;
 * everything else is inherited from BaseActivity with IntroduceDelegate as its view type.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.Context;
import android.content.Intent;

import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.IntroduceDelegate;

/**
 * 介绍页
 */
public class IntroduceActivity extends BaseActivity<IntroduceDelegate> {

    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, IntroduceActivity.class);
        context.startActivity(intent);
    }


}
