package com.dranolor.travel.data.pojo;

/**
 * WeChat's reply to the user info request (read as it comes, without the app's envelope). sex: 1
 * male.
 */
public class WxUserInfo {

    /**
     * Identifies the user across the apps of one WeChat account, unlike openid.
     */
    private String unionid;
    private String nickname;
    private String headimgurl;
    /**
     * An int, while User.sex is text, so convert when copying.
     */
    private int sex;

    public String getUnionid() {
        return unionid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public int getSex() {
        return sex;
    }
}
