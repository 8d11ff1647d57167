/*
 * Speeds up item binding by resolving each child id once per holder and then serving the cached
 * view on later binds. getView is the single lookup path. The typed helpers build on it to set
 * text, load an image URL through Glide, set an image resource or set a width, and each returns
 * this so several calls can be chained.
 */
package com.dranolor.travel.ui.adapter.customer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * RecyclerView holder that caches the child views it has looked up by id; the setters return
 * the holder so calls can be chained.
 */
public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Maps a view id to the child view found under itemView.
     */
    private final SparseArray<View> mViews = new SparseArray<>();
    private final Context mContext;

    public BaseRecyclerViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
    }

    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        // A missing id stores null, which SparseArray.get also returns for an absent key, so a
        // missing id is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked: asking for the wrong view type fails with a ClassCastException
        // where the result is assigned.
        return (T) view;
    }

    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    public BaseRecyclerViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public BaseRecyclerViewHolder setImageUrl(int viewId, String url) {
        // Glide is started with the holder's context, and it loads the URL into the cached
        // ImageView.
        Glide.with(mContext).load(url).into(getImageView(viewId));
        return this;
    }

    public BaseRecyclerViewHolder setImageViewByRes(int viewId, int resId) {
        getImageView(viewId).setImageResource(resId);
        return this;
    }

    /**
     * The view must already have layout params, or the width cannot be set. The float is
     * truncated, so 120.7f becomes 120 pixels.
     */
    public BaseRecyclerViewHolder setViewWidth(int viewId, float width) {
        View view = getView(viewId);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = (int) width;
        view.setLayoutParams(params);
        return this;
    }
}
