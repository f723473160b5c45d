// Stand-in for the old Weibo share SDK (its share API is not served by Maven Central): only the members this app uses.
package com.sina.weibo.sdk.auth.sso;

import android.content.Intent;

/** SSO 授权由微博客户端完成；本机没有微博客户端，从未发起授权，所以回调里没有要收尾的事 */
public class SsoHandler {

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
