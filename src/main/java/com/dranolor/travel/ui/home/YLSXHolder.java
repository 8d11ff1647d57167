/*
 * Holds the views of one item_ylsx row and fills them from the DailyAudio at the given position:
 * the name, the intro text, a tag strip and a cover image. It also stores that item as the row's
 * tag so the adapter's click listener can hand it on.
 */
package com.dranolor.travel.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.ui.view.TagsView;
import com.dranolor.travel.widgtes.RadiusImageView;

import java.util.ArrayList;

class YLSXHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tour_name)
    TextView tour;
    @BindView(R.id.tour_introduce)
    TextView tourIntro;
    @BindView(R.id.book_cover)
    RadiusImageView bookCover;
    @BindView(R.id.tour_tags)
    TagsView tourTags;

    public YLSXHolder(View view, Context con) {
        super(view);
        // Fills the @BindView fields through the generated YLSXHolder_ViewBinding, so it must run
        // before setData touches them.
        ButterKnife.bind(this, view);
    }


    public void setData(int position, ArrayList data, int type) {
        // The same five tags are shown on every row, whatever item is bound.
        ArrayList<String> tags = new ArrayList<>();
        tags.add("西班牙");
        tags.add("塞万提斯");
        tags.add("骑士");
        tags.add("经典小说");
        tags.add("屠孟超");

        DailyAudio da = (DailyAudio) data.get(position);
        tour.setText(da.getResource_name());
        tourIntro.setText(da.getResource_content());
        tourTags.setTags(tags);
        itemView.setTag(da);
        // Glide loads the image URL in the background and places it in the cover view when it
        // arrives.
        Glide.with(tour.getContext()).load(da.getImage_url()).into(bookCover);
    }
}
