package com.dranolor.travel.ui.share;

//平台
public enum SharePlatform {
    /**
     * The constant names are used as they stand; ShareUtil matches on them directly.
     */
    WX_FRIEND,//微信好友
    WX_MONMENT,//微信朋友圈
    WX_MINI_PROGRAM,//微信小程序
    QQ,//QQ好友
    QZONE,//QQ空间
    WEIBO,//新浪微博
    COPYURL//复制链接
}
