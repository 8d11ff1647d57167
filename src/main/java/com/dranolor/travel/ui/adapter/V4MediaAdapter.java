/*
 * Shows up to three book or audio entries from a caller-supplied list, each with a cover, a title
 * and an audio badge. The adapter keeps the caller's list rather than a copy. setData swaps that
 * reference, and clear empties the shared list, and both call notifyDataSetChanged so the view
 * redraws. Tapping an entry opens the audio or book detail screen, chosen by its resource type.
 */
package com.dranolor.travel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.ImageUtil;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;

import java.util.List;

public class V4MediaAdapter extends BaseAdapter {
    /**
     * Owned by the caller and not copied. It may be null, which getCount reports as zero.
     */
    private List<EveryBook> objects;
    private Context context;

    public void clear() {
        objects.clear();
        notifyDataSetChanged();
    }

    public void setData(List<EveryBook> list) {
        objects = list;
        notifyDataSetChanged();
    }

    public V4MediaAdapter(Context context, List<EveryBook> objects) {
        this.context = context;
        this.objects = objects;
    }

    @Override
    public int getCount() {
        // Shows at most three items
        return objects == null ? 0 : objects.size() < 3 ? objects.size() : 3;
    }

    @Override
    public Object getItem(int position) {
        return objects.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {

        // Final so that the click lambda captures the entry for this exact position, even when the
        // cell is later recycled.
        final EveryBook item = objects.get(position);
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.dedao_y2016_dajun_home_media_item_layout, parent, false);
            holder.bookImageView = (ImageView) convertView.findViewById(R.id.bookImageView);
            holder.audioImageView = (ImageView) convertView.findViewById(R.id.audioImageView);
            holder.nameTextView = (TextView) convertView.findViewById(R.id.nameTextView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        convertView.setOnClickListener((View v) -> {
                    // Types 0 and 4 go to the audio detail screen, and any other type goes to the
                    // book detail screen. Both receive the id and the type as strings.
                    if (item.resource_type == 0 || item.resource_type == 4) {
                        DetailPayAudioActivity.start(parent.getContext(), String.valueOf(item.resource_id), String.valueOf(item.resource_type));
                    } else {
                        DetailPayBookActivity.start(parent.getContext(), String.valueOf(item.resource_id), String.valueOf(item.resource_type));
                    }
                }
        );

        // Only type 0 shows the badge, so a type 4 entry opens the audio screen without one.
        // INVISIBLE keeps the badge's space, so the layout does not shift.
        if (item.resource_type == 0) {
            holder.audioImageView.setVisibility(View.VISIBLE);
        } else {
            holder.audioImageView.setVisibility(View.INVISIBLE);
        }
        holder.nameTextView.setText(item.resource_name);
        ImageUtil.loadImg(holder.bookImageView, item.image_url);
        return convertView;
    }

    class ViewHolder {
        public ImageView bookImageView;
        public ImageView audioImageView;
        public TextView nameTextView;
    }
}
