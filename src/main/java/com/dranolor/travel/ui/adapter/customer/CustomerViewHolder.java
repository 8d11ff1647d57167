/*
 * Wraps one inflated list row for adapter reuse: the holder stores itself as the row's tag, so get
 * returns the same holder when a recycled convertView comes back, and getView caches child lookups
 * by id so findViewById runs once per id per row. Each setter goes through getView and returns the
 * holder, letting callers chain several updates on one row.
 */
package com.dranolor.travel.ui.adapter.customer;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.GlideRoundTransform;
import com.bumptech.glide.Glide;

public class CustomerViewHolder {
    private SparseArray<View> mViews; //子View存放的容器
    private int mPosition;
    private View mConvertView; //条目
    private Context mContext;

    /**
     * 构造方法：创建条目
     */
    public CustomerViewHolder(Context context, int position, ViewGroup parent, int layoutId) {
        // The inflater gets no parent, so the root's layout attributes are not resolved against
        // the list, and parent is otherwise unused.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, null);
        this.mContext = context;
        this.mPosition = position;
        this.mViews = new SparseArray<View>();
        // This tag is what get reads back, so a convertView that was not inflated here would make
        // that cast fail.
        mConvertView.setTag(this);
    }

    /**
     * 获取ViewHolder
     */
    public static CustomerViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId, int position) {
        CustomerViewHolder holder = null;
        if (convertView == null) {
            holder = new CustomerViewHolder(context, position, parent, layoutId);
        } else {
            holder = (CustomerViewHolder) convertView.getTag();
            // A reused row keeps its cached children but takes the new position.
            holder.mPosition = position;
        }
        return holder;
    }

    /**
     * 获取子View：如果子View存在则直接返回 不存在也创建后返回
     */
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            // A missing id yields null, which is stored but then misses the cache again on each
            // later call.
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: asking for the wrong view type fails with ClassCastException at the
        // caller's assignment.
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 设置Text
     */
    public static int DEFAULT_COLOR = -1;
    /**
     * A textColor equal to DEFAULT_COLOR leaves the current color untouched; any other value is
     * applied.
     */
    public CustomerViewHolder setText(int viewId, String text, int textColor) {
        TextView tv = getView(viewId);
        tv.setText(text);
        if (textColor != DEFAULT_COLOR) tv.setTextColor(textColor);
        return this;
    }
    /**
     * 设置Text
     */
    public CustomerViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * 设置TextColor
     */
    public CustomerViewHolder setTextColor(int viewId, int color) {
        TextView tv = getView(viewId);
        tv.setTextColor(color);
        return this;
    }

    /**
     * 设置ImagView
     */
    public CustomerViewHolder setImageView(int viewId, String imageUrl) {
        ImageView iv = getView(viewId);
        // Glide loads the URL asynchronously and applies GlideRoundTransform before setting the
        // image.
        Glide.with(mContext).load(imageUrl).transform(new GlideRoundTransform(mContext)).into(iv);
        return this;
    }


    /**
     * 设置View的背景
     */
    public CustomerViewHolder setViewBackgroundRes(int viewId, int backRes) {
        View view = getView(viewId);
        view.setBackgroundResource(backRes);
        return this;
    }

    /**
     * 设置子View的点击事件
     */
    public CustomerViewHolder setOnViewClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }


    public CustomerViewHolder setViewVisiable(int viewId, boolean visiable) {
        View view = getView(viewId);
        if (visiable) {
            view.setVisibility(View.VISIBLE);
        } else {
            // Hiding uses GONE, so the view also gives up its layout space.
            view.setVisibility(View.GONE);
        }
        return this;
    }

    /**
     * 设置item的点击事件
     */
    public CustomerViewHolder setOnClickListener(View.OnClickListener listener) {
        getConvertView().setOnClickListener(listener);
        return this;
    }



}
