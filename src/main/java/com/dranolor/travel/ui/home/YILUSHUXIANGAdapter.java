/*
 * Binds a list of items to RecyclerView rows inflated from item_ylsx, handing each row to a
 * YLSXHolder to fill and forwarding row clicks to a listener set through setItemClickListener. One
 * shared View.OnClickListener is attached to every inflated row. setData swaps the list and the
 * type value and redraws all rows.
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

class YILUSHUXIANGAdapter extends RecyclerView.Adapter<YLSXHolder> {

    /**
     * Set only by setData and passed to every holder on each bind.
     */
    private int type;

    interface OnItemClickListener {
        void onItemClick(Object view, int position);
    }

    private List data = new ArrayList();
    private Context con;
    private OnItemClickListener itemClickListener = null;
    View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The position is taken from the parent RecyclerView, since the tag holds the bound item;
            // a null itemClickListener throws here.
            itemClickListener.onItemClick(view.getTag(), ((RecyclerView) view.getParent()).getChildAdapterPosition(view));
        }
    };

    public YILUSHUXIANGAdapter(Context con, List data) {
        this.con = con;
        this.data = data;
    }

    @Override
    public YLSXHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(con).inflate(R.layout.item_ylsx, parent, false);
        YLSXHolder rvh = new YLSXHolder(view, con);
        view.setOnClickListener(listener);
        return rvh;
    }

    @Override
    public void onBindViewHolder(YLSXHolder holder, int position) {
        // This position tag is short-lived, because YLSXHolder.setData replaces it with the bound
        // item.
        holder.itemView.setTag(position);
        holder.setData(position, (ArrayList) data, type);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return data == null ? 0 : data.size();
    }

    public void setData(ArrayList data, int type) {
        this.type = type;
        this.data = data;
        // Rebinds every visible row, since nothing tracks which items changed.
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }
}
