/*
 * Runs the personal center screen. On creation it shows the build and version line, starts
 * listening for a broadcast that refreshes the unread message count, and loads the account's
 * profile from the server into the delegate view, caching the photo in preferences. Clicks open
 * other screens. The family share path needs camera permission and, unless a face login is already
 * recorded, a liveness check whose image is sent for face verification before the agreement screen
 * opens. Logout resets several preference flags, broadcasts the change and, only on server
 * success, clears the stored login state and finishes.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.NetBaseBean;
import com.ralvafen.jxCitizenHouse.core.entity.personal.PersonalEntity;
import com.ralvafen.jxCitizenHouse.core.http.MessageCenterBiz;
import com.ralvafen.jxCitizenHouse.core.http.personal.LoginBiz;
import com.ralvafen.jxCitizenHouse.core.http.personal.PersonalBiz;
import com.ralvafen.jxCitizenHouse.core.http.request.MyRequestClient;
import com.ralvafen.jxCitizenHouse.ui.dialog.TwoSelectDialog;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.PersonalCenterDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.animate.AmplifyRecoverAnimatorHelper;
import com.ralvafen.jxCitizenHouse.utils.LogUtil;
import com.ralvafen.jxCitizenHouse.utils.PermissionUtils;
import com.ralvafen.jxCitizenHouse.utils.UpdateUtils;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesUtils;
import com.ralvafen.update.EbaoUpdateDialogActivity;
import com.ralvafen.update.common.EbaoUpdate;
import com.ralvafen.update.common.EbaoUpdateInfo;
import com.ralvafen.update.common.IEbaoUpdateListener;
import com.livedetect.LiveDetectActivity;
import com.yanglaoClient.mvp.util.ToastUtils;
import com.yanglaoClient.mvp.util.core.ScreenUtil;
import com.yanglaoClient.mvp.util.core.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * 个人中心
 */

public class PersonalCenterActivity extends BaseActivity<PersonalCenterDelegate> implements View.OnClickListener {

    public static final String getUnreadMessage = "getUnreadMessage";
    public static final String hasAgreeFamilyAccount = "hasAgreeFamilyAccount";
    private static final int PLAY_VOICE = 101;
    private ArrayList<String> imagePathUrls;
    private final int START_LIVEDETECT = 0;

    /**
     * Re-queries the unread count each time a broadcast with the getUnreadMessage action arrives.
     * It is registered in created and unregistered in onDestroy, so those two calls must stay
     * paired.
     */
    BroadcastReceiver getUnreadBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            getUnReadMessage();
        }
    };
    /**
     * Set only when the profile request succeeds and null until then, which is why the personal
     * data click checks it first.
     */
    PersonalEntity personalEntity;

    /**
     * Starts this screen with no extras from any context.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, PersonalCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle bundle) {

        // Builds a line such as "Build: 12 V1.3.0" from the package info; if the lookup fails it
        // falls back to "Build: 0 V".
        mView.getVersion_number().setText("Build: " + getAppVersionCode(this) + " V" + getAppVersionName(this));
        registerReceiver(getUnreadBroadcastReceiver, new IntentFilter(getUnreadMessage));

        AmplifyRecoverAnimatorHelper helper = new AmplifyRecoverAnimatorHelper();
        helper.setAnimate(mView.getLoginOut());

        // The progress dialog is closed in both callback and onError, so it does not stay on
        // screen when the request fails.
        showRequestDialog("正在获取个人信息", true, true);
        PersonalBiz.getPersonalInfo(this, PreferencesManger.getAccount(this), new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean bean) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (bean.isSuccess()) {
                    personalEntity = bean.getObjectData(PersonalEntity.class);
                    mView.getPersonal_data().setFirstContent(personalEntity.getName());
                    // The certificate number is shown through repalceBirthDayWithStar, not as
                    // received.
                    mView.getPersonal_data().setSecondContent(ScreenUtil.repalceBirthDayWithStar(personalEntity.getCertno()));
                    mView.getPersonal_data().loadImage(personalEntity.getPhoto());

                    // Caches the photo string in preferences; PersonalDataActivity reads it back
                    // from there instead of getting it as an intent extra.
                    PreferencesManger.setImage(PersonalCenterActivity.this,personalEntity.getPhoto());

                    mView.getLogin_time().setText("上次登录时间:" + personalEntity.getLoginTime());
                } else {
                    alert(bean.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean bean) {
                closeRequestDialog();
            }
        });
        // Runs alongside the profile request rather than after it, since both calls are
        // asynchronous.
        getUnReadMessage();

    }

    /**
     * Requests the unread count and passes the "count" string from the result data to the message
     * item. A failed result or a network error leaves the item as it was.
     */
    private void getUnReadMessage() {
        MessageCenterBiz.getUnreadMessage(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean bean) throws JSONException, IOException, ClassNotFoundException {
                if (bean.isSuccess()) {
                    String count = bean.getResultData().getString("count");
                    mView.getMessage().showMessageAndSetCount(count);
                }
            }

            @Override
            public void onError(NetBaseBean bean) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; ids with no case are ignored.
        switch (view.getId()) {
            case R.id.personal_data:
                // Clicks on personal data do nothing until the profile has loaded.
                if (personalEntity != null) {
                    PersonalDataActivity.actionActivity(this, personalEntity.getName(), personalEntity.getCertno());
                }
                break;
            case R.id.setting:
                SettingActivity.actionActivity(this);
                break;
            case R.id.integrate:
                IntegrateActivity.actionActivity(this);
                break;
            case R.id.message:
                MessageActivity.actionActivity(this);
                break;
            case R.id.family_share:
                // Camera permission uses request code 1. When permission is not yet granted, a
                // granted result for code 1 in onRequestPermissionsResult goes on from there.
                if (PermissionUtils.checkAndRequestPermission(this, Manifest.permission.CAMERA, 1)) {
                    // With no recorded face login the click goes to the liveness screen through
                    // showFaceSDK; with one it opens the agreement directly.
                    if (!PreferencesManger.getFaceLoginState(this)) {
                        if (PermissionUtils.checkAndRequestPermission(this, Manifest.permission.CAMERA, 1)) {
                            //是否已经人脸登录
                            boolean state = PreferencesManger.getFaceLoginState(this);
                            if (!state) {
                                showFaceSDK();
                            } else {
                               goFamilyShare();
                            }
                        }
                    } else {
                       goFamilyShare();
                    }
                }
                break;
            case R.id.about:
                AboutActivity.actionActivity(this);
                break;
            case R.id.check_version:
                // The update check runs only after write external storage is granted; a denial
                // does nothing.
                checkAndRequstPermision(Manifest.permission.WRITE_EXTERNAL_STORAGE, new onPermissionCallbackListener() {
                    @Override
                    public void onGranted() {
                        // Key, force flag and listener are all set before bindServiceInvoked
                        // starts the check, so the result reaches this listener.
                        EbaoUpdate.setAppkey("YOUR_EBAO_UPDATE_APP_KEY");
                        EbaoUpdate.setUpdateForce(false);
                        EbaoUpdate.setUpdateListener(new IEbaoUpdateListener() {
                            @Override
                            public void onUpdate(int state, EbaoUpdateInfo ebaoUpdateInfo) {
                                if (ebaoUpdateInfo.isUpdate) {
                                    // A non-null file for the new md5 means the package is already
                                    // on disk, so it is opened for install. Otherwise the update
                                    // dialog activity gets the whole update info in the "response"
                                    // extra.
                                    if (UpdateUtils.downloadedFile(PersonalCenterActivity.this, ebaoUpdateInfo.new_md5) == null) {
                                        Intent it = new Intent(PersonalCenterActivity.this, EbaoUpdateDialogActivity.class);
                                        it.putExtra("response", ebaoUpdateInfo);
                                        startActivity(it);
                                    } else {
                                        openFile(UpdateUtils.downloadedFile(PersonalCenterActivity.this, ebaoUpdateInfo.new_md5));
                                    }
                                } else {
                                    alert("当前已是最新版本");
                                }
                            }
                        });
                        bindServiceInvoked();
                    }

                    @Override
                    public void onDenied() {
                    }
                });

                break;
            case R.id.login_out:
                // Only the second option acts; the first leaves everything as it is.
                TwoSelectDialog twoSelectDialog = showSelectDialog("退出登录", "你确定退出登录吗", true, true);
                twoSelectDialog.setOnClickSelect(new TwoSelectDialog.OnDialogClickListener() {
                    @Override
                    public void onOneClick(View v) {

                    }

                    @Override
                    public void onTwoClick(View v) {
                        // Both broadcasts, "login_refresh" with login_state set to "login_out" and
                        // "get_function", go out before the logout request is sent. Receivers
                        // therefore react even if the server call later fails.
                        Intent intent = new Intent();
                        intent.putExtra("login_state", "login_out");
                        intent.setAction("login_refresh");
                        PersonalCenterActivity.this.sendBroadcast(intent);

                        Intent it = new Intent("get_function");
                        PersonalCenterActivity.this.sendBroadcast(it);
                        logout();
                    }
                });

                break;

        }
    }

    //家庭账户
    private void goFamilyShare() {
        // Opens the family account agreement screen; it is reached from the click handler, the
        // permission result and a successful face login.
        FamilyAccountAgreementActivity.actionActivity(PersonalCenterActivity.this);
    }


    /**
     * 跳转到手机上的文档软件
     */
    private void openFile(File file) {
        // Sends ACTION_VIEW with the package archive MIME type and a file: URI from Uri.fromFile,
        // so the system picks an app that handles that type.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    /**
     * Starts the update check with the key, force flag and listener set in the check_version
     * handler.
     */
    private void bindServiceInvoked() {
        EbaoUpdate.update(this);
    }


    private void logout() {

        // These six flags are reset to "0" before the server replies, so they stay reset even if
        // logout fails.
        PreferencesUtils.setStringPreferences(this, "jinrongfuwu", "0");
        PreferencesUtils.setStringPreferences(this, "zhihuijiaoyu", "0");
        PreferencesUtils.setStringPreferences(this, "taojiangnan", "0");
        PreferencesUtils.setStringPreferences(this, "wangshanggouyao", "0");
        PreferencesUtils.setStringPreferences(this, "jiatingyisheng", "0");
        PreferencesUtils.setStringPreferences(this, "jiaxingcai", "0");

        // Login state, face login state and the saved password are cleared only on success, after
        // which this screen finishes. A failed result or error only shows an alert.
        LoginBiz.logout(this, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean bean) throws JSONException, IOException, ClassNotFoundException {
                if (bean.isSuccess()) {
                    PreferencesManger.setLoginState(PersonalCenterActivity.this, false);
                    PreferencesManger.setFaceLoginState(PersonalCenterActivity.this, false);
                    PreferencesManger.setPassword(PersonalCenterActivity.this,"");
                    finish();
                } else {
                    alert(bean.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean bean) {
                alert(bean.getMessage());
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the camera request from the family share click. Once the camera is granted the
        // click goes on as it would have: to the agreement after a face login, else to the
        // liveness screen. A denial does nothing.
        if (requestCode == 1 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (PreferencesManger.getFaceLoginState(this)) {
                goFamilyShare();
                return;
            }
            // Same liveness setup as showFaceSDK, under request code 123, so onActivityResult
            // handles the outcome.
            Intent intent = new Intent(this, LiveDetectActivity.class);
            Bundle comprehensiveSet = new Bundle();
            comprehensiveSet.putBoolean("isRandomable", true);//随机动作
            comprehensiveSet.putString("actions", "1");//实际执行的动作
            comprehensiveSet.putString("selectActionsNum", "1");//随机动作总集合
            comprehensiveSet.putString("singleActionDectTime", "8");//单个动作检测时间
            comprehensiveSet.putBoolean("isWaterable", false);//是否显示水印
            comprehensiveSet.putBoolean("openSound", true);//是否播放声音
            intent.putExtra("comprehensive_set", comprehensiveSet);
            startActivityForResult(intent, 123);
        }
    }

    /**
     * 获取当前应用的版本名
     *
     * @param context 应用程序上下文
     * @return 当前应用的版本名称
     */
    public static String getAppVersionName(Context context) {
        // Returns "" when the package lookup throws or the name is null or empty, so callers never
        // get null.
        String versionName = "";
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionName = pi.versionName;
            if (versionName == null || versionName.length() <= 0) {
                return "";
            }
        } catch (Exception e) {
            LogUtil.getLogger().e(e);
        }
        return versionName;
    }


    /**
     * 获取当前应用的版本号
     *
     * @param context 应用程序上下文
     * @return 当前应用的版本号
     */
    public static int getAppVersionCode(Context context) {
        // Reads the int versionCode field and returns 0 if the package lookup throws.
        int versionCode = 0;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = pi.versionCode;

        } catch (Exception e) {
            LogUtil.getLogger().e(e);
        }
        return versionCode;
    }


    /**
     * Opens the liveness screen with the settings in the "comprehensive_set" bundle. The outcome
     * comes back to onActivityResult under request code 123.
     */
    private void showFaceSDK() {
        Intent intent = new Intent(this, LiveDetectActivity.class);
        Bundle comprehensiveSet = new Bundle();
        comprehensiveSet.putBoolean("isRandomable", true);//随机动作
        comprehensiveSet.putString("actions", "1");//实际执行的动作
        comprehensiveSet.putString("selectActionsNum", "1");//随机动作总集合
        comprehensiveSet.putString("singleActionDectTime", "8");//单个动作检测时间
        comprehensiveSet.putBoolean("isWaterable", false);//是否显示水印
        comprehensiveSet.putBoolean("openSound", true);//是否播放声音
        intent.putExtra("comprehensive_set", comprehensiveSet);
        startActivityForResult(intent, 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 with RESULT_OK is handled; a cancel or null data shows nothing.
        // The "pic_result" bytes are decoded to a bitmap and re-encoded as Base64 for faceLogin
        // only when "check_pass" is true and the bytes exist. Any other case shows the retry
        // toast.
        switch (requestCode) {
            case 123:
                switch (resultCode) {  //resultCode为回传的标记
                    case Activity.RESULT_OK:
                        if (data != null) {
                            Bundle bundle = data.getBundleExtra("result");
                            if (bundle != null) {
                                byte[] bytes = bundle.getByteArray("pic_result");
                                boolean check_pass = bundle.getBoolean("check_pass");
                                if (check_pass && bytes != null) {
                                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    String base64Bitmap = Utils.bitmapToBase64(bitmap);
                                    //去登录
                                    faceLogin(base64Bitmap);
                                } else {
                                    ToastUtils.showToast(this, "人脸检测失败,请重试");
                                }
                            } else {
                                ToastUtils.showToast(this, "人脸检测失败,请重试");
                            }
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Sends the Base64 face image for verification. On success it marks both login and face login
     * state true, so the next family share click skips the liveness screen, and it opens the
     * agreement. An error only closes the dialog.
     */
    private void faceLogin(String base64Bitmap) {
        showRequestDialog("", true, true);
        LoginBiz.verifyFaceLogin(this, base64Bitmap, new MyRequestClient.Callback<NetBaseBean>() {
            @Override
            public void callback(NetBaseBean bean) throws JSONException, IOException, ClassNotFoundException {
                closeRequestDialog();
                if (bean.isSuccess()) {
                    PreferencesManger.setLoginState(PersonalCenterActivity.this, true);
                    PreferencesManger.setFaceLoginState(PersonalCenterActivity.this, true);
                    goFamilyShare();
                } else {
                    alert(bean.getMessage());
                }
            }

            @Override
            public void onError(NetBaseBean bean) {
                closeRequestDialog();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in created, so the receiver stops getting
        // broadcasts once the activity is gone.
        unregisterReceiver(getUnreadBroadcastReceiver);
    }
}
