/*
 * Runs the About screen under settings. Taps on its rows open the introduction, help and
 * suggestion screens, open the app store page for rating, or show a share popup. created builds
 * the QQ instance and the three share helpers once. The popup's item listener calls those helpers
 * later without null checks, so created has to run before any share item is tapped. The popup is
 * built on the first share tap and reused after that.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.popupWindow.SharePopWindow;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.AboutDelegate;
import com.ralvafen.jxCitizenHouse.utils.helper.MailHelper;
import com.ralvafen.jxCitizenHouse.utils.helper.MessageHelper;
import com.ralvafen.jxCitizenHouse.utils.helper.QQHelper;
import com.ralvafen.jxCitizenHouse.utils.helper.WeiBoHelper;
import com.ralvafen.jxCitizenHouse.utils.helper.WeiXinHelper;
import com.sina.weibo.sdk.api.WebpageObject;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

/**
 * 设置-关于界面
 */
public class AboutActivity extends BaseActivity<AboutDelegate> implements View.OnClickListener{

    private WeiBoHelper weiBoHelper;
    private WeiXinHelper weiXinHelper;
    private Tencent mTencent;
    private QQHelper mqqHelper;
    /**
     * Stays null until the first tap on the share row, then the same instance is reused for each
     * later tap.
     */
    private SharePopWindow sharePopWindow;

    /**
     * Starts the screen with no extras, because this activity reads nothing from its intent.
     */
    public static void actionActivity(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle savedInstanceState) {
        // All helpers are made here, before any click can reach itemClickListener, which uses
        // weiBoHelper, weiXinHelper and mqqHelper directly.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        weiBoHelper = new WeiBoHelper(this, R.mipmap.ic_launcher);
        weiXinHelper = new WeiXinHelper(this);
        mqqHelper = new QQHelper(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's ID; IDs not listed here fall through and do nothing.
        switch (v.getId()){
            case R.id.app_introduce:
                IntroduceActivity.actionActivity(this);
                break;
            case R.id.help_center:
                HelpCenterActivity.actionActivity(this);
                break;
            case R.id.suggestion:
                SuggestionActivity.actionActivity(this);
                break;
            case R.id.score:
                try {
                    // Builds a market URI for this app's own package name, so the store opens on
                    // this app's page.
                    Uri uri = Uri.parse("market://details?id=" + getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // Opens the store in its own task rather than on top of this screen's task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }catch (ActivityNotFoundException e){
                    alert("没有可用的应用市场");
                }
                break;
            case R.id.share_to_friends:
                if (sharePopWindow == null) {
                    sharePopWindow = new SharePopWindow(this,itemClickListener);
                }
                // Skips the show call while the popup is already open, so a second tap does not
                // show it twice.
                if (!sharePopWindow.isShowing()){
                    // Anchors the popup to the bottom of the view with ID parent, with no offset.
                    sharePopWindow.showAtLocation((View) mView.findViewById(R.id.parent), Gravity.BOTTOM, 0, 0);
                }
                break;
        }

    }

    /**
     * Handed to SharePopWindow as its item listener. Each case sends the same app title and the
     * introduce_app1 string, through a different channel picked by the tapped item's ID.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.qq:
                    mqqHelper.onClickShare(new BaseUiListener(), "嘉兴市市民之家", getResources().getString(R.string.introduce_app1), "http://a.app.qq.com/o/simple.jsp?pkgname=com.ralvafen.jxCitizenHouse", "http://static.example/app/images/ic_launcher.png", "嘉兴市市民之家");
                    break;
                case R.id.weibo:
                    // The Weibo card gets the title, the description string, a download page link
                    // and a fourth address argument.
                    WebpageObject webpageObject = weiBoHelper.getWebpageObj("嘉兴市市民之家", getResources().getString(R.string.introduce_app1), "http://a.app.qq.com/o/simple.jsp?pkgname=com.ralvafen.jxCitizenHouse", "www.baidu.com");
                    // The same description is also set as the post text before the multi-part
                    // message is sent.
                    weiBoHelper.setSharedText(getResources().getString(R.string.introduce_app1));
                    weiBoHelper.sendMultiMessage(true, true, true, webpageObject);
                    break;
                case R.id.wechat:
                    weiXinHelper.sendPageToFriend("http://a.app.qq.com/o/simple.jsp?pkgname=com.ralvafen.jxCitizenHouse", "嘉兴市市民之家", getResources().getString(R.string.introduce_app1), true, R.mipmap.ic_launcher);
                    break;
                case R.id.circle:
                    weiXinHelper.sendPageToFCircle("http://a.app.qq.com/o/simple.jsp?pkgname=com.ralvafen.jxCitizenHouse", getResources().getString(R.string.introduce_app1), "", false, R.mipmap.ic_launcher);
                    break;
                case R.id.message:
                    // SMS and mail take only the title and the description text, with no link.
                    MessageHelper.sendToMessage(AboutActivity.this, "嘉兴市市民之家", getResources().getString(R.string.introduce_app1));
                    break;
                case R.id.email:
                    MailHelper.sendToMail(AboutActivity.this, "嘉兴市市民之家", getResources().getString(R.string.introduce_app1));
                    break;
            }
        }
    };

    /**
     * Passed to the QQ share call; its callbacks are empty, so QQ share success, error and cancel
     * all go unhandled.
     */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }
}
