/*
 * Fills one row with a ProfessionalBookBean: its cover image is loaded through Glide and its title
 * is shown, while the author and listen-count views are hidden. The row whose tag is 0 gets an
 * extra left margin.
 */
package com.dranolor.travel.ui.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.ProfessionalBookBean;

import java.util.ArrayList;

class RVViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.book_cover)
    ImageView bookCover;
    @BindView(R.id.book_name)
    TextView bookName;
    @BindView(R.id.author_nick)
    TextView authorNick;
    @BindView(R.id.listen_num)
    TextView listenNum;

    public RVViewHolder(View iv, Context con) {
        super(iv);
        ButterKnife.bind(iv);
        // The fields are assigned directly with findViewById, so they are populated by these
        // lookups themselves.
        bookCover = (ImageView) iv.findViewById(R.id.book_cover);
        bookName = (TextView) iv.findViewById(R.id.book_name);
        authorNick = (TextView) iv.findViewById(R.id.author_nick);
        listenNum = (TextView) iv.findViewById(R.id.listen_num);
    }


    public void setData(int position, ArrayList<ProfessionalBookBean> list, int type) {
        // This relies on the adapter having stored the Integer position in the tag. A missing tag
        // fails when it is unboxed.
        if ((Integer) itemView.getTag() == 0) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            layoutParams.setMargins(itemView.getResources().getDimensionPixelOffset(R.dimen.dimen_20), 0, 0, 0);
            itemView.setLayoutParams(layoutParams);
        }
        // The position indexes the full list passed in from the adapter, so it must be below
        // list.size().
        ProfessionalBookBean scdn = list.get(position);
        Glide.with(bookCover.getContext())
                .load(StringUtils.safe(scdn.getSpecial_column_txt_item_info_image_url_two()))
                .into(bookCover);
        bookName.setText(StringUtils.safe(scdn.getSpecial_column_txt_item_info_title()));
        // Both views are hidden on every bind, so they never show for this row layout.
        listenNum.setVisibility(View.GONE);
        authorNick.setVisibility(View.GONE);
    }


}
