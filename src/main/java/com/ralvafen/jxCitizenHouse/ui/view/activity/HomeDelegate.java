/*
 * Binds the home screen's header, banner, scrolling text switcher and seven feature buttons, and
 * routes taps on most of them to the presenter. created() fills every field from the layout and
 * bindEvent() then registers clicks, so the getters give null until created() has run. Views
 * without click routing, such as the count text, the banner and the text switcher, are left for
 * the presenter to fill or set up through their getters.
 */
package com.ralvafen.jxCitizenHouse.ui.view.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.weight.AdvTextSwitcher;
import com.ralvafen.jxCitizenHouse.ui.weight.CircleImageView;
import com.ralvafen.jxCitizenHouse.ui.weight.XBannerLayout;
import com.yanglaoClient.mvp.helper.EventHelper;
import com.yanglaoClient.mvp.view.AppDelegate;

public class HomeDelegate extends AppDelegate {
    private TextView login;
    private TextView showNum;
    private CircleImageView leftImg;
    private ImageView rightImg;
    private Button wybl;
    private Button zsyy;
    private Button ybkx;
    private Button zmzy;
    private Button jzjd;
    private Button shfw;
    private Button wycx;
    private XBannerLayout mBanner;
    private AdvTextSwitcher mAdView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void created() {
        // The header name view is stored in login, so getLogin() returns this header TextView.
        login=findViewById(R.id.title_header_name);
        showNum=findViewById(R.id.show_number);
        leftImg=findViewById(R.id.title_left_image);
        rightImg=findViewById(R.id.title_right_image);
        // This class sets no data on the banner or the switcher; the presenter gets them through
        // getmBanner() and getmAdView().
        mBanner=findViewById(R.id.home_banner);
        mAdView=findViewById(R.id.home_ad);
        wycx=findViewById(R.id.home_wycx);
        wybl=findViewById(R.id.home_wybl);
        zsyy=findViewById(R.id.home_zsyy);
        ybkx=findViewById(R.id.home_ybkx);
        zmzy=findViewById(R.id.home_zmzy);
        jzjd=findViewById(R.id.home_jzjd);
        shfw=findViewById(R.id.home_shfw);
    }

    @Override
    public void bindEvent() {
        // Ten views are registered: the header text, both title images and the seven buttons; the
        // shown number, the banner and the switcher are not.
        EventHelper.click(mPresenter,login,leftImg,rightImg,wycx,wybl,zsyy,ybkx,zmzy,jzjd,shfw);
    }

    public TextView getLogin() {
        return login;
    }

    public TextView getShowNum() {
        return showNum;
    }

    public CircleImageView getLeftImg() {
        return leftImg;
    }

    public ImageView getRightImg() {
        return rightImg;
    }

    public Button getWybl() {
        return wybl;
    }

    public Button getZsyy() {
        return zsyy;
    }

    public Button getYbkx() {
        return ybkx;
    }

    public Button getZmzy() {
        return zmzy;
    }

    public Button getJzjd() {
        return jzjd;
    }

    public Button getShfw() {
        return shfw;
    }

    public Button getWycx() {
        return wycx;
    }

    public XBannerLayout getmBanner() {
        return mBanner;
    }

    public AdvTextSwitcher getmAdView() {
        return mAdView;
    }
}
