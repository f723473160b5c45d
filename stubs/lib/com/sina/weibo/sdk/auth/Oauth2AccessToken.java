// Stand-in for the old Weibo share SDK (its share API is not served by Maven Central): the app uses this only as a field type.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
}
