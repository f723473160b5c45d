// Stand-in for the old Weibo share SDK (its share API is not served by Maven Central): only the members this app uses.
package com.sina.weibo.sdk.api.share;

/** 分享结果：errCode 0 成功，1 取消，2 失败 */
public class BaseResponse {
    public int errCode;
    public String errMsg;
}
