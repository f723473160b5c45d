/*
 * Holds authorization settings and a token. The two OTHER_APP fields are read-only. code,
 * redirect_uri, access_token and expires_in have setters, so a caller can fill them in during the
 * flow.
 */
package com.ralvafen.jxCitizenHouse.core.entity.publicStuff;

/**
 * 第三方授权参数和 OAuth2 令牌
 */
public class AuthorizeEntity {

    private String OTHER_APP_KEY;
    private String OTHER_APP_URL;
    private String code;
    private String redirect_uri;
    private String access_token;
    /**
     * expires_in stays a string, so any expiry arithmetic must parse it first.
     */
    private String expires_in;

    public String getOTHER_APP_KEY() {
        return OTHER_APP_KEY;
    }

    public String getOTHER_APP_URL() {
        return OTHER_APP_URL;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRedirect_uri() {
        return redirect_uri;
    }

    public void setRedirect_uri(String redirect_uri) {
        this.redirect_uri = redirect_uri;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getExpires_in() {
        return expires_in;
    }

    public void setExpires_in(String expires_in) {
        this.expires_in = expires_in;
    }
}
