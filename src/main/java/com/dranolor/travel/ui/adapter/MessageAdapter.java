/*
 * Shows MessageBean items in a RecyclerView in reverse list order, with each item bound by a
 * MessageHolder over the item_message layout.
 */
package com.dranolor.travel.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.MessageBean;
import com.dranolor.travel.ui.holder.MessageHolder;

import java.util.ArrayList;

public class MessageAdapter extends RecyclerView.Adapter<MessageHolder> {

    /**
     * A raw list, so onBindViewHolder casts each element back to MessageBean.
     */
    ArrayList list;

    public MessageAdapter(ArrayList<MessageBean> list) {
        this.list = list;
    }

    @Override
    public MessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MessageHolder holder = new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_message, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MessageHolder holder, int position) {
        // Position 0 shows the last element; with 5 items, position 0 reads index 4 and position 4
        // reads index 0.
        holder.update((MessageBean) list.get(list.size()-1-position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
