/*
 * Shares a web page to WeChat through the OpenSDK, either to a chat or to the timeline. The
 * constructor creates and registers the API once; every send builds a page message, adds an
 * optional thumbnail and picks the scene from isFriend.
 */
package com.ralvafen.jxCitizenHouse.utils.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享网页到会话或朋友圈
 */
public class WeiXinHelper {

    public static final String WEIXIN_APP_ID = "YOUR_WEIXIN_APP_ID";
    private static final int THUMB_SIZE = 150;

    private Context mContext;
    private IWXAPI mApi;

    public WeiXinHelper(Context context) {
        mContext = context;
        // The true flag asks the SDK to check the app signature.
        mApi = WXAPIFactory.createWXAPI(context, WEIXIN_APP_ID, true);
        mApi.registerApp(WEIXIN_APP_ID);
    }

    // isFriend 为 true 发给好友（会话），false 发到朋友圈；thumbResId 为缩略图
    public void sendPageToFriend(String url, String title, String description, boolean isFriend, int thumbResId) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // decodeResource returns null for an id that is not a bitmap, and then no thumbnail is
        // attached.
        Bitmap bmp = BitmapFactory.decodeResource(mContext.getResources(), thumbResId);
        if (bmp != null) {
            // Scaled to 150×150 regardless of aspect ratio, so non-square images are stretched.
            msg.setThumbImage(Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A fixed prefix plus the current milliseconds tags the request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // true → chat session, false → timeline.
        req.scene = isFriend ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        mApi.sendReq(req);
    }

    // 朋友圈：调用方传 isFriend = false
    public void sendPageToFCircle(String url, String title, String description, boolean isFriend, int thumbResId) {
        sendPageToFriend(url, title, description, isFriend, thumbResId);
    }
}
