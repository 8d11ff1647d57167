/*
 * BaseAdapter that shows a list of News titles, one inflated row per entry with a fixed arrow icon
 * and grey text. The adapter is created with only a context; setData supplies the list later, and
 * getCount reports zero until a non-empty list is set. Rows are built only from the title of the
 * item at each position.
 */
package com.dranolor.travel.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.News;

import java.util.List;

public class AudioAdapter extends BaseAdapter{
    private Context context;
    /**
     * Null until setData is called; getItem and getView index it directly.
     */
    private List<News> data;

    public AudioAdapter(Context context){
        this.context = context;
    }



    @Override
    public int getCount() {
        int count = 0;
        // A null or empty list both give zero rows, so getView is not asked for rows before data
        // exists.
        if(data != null && !data.isEmpty()){
            count = data.size();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so they are not stable across data changes.
        return position;
    }

    /**
     * Only stores the reference; nothing here notifies observers.
     */
    public void setData(List<News> data) {
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated every time; convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.dedao_y2016_dajun_home_level_audio_item_layout,parent,false);

        TextView textView = (TextView) view.findViewById(R.id.audioTextView);
        View arrView = view.findViewById(R.id.arrView);
        textView.setText(data.get(position).getTitle());
        arrView.setBackgroundResource(R.drawable.dedao_v2016_home_audio_arr_icon);
        // Text colour is parsed from the hex string on each call and set per row.
        textView.setTextColor(Color.parseColor("#656565"));
        return view;
    }
}
