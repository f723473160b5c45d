/*
 * Home screen controller: created registers a broadcast receiver, starts the banner and news
 * requests and wires the ticker; onResume and the receiver both refresh the login header, and
 * onDestroy unregisters. showLoginState switches the header between a login prompt and an avatar,
 * then asks the server for the unread count and shows it capped at 99+. onClick maps header and
 * service button ids to screens, sending menu ids to LoginActivity.toFunction when logged in, or
 * to the login screen with the same id otherwise.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.NewListEntity;
import com.ralvafen.jxCitizenHouse.core.http.HomeWorkBiz;
import com.ralvafen.jxCitizenHouse.core.http.MessageCenterBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.publicService.HandHospitalActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService.SelfEmploymentIndexActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.PersonalCenterActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.HomeDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.AdvTextSwitcher;
import com.ralvafen.jxCitizenHouse.utils.ImageUtils;
import com.ralvafen.jxCitizenHouse.utils.LoginHelp;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.yanglaoClient.mvp.util.core.StringUtils;

import org.json.JSONException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页: banner, news ticker, the login header with the unread count, and the service buttons.
 */
public class HomeActivity extends BaseActivity<HomeDelegate> implements View.OnClickListener {

    /**
     * Created as a field so the same instance is registered in created and unregistered in
     * onDestroy; both actions lead to the same header refresh.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showLoginState();
        }
    };

    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        // A broadcast of either action from elsewhere in the app refreshes the header while this
        // screen is alive.
        IntentFilter filter = new IntentFilter("login_refresh");
        filter.addAction("getUnRead");
        // Paired with unregisterReceiver in onDestroy; unregistering a receiver that was never
        // registered throws IllegalArgumentException, so the two calls must stay matched.
        registerReceiver(receiver, filter);
        getBanner();
        getNews();
        // 点击滚动新闻进入新闻列表
        mView.getmAdView().setOnItemClickListener(new AdvTextSwitcher.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                NewsListActivity.actionNewsListActivity(HomeActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so a login completed on another screen shows here
        // even without a broadcast.
        showLoginState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * 未登录只显示"登录",登录后显示头像和未读消息数
     */
    private void showLoginState() {
        boolean login = LoginHelp.isLogin(this);
        mView.getLogin().setVisibility(login ? View.GONE : View.VISIBLE);
        mView.getLeftImg().setVisibility(login ? View.VISIBLE : View.GONE);
        // The badge is hidden up front and shown again only when the unread request answers with a
        // non-zero count, so an old count never lingers after logout or while the request is
        // pending.
        mView.getShowNum().setVisibility(View.GONE);
        if (!login) {
            return;
        }
        String image = PreferencesManger.getImage(this);
        // A stored avatar is a Base64 string decoded into a bitmap; when none is stored the
        // placeholder image is used.
        if (StringUtils.isEmpty(image)) {
            mView.getLeftImg().setImageResource(R.mipmap.noimage);
        } else {
            mView.getLeftImg().setImageBitmap(ImageUtils.getBitmapByBase64(image));
        }
        MessageCenterBiz.getUnreadMessage(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                // Login is checked again because the user may have logged out while the request
                // was in flight.
                if (data.isSuccess() && LoginHelp.isLogin(HomeActivity.this)) {
                    // count arrives as a string and is parsed; a non-numeric value throws
                    // NumberFormatException out of the callback.
                    int count = Integer.parseInt(data.getResultData().getString("count"));
                    mView.getShowNum().setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                    // Numbers above 99 are capped: 5 shows "5", 99 shows "99", and 150 shows
                    // "99+".
                    mView.getShowNum().setText(count > 99 ? "99+" : count + "");
                }
            }

            @Override
            public void onError(NetBaseBean data) {
            }
        });
    }

    private void getBanner() {
        HomeWorkBiz.getBannerImage(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                // A failed response returns early and leaves whatever the banner already shows.
                if (!data.isSuccess()) {
                    return;
                }
                List<String> urls = new ArrayList<>();
                for (NewListEntity news : data.getArrayData("list", NewListEntity.class)) {
                    // Each URL is built from the base URL and the entry's image id; e.g. image id
                    // 42 becomes BASE_URL + "/common/image/42.htm".
                    urls.add(GlobalConfig.BASE_URL + "/common/image/" + news.getImage_id() + ".htm");
                }
                mView.getmBanner().setImageUrls(urls);
            }

            @Override
            public void onError(NetBaseBean data) {
            }
        });
    }

    private void getNews() {
        HomeWorkBiz.getHomeNews(this, "1", new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
                if (!data.isSuccess()) {
                    return;
                }
                List<String> titles = new ArrayList<>();
                // Only titles are kept, in server order, and they replace the ticker's texts in
                // one call.
                for (NewListEntity news : data.getArrayData("newsList", NewListEntity.class)) {
                    titles.add(news.getNews_title());
                }
                mView.getmAdView().setTexts(titles);
            }

            @Override
            public void onError(NetBaseBean data) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_header_name:
                LoginHelp.toLogin(this);
                break;
            case R.id.title_left_image:
                PersonalCenterActivity.actionActivity(this);
                break;
            // The header's right image uses the same login-gated path as the service buttons
            // below.
            case R.id.title_right_image:
                openFunction("111");
                break;
            case R.id.home_wycx:
                MineQueryActivity.actionActivity(this);
                break;
            case R.id.home_wybl:
                MineHandleActivity.actionActivity(this);
                break;
            case R.id.home_shfw:
                LifeServeActivity.actionActivity(this);
                break;
            case R.id.home_zmzy:
                // Logged-in users go straight to the screen; this login call passes no menu id,
                // unlike the branches below.
                if (LoginHelp.isLogin(this)) {
                    SelfEmploymentIndexActivity.actionActivity(this);
                } else {
                    LoginHelp.toLogin(this);
                }
                break;
            case R.id.home_zsyy:
                if (LoginHelp.isLogin(this)) {
                    HandHospitalActivity.actionActivity(this, HandHospitalActivity.AUTHORIZE_ZHANGSHANGYIYUAN, "");
                } else {
                    // The menu id travels with the login request so the login screen can continue
                    // to this service afterwards, as openFunction does.
                    LoginHelp.toLogin(this, "17200");
                }
                break;
            case R.id.home_ybkx:
                openFunction("17145");
                break;
            case R.id.home_jzjd:
                openFunction("17134");
                break;
        }
    }

    /**
     * 需要登录的服务先登录,登录后由登录页打开
     */
    private void openFunction(String menuId) {
        if (LoginHelp.isLogin(this)) {
            LoginActivity.toFunction(this, menuId);
        } else {
            LoginHelp.toLogin(this, menuId);
        }
    }
}
