package com.dranolor.travel.data.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.dranolor.travel.R;

import java.util.ArrayList;
import java.util.List;

/**
 * An entry of the home category grid: id is the icon's drawable, type the resource type the goods
 * list asks for (0 audio, 1 book). Passed to GoodsListActivity in its Intent.
 */
public class CategoryItem implements Parcelable {

    /**
     * A drawable resource id, not a server id; R ids can change between builds, so never persist
     * it.
     */
    public int id;
    public String name;
    public int type;

    public CategoryItem(int id, String name, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
    }

    /**
     * Must read id, name, type in the order writeToParcel writes them.
     */
    protected CategoryItem(Parcel in) {
        id = in.readInt();
        name = in.readString();
        type = in.readInt();
    }

    /**
     * The grid in its order; V4CategoryAdapter opens the third to fifth entries (calendar, column,
     * series) on screens of their own.
     */
    public static List<CategoryItem> getAll() {
        List<CategoryItem> items = new ArrayList<>();
        // Keep this order: the adapter tells entries apart by position, so moving one changes
        // which screen it opens, and only types 0 and 1 are resource types for the goods list.
        items.add(new CategoryItem(R.drawable.search_header_audio_icon, "音频", 0));
        items.add(new CategoryItem(R.drawable.search_header_book_icon, "电子书", 1));
        items.add(new CategoryItem(R.drawable.calendar_icon_right, "日历", 2));
        items.add(new CategoryItem(R.drawable.search_article_icon, "专栏", 3));
        items.add(new CategoryItem(R.drawable.dedao_search_icon_series, "精选系列", 4));
        return items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<CategoryItem> CREATOR = new Creator<CategoryItem>() {
        @Override
        public CategoryItem createFromParcel(Parcel in) {
            return new CategoryItem(in);
        }

        @Override
        public CategoryItem[] newArray(int size) {
            return new CategoryItem[size];
        }
    };
}
