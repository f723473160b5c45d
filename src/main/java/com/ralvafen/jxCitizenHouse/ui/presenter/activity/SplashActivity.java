/*
 * Runs the startup sequence: ask for location permission, wait two seconds, ask for storage
 * permission, then either sign in with the stored account or go straight to HomeActivity. toLogin
 * shows loginDialog while LoginBiz.login runs and picks the next screen from the reply. Each
 * branch starts a screen and finishes the splash, and onDestroy clears the delayed step and the
 * dialog.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.ralvafen.jxCitizenHouse.MyApplication;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.http.personal.LoginBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.dialog.LoginDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo.LoginActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.SplashDelegate;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.yanglaoClient.mvp.util.core.StringUtils;

import java.io.IOException;

import org.json.JSONException;

/**
 * 开屏页
 */
public class SplashActivity extends BaseActivity<SplashDelegate> {

	//handler
	private Handler handler = new Handler();
	/**
	 * Created in created before any path can show it, so onDestroy can dismiss it without a null
	 * check.
	 */
	private LoginDialog loginDialog;


	@Override
    public void created(Bundle savedInstance) {
		super.created(savedInstance);
		loginDialog = new LoginDialog(this);
		// 先申请定位权限（位置写入 GlobalConfig.GPS），两种结果都接着走开屏流程
		checkAndRequstPermision(Manifest.permission.ACCESS_FINE_LOCATION, new onPermissionCallbackListener() {
			@Override
			public void onGranted() {
				((MyApplication) getApplication()).startLocation();
				nextToDo();
			}
			@Override
			public void onDenied() {
				nextToDo();
			}
		});
	}

	/**
	 * splashActivity的事
	 */
	private void nextToDo(){
		// The two-second wait is posted on handler so that onDestroy can drop it if the splash
		// closes first.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Storage permission decides the route: when it is denied the stored login is not
				// tried and HomeActivity opens directly.
				checkAndRequstPermision(Manifest.permission.WRITE_EXTERNAL_STORAGE, new onPermissionCallbackListener() {
					@Override
					public void onGranted() {
						//存在账号密码,自动登录
						if(!StringUtils.isEmpty(PreferencesManger.getAccount(SplashActivity.this)) &&
								!StringUtils.isEmpty(PreferencesManger.getPassword(SplashActivity.this))){
							toLogin();
						} else { //不存在账号密码进入首页
							Intent it = new Intent(SplashActivity.this,HomeActivity.class);
							startActivity(it);
							finish();
						}
					}
					@Override
					public void onDenied() {
						Intent it = new Intent(SplashActivity.this,HomeActivity.class);
						startActivity(it);
						finish();
					}
				});
			}
		},2000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Drops the pending two-second step and dismisses the login dialog, so neither outlives
		// the activity.
		handler.removeCallbacksAndMessages(null);
		handler = null;
		loginDialog.dismiss();
	}


	private void toLogin(){
		loginDialog.show();
		// The app version code is sent as a string, so a code of 12 goes out as "12".
		String verCode = LoginActivity.getAppVersionCode(this) + "";
		LoginBiz.login(this, verCode,
				PreferencesManger.getAccount(this), PreferencesManger.getPassword(this), new MyRequestClient.Callback<NetBaseBean>() {
					@Override
					public void callback(NetBaseBean data) throws JSONException, IOException, ClassNotFoundException {
						Intent it = null;
						if (data.isSuccess()) {
							it = new Intent(SplashActivity.this, HomeActivity.class);
							PreferencesManger.setLoginState(SplashActivity.this,true);
							startActivity(it);
						} else if(data.getCode() == 60003){
							PreferencesManger.setLoginState(SplashActivity.this,false);
							it = new Intent(SplashActivity.this, LoginActivity.class);
							it.putExtra("login_class",102);
							startActivity(it);
							SplashActivity.this.finish();
						} else{
							it = new Intent(SplashActivity.this, HomeActivity.class);
							startActivity(it);
							alert(data.getMessage());
						}
						SplashActivity.this.finish();
					}
					@Override
					public void onError(NetBaseBean data) {
						// A request error also lands on HomeActivity, with no message shown and
						// the login state unchanged.
						Intent it = new Intent(SplashActivity.this, HomeActivity.class);
						startActivity(it);
						finish();
					}
				});
	}
}
