/*
 * Adapts a list to RecyclerView rows inflated from item_rv and filled by RVViewHolder, passing its
 * type value through to each holder. One shared click listener reads the row position that binding
 * stored in the view's tag and forwards it to the registered OnItemClickListener.
 */
package com.dranolor.travel.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolor.travel.R;

import java.util.ArrayList;
import java.util.List;

public class RVAdapter extends RecyclerView.Adapter<RVViewHolder> {
    private List data = new ArrayList();
    private int type;
    private Context con;
    private OnItemClickListener itemClickListener = null;

    public RVAdapter(List data, int type, Context con) {

        this.data = data;
        this.con = con;
        this.type = type;

    }

    int i = 0;

    @Override
    public RVViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View iv = LayoutInflater.from(con).inflate(R.layout.item_rv, parent, false);
        RVViewHolder rvh = new RVViewHolder(iv, con);
        // The listener is attached once, when the row is created. It stays correct after recycling
        // because onBindViewHolder rewrites the tag.
        iv.setOnClickListener(listener);
        return rvh;
    }

    @Override
    public void onBindViewHolder(RVViewHolder holder, final int position) {
        // The tag must be set before holder.setData, which reads it to style the first row.
        holder.itemView.setTag(position);
        // The data must be an ArrayList; any other List implementation fails this cast.
        holder.setData(position, (ArrayList) data, type);
    }

    @Override
    public int getItemCount() {
        // Null data shows zero rows.
        return data == null ? 0 : data.size();
    }

    public void setData(ArrayList data, int type) {
        this.type = type;
        this.data = data;
        // Every row is rebound, because the whole list and type may have changed.
        this.notifyDataSetChanged();
    }


    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            itemClickListener.onItemClick(view, (int) view.getTag());
        }
    };

    interface OnItemClickListener {
        void onItemClick(View view, int pos);

    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
