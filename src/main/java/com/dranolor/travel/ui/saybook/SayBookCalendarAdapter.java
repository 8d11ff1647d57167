/*
 * Adapts a list of arbitrary objects through kale's CommonAdapter, which asks createItem for an
 * AdapterItem to drive each row. Each item inflates dedao_say_item_layout, the same layout
 * MusicAdapter uses. Its bindViews, setViews and handleData bodies are empty, so the layout's
 * views keep their contents. The nested ViewHolder gets its views through Butter Knife
 * annotations.
 */
package com.dranolor.travel.ui.saybook;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolor.travel.R;
import com.lzy.widget.CircleImageView;

import java.util.List;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

public class SayBookCalendarAdapter extends CommonAdapter<Object> {

    /**
     * The data list may be null per its annotation; both arguments go straight to CommonAdapter.
     */
    public SayBookCalendarAdapter(@Nullable List<Object> data, int viewTypeCount) {
        super(data, viewTypeCount);
    }

    @NonNull
    @Override
    public AdapterItem createItem(Object o) {
        // The same kind of item is returned whatever the object is, so every row uses one layout.
        return new AdapterItem() {
            @Override
            public int getLayoutResId() {
                return R.layout.dedao_say_item_layout;
            }

            @Override
            public void bindViews(View view) {

            }

            @Override
            public void setViews() {

            }

            @Override
            public void handleData(Object o, int i) {

            }
        };
    }

    static class ViewHolder {

        @BindView(R.id.dateTimeTextView)
        TextView dateTimeTextView;
        @BindView(R.id.headerImageView)
        CircleImageView headerImageView;
        @BindView(R.id.titleNameTextView)
        TextView titleNameTextView;
        @BindView(R.id.mediaImageView)
        ImageView mediaImageView;
        @BindView(R.id.mediaLayout)
        LinearLayout mediaLayout;
        @BindView(R.id.goodTitleTextView)
        TextView goodTitleTextView;
        @BindView(R.id.desTextView)
        TextView desTextView;
        @BindView(R.id.saveTimeTextView)
        TextView saveTimeTextView;
        @BindView(R.id.priceTextView)
        TextView priceTextView;
        @BindView(R.id.addBuyCenterButton)
        Button addBuyCenterButton;
        @BindView(R.id.buyButton)
        Button buyButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
