/*
 * Shows one policy document as a web page and lets the user share its address. created builds the
 * page URL from the docSsTypeId extra and loads it into the WebView. It keeps the same buffer in
 * stringBuffer, which every share branch in itemClickListener reads together with title. The title
 * bar's right icon opens a SharePopWindow that is created once and reused, and its item clicks are
 * routed by view id to the helper for each share channel.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.socialService;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvafen.jxCitizenHouse.R;
import com.ralvafen.jxCitizenHouse.core.entity.LawsDetailEntity;
import com.ralvafen.jxCitizenHouse.ui.popupWindow.SharePopWindow;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.LawsDetailDelegate;
import com.ralvafen.jxCitizenHouse.utils.helper.MailHelper;
import com.ralvafen.jxCitizenHouse.utils.helper.MessageHelper;
import com.ralvafen.jxCitizenHouse.utils.helper.QQHelper;
import com.ralvafen.jxCitizenHouse.utils.helper.WeiBoHelper;
import com.ralvafen.jxCitizenHouse.utils.helper.WeiXinHelper;
import com.sina.weibo.sdk.api.WebpageObject;

import java.util.List;

/**
 * 政策法规详情
 */
public class LawsDetailActivity extends BaseActivity<LawsDetailDelegate> {

    /**
     * Share helpers, built in created before any share tap can reach itemClickListener.
     */
    private WeiXinHelper mWeiXinHelper;
    private WeiBoHelper  mWeiBoHelper;
    private QQHelper     mqqHelper;


    private List<LawsDetailEntity> lawsEntities;

    /**
     * Full document URL, null until created runs. Every share branch reads it as the link to
     * share.
     */
    StringBuffer stringBuffer;
    private SharePopWindow sharePopWindow;

    private String title;

    /**
     * Dispatches taps from the share window by view id; an id not listed here does nothing.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.wechat://微信分享到聊天界面
                    mWeiXinHelper.sendPageToFriend(stringBuffer.toString(), title, getResources().getString(R.string.app_share_introduce),true,R.mipmap.zhengcefag);
                    break;
                case R.id.circle://微信分享到朋友圈
                    mWeiXinHelper.sendPageToFriend(stringBuffer.toString(), title, getResources().getString(R.string.app_share_introduce),false,R.mipmap.zhengcefag);
                    break;
                case R.id.weibo://微博
                    // Weibo gets a webpage object for the document plus a separate shared text,
                    // and both are sent in one message.
                    WebpageObject mediaObject = mWeiBoHelper.getWebpageObj(title, getResources().getString(R.string.app_share_introduce), stringBuffer.toString(), "");
                    mWeiBoHelper.setSharedText(getResources().getString(R.string.introduce_app1));
                    mWeiBoHelper.sendMultiMessage(true, true, true, mediaObject);
                    break;
                case R.id.qq://QQ
                    // The first argument is passed as null, and title fills two positions,
                    // followed by the document URL.
                    mqqHelper.onClickShare(null,title, title,
                            stringBuffer.toString(), "http://portal.example/app/images/zhengcefag.png",
                            "公共服务平台");
                    break;
                case R.id.message:// 信息
                    MessageHelper.sendToMessage(LawsDetailActivity.this, title, stringBuffer.toString());
                    break;
                case R.id.email://邮箱
                    MailHelper.sendToMail(LawsDetailActivity.this, title, stringBuffer.toString());
                    break;
            }
        }
    };

    /**
     * The extra is named docSsTypeId, but LawsSecondActivity passes a document id from getDocSsId
     * in it; created uses it as the docSsId query value.
     */
    public static void actionActivity(Context context,String docSsTypeId,String title ){
        Intent intent=new Intent(context,LawsDetailActivity.class);
        intent.putExtra("docSsTypeId",docSsTypeId);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    public void created(Bundle bundle) {

        mWeiXinHelper = new WeiXinHelper(LawsDetailActivity.this);
        mWeiBoHelper = new WeiBoHelper(this, R.mipmap.zhengcefag);
        mqqHelper = new QQHelper(LawsDetailActivity.this);
        String docSsTypeId=getIntent().getStringExtra("docSsTypeId");
        title=getIntent().getStringExtra("title");
        // The URL is the base address, then the detail page path, then docSsId= and the id. A null
        // extra would append the text null.
        stringBuffer=new StringBuffer("https://portal.example/app");
        stringBuffer.append("/medical/docdetailHtml.htm");
        stringBuffer.append("?docSsId=");
        stringBuffer.append(docSsTypeId);
        getData(stringBuffer.toString());



        mView.getTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch(v.getId()){
                    case R.id.title_left:
                        finish();
                        break;
                    case R.id.title_right_img:
                        // The window is created on the first tap only, and the isShowing check
                        // keeps a second tap from showing it again while it is open.
                        if(sharePopWindow == null){
                            sharePopWindow = new SharePopWindow(LawsDetailActivity.this,itemClickListener);
                        }
                        if(!sharePopWindow.isShowing()){
                            // Anchored to the bottom of the parent view.
                            sharePopWindow.showAtLocation((View) mView.findViewById(R.id.parent), Gravity.BOTTOM, 0, 0);
                        }
                        break;
                }
            }
        });
    }

    private void getData(String url) {

        mView.getProgress_webview().loadUrl(url);
        //设置WebChromeClient类
        mView.getProgress_webview().setWebChromeClient(new WebChromeClient() {

            //加载进度变化
            @SuppressLint("SetTextI18n")
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Turns network image loading back on with each progress update.
                mView.getProgress_webview().getSettings().setBlockNetworkImage(false);
                // The page stays hidden until it is over half loaded. At 40 the text reads 40% and
                // the WebView is gone; at 51 the text hides and the page appears.
                if (newProgress > 50) {
                    mView.getProgress_text().setVisibility(View.GONE);
                    mView.getProgress_webview().setVisibility(View.VISIBLE);
                }else{
                    mView.getProgress_text().setText(newProgress + "%");
                    mView.getProgress_webview().setVisibility(View.GONE);
                }
                super.onProgressChanged(view, newProgress);
            }
        });

        //设置WebViewClient类
        mView.getProgress_webview().setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every followed link inside this WebView and returns true, so the system
                // does not hand it to another app.
                mView.getProgress_webview().loadUrl(url);

                return true;
            }
        });
    }

}
