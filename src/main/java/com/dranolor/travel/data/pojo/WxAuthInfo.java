package com.dranolor.travel.data.pojo;

/**
 * WeChat's reply to the access token request (read as it comes, without the app's envelope).
 */
public class WxAuthInfo {

    /**
     * Sent together with openid in the WeChat user info request.
     */
    private String access_token;
    private String openid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
