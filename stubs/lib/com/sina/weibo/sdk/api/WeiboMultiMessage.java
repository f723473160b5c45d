// Stand-in for the old Weibo share SDK (its share API is not served by Maven Central): only the members this app uses.
package com.sina.weibo.sdk.api;

/** 一条微博：文字加网页 */
public class WeiboMultiMessage {
    public TextObject textObject;
    public WebpageObject mediaObject;
}
