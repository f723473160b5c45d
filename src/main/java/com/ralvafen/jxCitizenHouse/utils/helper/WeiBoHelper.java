/*
 * Shares text and a web page card to Weibo through the Weibo SDK. The constructor creates and
 * registers the API; getWebpageObj builds a page object, setSharedText stores the text, and
 * sendMultiMessage combines whichever parts its flags select into one request. setSharedText must
 * be called before sending with hasText, otherwise the text is null.
 */
package com.ralvafen.jxCitizenHouse.utils.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;

import com.ralvafen.jxCitizenHouse.WBShareActivity;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;

import java.util.UUID;

/**
 * 微博分享：文字加网页
 */
public class WeiBoHelper {

    private Context mContext;
    private IWeiboShareAPI mWeiboShareAPI;
    /**
     * Decoded again on each send that asks for an image.
     */
    private int mThumbResId;
    private String mSharedText;

    // thumbResId 为网页缩略图
    public WeiBoHelper(Context context, int thumbResId) {
        mContext = context;
        mThumbResId = thumbResId;
        // Registration happens once here, before any request.
        mWeiboShareAPI = WeiboShareSDK.createWeiboAPI(context, WBShareActivity.WEIBO_KEY);
        mWeiboShareAPI.registerApp();
    }

    public WebpageObject getWebpageObj(String title, String description, String actionUrl, String defaultText) {
        WebpageObject mediaObject = new WebpageObject();
        // A random UUID makes each page object's identify unique.
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = description;
        mediaObject.actionUrl = actionUrl;
        mediaObject.defaultText = defaultText;
        return mediaObject;
    }

    public void setSharedText(String text) {
        mSharedText = text;
    }

    // hasText 带上 setSharedText 的文字，hasImage 给网页加缩略图，hasWebpage 带上网页
    public void sendMultiMessage(boolean hasText, boolean hasImage, boolean hasWebpage, WebpageObject webpageObject) {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        if (hasText) {
            TextObject textObject = new TextObject();
            textObject.text = mSharedText;
            weiboMessage.textObject = textObject;
        }
        if (hasImage) {
            webpageObject.setThumbImage(BitmapFactory.decodeResource(mContext.getResources(), mThumbResId));
        }
        if (hasWebpage) {
            weiboMessage.mediaObject = webpageObject;
        }
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        // The current time in milliseconds tags the request.
        request.transaction = String.valueOf(System.currentTimeMillis());
        request.multiMessage = weiboMessage;
        // The stored context is cast, so it must be an Activity.
        mWeiboShareAPI.sendRequest((Activity) mContext, request);
    }
}
