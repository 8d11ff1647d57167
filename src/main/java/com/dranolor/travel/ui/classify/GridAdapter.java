/*
 * Binds each DailyAudio to a grid cell, loading the image from its URL and setting its name as the
 * caption.
 */
package com.dranolor.travel.ui.classify;

import android.content.Context;

import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.ui.adapter.customer.BaseRecyclerAdapter;
import com.dranolor.travel.ui.adapter.customer.BaseRecyclerViewHolder;

import java.util.List;

public class GridAdapter extends BaseRecyclerAdapter<DailyAudio> {
    List<DailyAudio> mData;
    public GridAdapter(Context context, List<DailyAudio> datas) {
        super(context, datas);
        mData = datas;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_gridview;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, DailyAudio item) {
        // Reads the row from mData, the list the fragment passed in and appends to, not from the
        // item argument.
        DailyAudio item1 = mData.get(position);
        holder.setImageUrl(R.id.img,item1.getImage_url())
                .setText(R.id.text,item1.getResource_name());
    }
}
