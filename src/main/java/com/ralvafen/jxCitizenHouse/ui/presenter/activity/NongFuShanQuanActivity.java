/*
 * Shows a web page in a WebView with a loading percentage and lets the user share a personal link
 * from a bottom popup. The page address and title arrive as intent extras set by actionActivity;
 * created loads the page, builds the share helpers and wires the title bar. The title bar's right
 * image opens the popup, whose buttons all report to itemClickListener, which builds one share
 * link from the stored user code and sends it through the helper for the chosen channel.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.ui.popupWindow.NongFuPopWindow;
import com.ralvafen.jxCitizenHouse.ui.view.activity.NongFuShanQuanDelegate;
import com.ralvafen.jxCitizenHouse.ui.weight.TitleView;
import com.ralvafen.jxCitizenHouse.utils.Base64Code;
import com.ralvafen.jxCitizenHouse.utils.helper.MailHelper;
import com.ralvafen.jxCitizenHouse.utils.helper.MessageHelper;
import com.ralvafen.jxCitizenHouse.utils.helper.QQHelper;
import com.ralvafen.jxCitizenHouse.utils.helper.WeiBoHelper;
import com.ralvafen.jxCitizenHouse.utils.helper.WeiXinHelper;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;
import com.sina.weibo.sdk.api.WebpageObject;

/**
 * 农夫山泉分享页面
 */

public class NongFuShanQuanActivity extends BaseActivity<NongFuShanQuanDelegate> {

	/**
	 * Intent extra key for the title-bar text; it is private, so callers can set it only through
	 * actionActivity.
	 */
	private static final String TITLE = "title";
	/**
	 * url
	 */
	public static final String NONGFU_URL = "nong_fu_url";

	/**
	 * Built on the first share click and then reused, so the popup and its listener are created
	 * once.
	 */
	private NongFuPopWindow sharePopWindow;
	/**
	 * 微信帮助类
	 */
	private WeiXinHelper mWeiXinHelper;
	/**
	 * Created in created, before any share click can reach itemClickListener.
	 */
	private WeiBoHelper mWeiBoHelper;
	private QQHelper mqqHelper;


    /**
     * 跳转入口
     */
    public static void actionActivity(Context context, String url, String title) {
		Intent intent = new Intent(context, NongFuShanQuanActivity.class);
		intent.putExtra(NONGFU_URL, url);
		intent.putExtra(TITLE, title);
		context.startActivity(intent);
	}

	@Override
	public void created(Bundle savedInstance) {

		// The url extra goes straight to the WebView; getData calls loadUrl and then sets the
		// chrome and view clients.
		getData(getIntent().getStringExtra(NONGFU_URL));

		mWeiXinHelper = new WeiXinHelper(this);
		mqqHelper = new QQHelper(this);
		mWeiBoHelper = new WeiBoHelper(this, R.mipmap.ic_launcher);

		TitleView titleView = mView.getTitleView();
		titleView.setTitleText(getIntent().getStringExtra(TITLE));
		titleView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()){
					case R.id.title_left:
						finish();
						break;
					// Opens the popup at the bottom of the parent view; a click while it is
					// already showing does nothing.
					case R.id.title_right_img:
						//分享
						if (sharePopWindow == null) {
							sharePopWindow = new NongFuPopWindow(NongFuShanQuanActivity.this, itemClickListener);
						}
						if (!sharePopWindow.isShowing()) {
							sharePopWindow.showAtLocation(	(View) mView.findViewById(R.id.parent), Gravity.BOTTOM, 0, 0);
						}
						break;
				}
			}
		});
    }

    private void getData(String url){
	    mView.getProgress_webview().loadUrl(url);
        mView.getProgress_webview().setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Runs on every progress update, so network images are allowed to load whatever
                // stage the page is at.
                mView.getProgress_webview().getSettings().setBlockNetworkImage(false);
                // The page stays hidden until progress passes 50: at 30 the text reads "30%" and
                // the WebView is gone, at 51 the text is removed and the page shown.
                if (newProgress > 50) {
                    mView.getProgress_text().setVisibility(View.GONE);
                    mView.getProgress_webview().setVisibility(View.VISIBLE);
                } else {
                    mView.getProgress_text().setText(newProgress + "%");
                    mView.getProgress_webview().setVisibility(View.GONE);
                }

                super.onProgressChanged(view, newProgress);
            }

        });

        mView.getProgress_webview().setWebViewClient(new WebViewClient() {

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                       // Every link opens in this same WebView; returning true tells the WebView
                       // the navigation has been handled here.
                       mView.getProgress_webview().loadUrl(url);
                        return true;
                    }
        });
    }

	/**
	 * Every case builds the same link, the fixed share page address followed by the user code from
	 * PreferencesManger passed through Base64Code.getCode, and takes its title and description
	 * from the same two string resources.
	 */
	private View.OnClickListener itemClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.weibo:
					// The last argument is left empty; the shared text set on the helper next is
					// sent along with this page object.
					WebpageObject webpageObject = mWeiBoHelper.getWebpageObj(getResources().getString(R.string.nong_fu_shan_quan_dai_ling_qu),
                            getResources().getString(R.string.nongfushanquan), "https://portal.example/smzj/nfsq/nfsqShowActivityShare.htm?userCode="+ Base64Code.getCode(PreferencesManger.getuserCode(NongFuShanQuanActivity.this)),
							"");

					mWeiBoHelper.setSharedText(getResources().getString(R.string.introduce_app1));
					mWeiBoHelper.sendMultiMessage(true, true, true, webpageObject);
					break;
				case R.id.qq:
					//参数1是发送的图片，2是标题，3是描述，4是地址，6是应用名称
					mqqHelper.onClickShare(null, getResources().getString(R.string.nong_fu_shan_quan_dai_ling_qu),
                            getResources().getString(R.string.nongfushanquan),"https://portal.example/smzj/nfsq/nfsqShowActivityShare.htm?userCode="+ Base64Code.getCode(PreferencesManger.getuserCode(NongFuShanQuanActivity.this)), "",
							"嘉兴市市民之家");
					break;

				case R.id.wechat:
					// Friend and circle sharing pass the same link, title, description and icon
					// and differ only in the boolean argument, true here and false for the circle.
					mWeiXinHelper.sendPageToFriend("https://portal.example/smzj/nfsq/nfsqShowActivityShare.htm?userCode="+ Base64Code.getCode(PreferencesManger.getuserCode(NongFuShanQuanActivity.this)),
							getResources().getString(R.string.nong_fu_shan_quan_dai_ling_qu), getResources().getString(R.string.nongfushanquan), true, R.mipmap.ic_launcher);
					break;

				case R.id.circle:
					mWeiXinHelper.sendPageToFCircle("https://portal.example/smzj/nfsq/nfsqShowActivityShare.htm?userCode="+ Base64Code.getCode(PreferencesManger.getuserCode(NongFuShanQuanActivity.this)),
							getResources().getString(R.string.nong_fu_shan_quan_dai_ling_qu),getResources().getString(R.string.nongfushanquan), false, R.mipmap.ic_launcher);
					break;

				case R.id.message:
					// The message body is the title, description and link joined with no
					// separators, after an empty first argument.
					MessageHelper.sendToMessage(NongFuShanQuanActivity.this, "", getResources().getString(R.string.nong_fu_shan_quan_dai_ling_qu) + getResources().getString(R.string.nongfushanquan)
						 + "https://portal.example/smzj/nfsq/nfsqShowActivityShare.htm?userCode="+ Base64Code.getCode(PreferencesManger.getuserCode(NongFuShanQuanActivity.this)));
					break;

				case R.id.email:
					// The mail gets the title and description joined as one argument and the share
					// link as the next.
					MailHelper.sendToMail(NongFuShanQuanActivity.this, getResources().getString(R.string.nong_fu_shan_quan_dai_ling_qu) + getResources().getString(R.string.nongfushanquan),
							"https://portal.example/smzj/nfsq/nfsqShowActivityShare.htm?userCode="+ Base64Code.getCode(PreferencesManger.getuserCode(NongFuShanQuanActivity.this)));
					break;

				// Clicks on any other view id are ignored.
				default:
					break;
			}
		}
	};


}
