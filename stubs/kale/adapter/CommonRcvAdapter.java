// Replacement of kale CommonRcvAdapter (not served): a RecyclerView adapter whose view holders each
// inflate one AdapterItem's layout and bind each row's data through it.
package kale.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

public abstract class CommonRcvAdapter<T> extends RecyclerView.Adapter<CommonRcvAdapter.RcvAdapterItem> {

    private List<T> mDataList;

    public CommonRcvAdapter(List<T> data) {
        mDataList = data == null ? new ArrayList<T>() : data;
    }

    public abstract AdapterItem createItem(Object type);

    public List<T> getData() {
        return mDataList;
    }

    public void setData(List<T> data) {
        mDataList = data == null ? new ArrayList<T>() : data;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    @Override
    public RcvAdapterItem onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stub never overrides getItemViewType, so RecyclerView's default passes 0 here for
        // every row, unlike kale, which maps each row's getItemType result to a view type.
        return new RcvAdapterItem(parent, createItem(viewType));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RcvAdapterItem holder, int position) {
        holder.item.handleData(mDataList.get(position), position);
    }

    static class RcvAdapterItem extends RecyclerView.ViewHolder {

        final AdapterItem item;

        RcvAdapterItem(ViewGroup parent, AdapterItem item) {
            super(LayoutInflater.from(parent.getContext()).inflate(item.getLayoutResId(), parent, false));
            this.item = item;
            item.bindViews(itemView);
            item.setViews();
        }
    }
}
