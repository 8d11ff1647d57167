/*
 * Carries the content to share and can pass between Android components as a Parcelable; the int
 * type picks which kind of WeChat message ShareToWx builds, from the constants IMAGE through
 * MINIPROGRAM.
 */
package com.dranolor.travel.ui.share;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 分享内容的实体类
 */
public class ShareMsg implements Parcelable {

    public String title;
    public String desc;
    public String img_url;//封面
    public String url;
    public String path;
    /**
     * Defaults to WEBPAGE (3) when no constructor sets it, including the no-arg one.
     */
    @ShareType
    public int type = WEBPAGE;
    public static final Creator<ShareMsg> CREATOR = new Creator<ShareMsg>() {
        @Override
        public ShareMsg createFromParcel(Parcel in) {
            return new ShareMsg(in);
        }

        @Override
        public ShareMsg[] newArray(int size) {
            return new ShareMsg[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is title, desc, img_url, url, type, path; the Parcel constructor reads in
        // the same order, so a new field must go at the same position in both.
        dest.writeString(title);
        dest.writeString(desc);
        dest.writeString(img_url);
        dest.writeString(url);
        dest.writeInt(type);
        dest.writeString(path);
    }

    public @interface ShareType {
    }

    public static final int IMAGE = 1;         // 图片
    public static final int TEXT = 2;          // 文字
    public static final int WEBPAGE = 3;       // 网页
    public static final int AUDIO = 4;         // 音频
    public static final int VIDEO = 5;         // 视频
    public static final int MINIPROGRAM=6;//小程序

    public ShareMsg(){}

    protected ShareMsg(Parcel in) {
        title = in.readString();
        desc = in.readString();
        img_url = in.readString();
        url = in.readString();
        type=in.readInt();
        path = in.readString();
    }

    /**
     * Leaves path null, so a mini-program share built this way has no page path unless path is set
     * afterwards.
     */
    public ShareMsg(String title, String desc, String img_url, String url, int type){
        this.title=title;
        this.desc=desc;
        this.img_url=img_url;
        this.url=url;
        this.type=type;
    }
}
