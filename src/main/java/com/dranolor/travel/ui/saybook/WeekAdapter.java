/*
 * Adapts a list of DailyBook entries into calendar day cells. Each item inflates
 * dedao_say_cal_item_layout once in bindViews and keeps a ViewHolder, which ButterKnife fills
 * through the generated binding class. handleData then sets each cell's visibility, text, colour
 * and selected state from its DailyBook.
 */
package com.dranolor.travel.ui.saybook;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyBook;

import java.util.List;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

public class WeekAdapter extends CommonAdapter<DailyBook> {

    public WeekAdapter(@Nullable List<DailyBook> data, int itemViewTypeCount) {
        super(data, itemViewTypeCount);
    }

    @NonNull
    @Override
    public AdapterItem<DailyBook> createItem(Object o) {
        return new AdapterItem<DailyBook>() {
            ViewHolder holder;

            @Override
            public int getLayoutResId() {
                return R.layout.dedao_say_cal_item_layout;
            }

            @Override
            public void bindViews(View root) {
                holder = new ViewHolder(root);
            }

            @Override
            public void setViews() {

            }

            @Override
            public void handleData(DailyBook monthBook, int position) {
                // A date of 0 marks an empty cell; INVISIBLE hides it but keeps its layout space,
                // so the later days stay in their positions.
                if (monthBook.date != 0) {
                    holder.dayTextView.setVisibility(View.VISIBLE);
                    holder.dayTextView.setText(String.valueOf(monthBook.date));
                    if (monthBook.valid == true) {
                        holder.dayTextView.setTextColor(Color.BLACK);
                    } else {
                        // Days that are not valid are drawn in grey.
                        holder.dayTextView.setTextColor(Color.parseColor("#ffaaaaaa"));
                    }
                    // A checked day ends up white even when it is valid, because this colour is
                    // set after the valid or invalid one. Selection is always set or cleared, so a
                    // recycled cell keeps no stale state.
                    if (monthBook.isCheck == true) {
                        holder.dayTextView.setSelected(true);
                        holder.dayTextView.setTextColor(Color.WHITE);
                    } else {
                        holder.dayTextView.setSelected(false);
                    }
                } else {
                    holder.dayTextView.setVisibility(View.INVISIBLE);
                }


            }
        };
    }


    /**
     * circleView is bound but handleData never changes it.
     */
    static class ViewHolder {
        @BindView(R.id.dayTextView)
        TextView dayTextView;
        @BindView(R.id.circleView)
        View circleView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
