/*
 * Carries one promoted app entry, built either empty, from a title and url, or from nine values,
 * and passed between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * handle ten fields in one fixed order. CREATOR is what the framework calls to rebuild an instance
 * from a Parcel.
 */
package com.dranolor.travel.data.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class SpreadApp implements Parcelable {

    public int id;
    public String title;
    public String description;
    public String image;
    public String ad_size;
    public String url;
    public String pkg;
    public int score;
    public int is_download;
    /**
     * Starts at -1 and no public constructor sets it, yet it is written to and read from the
     * parcel, so a value assigned after construction survives the round trip.
     */
    public int from = -1;

    public SpreadApp() {
    }

    public SpreadApp(String title, String url) {
        this.title = title;
        this.url = url;
    }

    public SpreadApp(int id, String title, String description, String image, String ad_size, String url, String pkg, int score, int is_download) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.image = image;
        this.ad_size = ad_size;
        this.url = url;
        this.pkg = pkg;
        this.score = score;
        this.is_download = is_download;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.image);
        dest.writeString(this.ad_size);
        dest.writeString(this.url);
        dest.writeString(this.pkg);
        dest.writeInt(this.score);
        dest.writeInt(this.is_download);
        dest.writeInt(this.from);
    }

    protected SpreadApp(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.image = in.readString();
        this.ad_size = in.readString();
        this.url = in.readString();
        this.pkg = in.readString();
        this.score = in.readInt();
        this.is_download = in.readInt();
        this.from = in.readInt();
    }

    public static final Parcelable.Creator<SpreadApp> CREATOR = new Parcelable.Creator<SpreadApp>() {
        @Override
        public SpreadApp createFromParcel(Parcel source) {
            return new SpreadApp(source);
        }

        @Override
        public SpreadApp[] newArray(int size) {
            return new SpreadApp[size];
        }
    };
}
