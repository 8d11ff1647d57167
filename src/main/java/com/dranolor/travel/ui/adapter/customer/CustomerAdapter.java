/*
 * Backs a ListView or GridView with a list and a single row layout. getView obtains a reused or
 * new CustomerViewHolder, lets the subclass fill it through convert, and returns its root view.
 * The list passed in is the one read and changed, so setData and clearData also change the
 * caller's list.
 */
package com.dranolor.travel.ui.adapter.customer;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView adapter over a list, with one layout per row; rows are filled by convert
 * through a CustomerViewHolder.
 */
public abstract class CustomerAdapter<T> extends BaseAdapter {

    protected Context mContext;
    /**
     * Stored as given and never copied, so outside changes to this list show up at the next
     * redraw.
     */
    private final List<T> mDatas;
    private final int mLayoutId;

    public CustomerAdapter(Context context, List<T> datas, int layoutId) {
        mContext = context;
        mDatas = datas;
        mLayoutId = layoutId;
    }

    public abstract void convert(CustomerViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position serves as the id, so ids are not stable when items are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is handed on for reuse, so convert must set every view of the row or it will
        // show leftover values.
        CustomerViewHolder holder = CustomerViewHolder.get(mContext, convertView, parent, mLayoutId, position);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public List<T> getData() {
        return mDatas;
    }

    /**
     * Appends the items after those already shown (one page after another).
     */
    public void setData(List<T> datas) {
        // Existing rows are kept: after two pages of 10 items, getCount returns 20. Call clearData
        // first to replace the rows.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void clearData() {
        mDatas.clear();
        notifyDataSetChanged();
    }
}
