/*
 * Shows one message in a WebView, with the page chosen by the type extra. Type "2" opens an
 * activity detail by id and type "1" opens a message detail by batch id, each with the stored
 * account added as userCode; any other type loads nothing. While the page loads, network images
 * stay blocked until progress reaches 100. At 100 the page's funloadinfo JavaScript function is
 * called with the stored GPS latitude and longitude. Every progress report above 50 sends the
 * unread broadcasts.
 */
package com.ralvafen.jxCitizenHouse.ui.presenter.activity.userinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralvafen.jxCitizenHouse.configs.GlobalConfig;
import com.ralvafen.jxCitizenHouse.ui.presenter.activity.BaseActivity;
import com.ralvafen.jxCitizenHouse.ui.view.activity.MessageDetailDelegate;
import com.ralvafen.jxCitizenHouse.utils.sharePreferences.PreferencesManger;

public class MessageDetailActivity extends BaseActivity<MessageDetailDelegate> {
    public static final String TYPE = "type";
    public final static String MESSAGE_ID = "message_id";
    /**
     * type decides which page is loaded and message_id is its id. Both are put into the extras as
     * strings.
     */
    public static void actionActivity(Context context,String type,String message_id){
        Intent intent = new Intent(context,MessageDetailActivity.class);
        intent.putExtra(MESSAGE_ID,message_id);
        intent.putExtra(TYPE,type);
        context.startActivity(intent);
    }
    @Override
    public void created(Bundle savedInstance) {
        super.created(savedInstance);
        String id = getIntent().getStringExtra(MESSAGE_ID);
        String type = getIntent().getStringExtra(TYPE);
        if("2".equals(type)){
            setData("https://service.example/smzj/medical/activitdetailHtml.htm?activityId="+id+"&userCode="+ PreferencesManger.getAccount(this)+
                    "&type=1");
        }else if("1".equals(type)){
            setData("https://service.example/smzj/msg/msgdetailHtml.htm?msgBatchId="+id+"&userCode="+PreferencesManger.getAccount(this));
        }
    }
    /**
     * Loads the url, then sets the clients that handle progress and link clicks for it.
     */
    public void setData(String url){
        mView.getmWebView().loadUrl(url);
        mView.getmWebView().setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mView.getmWebView().getSettings().setBlockNetworkImage(false);
                    mView.getmWebView().loadUrl( "javascript:funloadinfo('"+GlobalConfig.GPS.Latitude+ "','"+GlobalConfig.GPS.Longitude+ "')");
                } else {
                    mView.getmWebView().getSettings().setBlockNetworkImage(true);
                }
                if(newProgress>50){
                    // Runs on every progress report above 50, so one page load can send these
                    // broadcasts several times.
                    notifyMessageChanged();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mView.getmWebView().setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                mView.getmWebView().loadUrl(url);
                return true;
            }

        });
    }
    /**
     * Sends the same two broadcasts as the message list, with no extras.
     */
    private void notifyMessageChanged(){
        Intent intent = new Intent();
        intent.setAction("getUnreadMessage");
        sendBroadcast(intent);
        Intent unReadIntent = new Intent();
        unReadIntent.setAction("getUnRead");
        sendBroadcast(unReadIntent);
    }
}
