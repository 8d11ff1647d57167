/*
 * Backs an AdapterView with the entries from CategoryItem.getAll(), copied once into the adapter's
 * own list at construction, so later changes to that source are not seen. getView inflates a cell
 * or reuses a recycled one through the ViewHolder kept in its tag. It then shows the entry's icon
 * and name and attaches a click handler that picks the destination screen from the cell's
 * position.
 */
package com.dranolor.travel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.CategoryItem;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.ui.detail.GoodsListActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.home.SetsListActivity;
import com.dranolor.travel.ui.saybook.SayCalendarActivity;

import java.util.ArrayList;

public class V4CategoryAdapter extends BaseAdapter {

    /**
     * Filled only in the constructor. Its size fixes getCount, and its order decides which entries
     * land on the positions the click handler treats specially.
     */
    private ArrayList<CategoryItem> objects = new ArrayList<>();

    private Context context;

    public V4CategoryAdapter(Context context) {
        this.context = context;
        objects.addAll(CategoryItem.getAll());
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, which stays stable because the list never changes after
        // construction.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled cell is available, so one is inflated without
        // attaching it to parent. Otherwise the cached holder avoids repeated findViewById
        // lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.dedao_y2016_dajun_home_category_item_layout, parent, false);
            holder.classImageView = (ImageView) convertView.findViewById(R.id.classImageView);
            holder.classNameTextView = (TextView) convertView.findViewById(R.id.classNameTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CategoryItem item = objects.get(position);
        // item.id is used as a drawable resource id for the icon background.
        holder.classImageView.setBackgroundResource(item.id);
        holder.classNameTextView.setText(item.name);

        // Positions 2-4 open dedicated screens; the rest open the goods list for the category
        convertView.setOnClickListener((View v) -> {
                    // The listener is replaced on every bind because cells are recycled, and the
                    // lambda captures this call's position and item. For example, position 3 opens
                    // column 35, while position 0 opens the goods list for objects.get(0).
                    if (position == 2) {
                        context.startActivity(new Intent(context, SayCalendarActivity.class));
                    } else if (position == 3) {
                        NewSpecialColumnBean bean = new NewSpecialColumnBean();
                        bean.setId(35);
                        SubscribeDetailsActivity.start(parent.getContext(), bean);
                    } else if (position == 4) {
                        SetsListActivity.goDiscover(context, "精选系列", 1);
                    } else {
                        GoodsListActivity.start(context, item);
                    }
                }
        );
        return convertView;
    }

    class ViewHolder {
        public ImageView classImageView;
        public TextView classNameTextView;
    }
}
