/*
 * Keeps one shared instance that holds the chosen platform, the message and the last context; the
 * platform and message are set through chained setters before share is called. share shows a toast
 * and then routes by platform, and the three WeChat platforms go to ShareToWx, which sends at
 * once.
 */
package com.dranolor.travel.ui.share;

import android.content.Context;

import com.base.util.ToastUtil;

public class ShareUtil {
    private SharePlatform mPlatform;
    private ShareMsg mShareInfo;
    private Context ctx;

    public static ShareUtil instance;

    private ShareUtil() {
    }

    /**
     * Double-checked creation under the class lock. Platform and message persist on this instance
     * between shares, so set both before each call to share.
     */
    public static ShareUtil getInstance() {
        if (instance == null) {
            synchronized (ShareUtil.class) {
                if (instance == null) {
                    instance = new ShareUtil();
                }
            }
        }
        return instance;
    }

    public ShareUtil setPlatform(SharePlatform platform) {
        mPlatform = platform;
        return this;
    }

    public ShareUtil setShareInfo(ShareMsg shareInfo) {
        mShareInfo = shareInfo;
        return this;
    }

    public void share(Context ctx) {
        this.ctx = ctx;
        ToastUtil.toast(ctx, "分享中");
        // A null platform matches no branch, and only the toast is shown.
        if (mPlatform == SharePlatform.WX_FRIEND || mPlatform == SharePlatform.WX_MONMENT || mPlatform == SharePlatform.WX_MINI_PROGRAM) {
            shareToWx();
        }
        if (mPlatform == SharePlatform.QQ) {
            shareToQQ();
        }
        if (mPlatform == SharePlatform.QZONE) {
            shareToQzone();
        }
        if (mPlatform == SharePlatform.WEIBO) {
            shareToWeibo();
        }
        if (mPlatform == SharePlatform.COPYURL) {
            copyLink();
        }
    }

    /**
     * 分享至微信
     */
    private void shareToWx() {
        // This changes the type on the caller's own ShareMsg, so the same message stays
        // MINIPROGRAM if it is reused later.
        if (mPlatform == SharePlatform.WX_MINI_PROGRAM) {
            mShareInfo.type = ShareMsg.MINIPROGRAM;
        }
        new ShareToWx(ctx, mShareInfo, mPlatform);
    }

    /**
     * 分享至QQ
     */
    private void shareToQQ() {

    }

    /**
     * 分享至空间
     */
    private void shareToQzone() {

    }

    /**
     * 分享至微博
     */
    private void shareToWeibo() {
    }

    private void copyLink() {
    }
}
