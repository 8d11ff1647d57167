/*
 * Row holder for the download list; it only passes the context and item view to
 * BaseRecyclerViewHolder.
 */
package com.dranolor.travel.ui.download;

import android.content.Context;
import android.view.View;

import com.dranolor.travel.ui.adapter.customer.BaseRecyclerViewHolder;

class DownloadViewHolder extends BaseRecyclerViewHolder {
    public DownloadViewHolder(Context context, View itemView) {
        super(context, itemView);
    }
}
