/*
 * Binds code strings to grid cells, where the last position shows a delete button instead of its
 * text and every other position shows only its text.
 */
package com.dranolor.travel.ui.adapter;

import android.content.Context;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.adapter.customer.CustomerAdapter;
import com.dranolor.travel.ui.adapter.customer.CustomerViewHolder;

import java.util.List;

public class CodeGridAdapter extends CustomerAdapter<String> {
    public CodeGridAdapter(Context context, List<String> datas, int layoutResId) {
        super(context, datas, layoutResId);
    }

    @Override
    public void convert(CustomerViewHolder holder, String item, int position) {
        holder.setText(R.id.codeText, item);

        // With four items, positions 0 to 2 show text and position 3 shows the delete button; the
        // text is still set on the hidden view.
        if (position == getData().size() - 1) {
            holder.setViewVisiable(R.id.codeText, false).setViewVisiable(R.id.btnDelete, true);
        } else {
            holder.setViewVisiable(R.id.codeText, true).setViewVisiable(R.id.btnDelete, false);
        }
    }
}
