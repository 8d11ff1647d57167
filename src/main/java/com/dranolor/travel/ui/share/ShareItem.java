/*
 * Describes one share option: the target platform, a title string and an icon id, all assigned by
 * the single constructor.
 */
package com.dranolor.travel.ui.share;

/**
 * 分享渠道
 */
public class ShareItem {
    public SharePlatform sharePlatform;
    public String titleId;
    public int iconId;

    public ShareItem(SharePlatform sharePlatform, String titleId, int iconId) {
        this.sharePlatform = sharePlatform;
        this.titleId = titleId;
        this.iconId = iconId;
    }
}
