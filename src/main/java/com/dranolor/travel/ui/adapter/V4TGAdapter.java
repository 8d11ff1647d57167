/*
 * Renders carousel entries as rounded images sized from the screen width and sends a tap to a
 * screen chosen by the entry's type code. The constructor's list is held directly and has no
 * setter. Each getView call recomputes the size, loads the image through ImageUtil and replaces
 * the click listener. Recycled cells would otherwise keep an earlier entry's size and target.
 */
package com.dranolor.travel.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.base.util.ImageUtil;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.Carousel;
import com.dranolor.travel.data.pojo.NewSeriesInfoListBean;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;
import com.dranolor.travel.ui.detail.GoodsListActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.web.WebViewActivity;
import com.dranolor.travel.widgtes.RoundCornerImageView;
import com.lzy.widget.UnitUtils;

import java.util.List;

public class V4TGAdapter extends BaseAdapter {
    /**
     * Must be non-null, because getCount and getItem use it directly.
     */
    private List<Carousel> objects;

    public V4TGAdapter(List<Carousel> list) {
        objects = list;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final Carousel item = objects.get(position);
        ViewHolder vh = null;
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dedao_y2016_dajun_home_tg_item_layout, parent, false);
            vh.imgView = (RoundCornerImageView) convertView.findViewById(R.id.imgView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();

        }

        // Half the screen width minus 20dp, with a 2:1 aspect ratio
        int w = 0;
        // Only an Activity context gives access to the window manager here. For any other context
        // w stays 0, so the image gets zero width and height.
        if (parent.getContext() instanceof Activity) {
            Activity mActivity = (Activity) parent.getContext();
            // For example, on a 1080px-wide screen where 20dp converts to 60px, w is 480 and the
            // height is 240.
            w = mActivity.getWindowManager().getDefaultDisplay().getWidth() / 2 - UnitUtils.dip2px(parent.getContext(), 20);
        }

        // The int cast truncates the height, so an odd w such as 481 gives 240.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w, (int) (0.5 * w));
        vh.imgView.setLayoutParams(lp);
        ImageUtil.loadImg(vh.imgView, item.image_url);

        convertView.setOnClickListener((View v) -> {
                    // Types 0 and 1 open the audio and book detail screens. Type 2 builds a series
                    // bean with the id and the series image, and type 3 builds a column bean
                    // holding only the id. Codes 4 and above 5 ignore the tap.
                    switch (item.type) {
                        case 0:
                            DetailPayAudioActivity.start(parent.getContext(), String.valueOf(item.type_id), String.valueOf(item.type));
                            break;
                        case 1:
                            DetailPayBookActivity.start(parent.getContext(), String.valueOf(item.type_id), String.valueOf(item.type));
                            break;
                        case 2:
                            NewSeriesInfoListBean subscribeSeries = new NewSeriesInfoListBean();
                            subscribeSeries.setSeries_id(item.type_id);
                            subscribeSeries.setSeries_image_url(item.series_image_url);
                            GoodsListActivity.start(parent.getContext(), subscribeSeries);
                            break;
                        case 3:
                            NewSpecialColumnBean subscribe = new NewSpecialColumnBean();
                            subscribe.setId(item.type_id);
                            SubscribeDetailsActivity.start(parent.getContext(), subscribe);
                            break;
                        case 5:
                            // A null or empty content_url makes the tap do nothing. Checking
                            // equals before null is harmless because "".equals(null) returns
                            // false.
                            if (!"".equals(item.content_url) && item.content_url != null) {
                                WebViewActivity.startSimpleViewActiivty(parent.getContext(), null, item.content_url);
                            }
                            break;
                        default:
                            break;
                    }
                }
        );
        return convertView;
    }

    class ViewHolder {
        public RoundCornerImageView imgView;
    }
}
