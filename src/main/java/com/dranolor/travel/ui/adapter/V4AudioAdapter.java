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
import com.dranolor.travel.data.pojo.ResourceInfoBean;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;

import java.util.List;

/**
 * Shows at most three resources, each with a cover image, a name and an audio badge. Tapping one
 * opens the audio or the book purchase page, chosen by resource type. Row views are reused through
 * a ViewHolder kept in the view's tag.
 */
public class V4AudioAdapter extends BaseAdapter {

    private Context context;
    private List<ResourceInfoBean> objects;

    public V4AudioAdapter(Context paramContext, List<ResourceInfoBean> objects) {
        this.context = paramContext;
        this.objects=objects;
    }

    /**
     * Empties the list object the caller passed in, not a copy.
     */
    public void clear() {
        objects.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps the given reference; null is allowed because getCount treats it as empty.
     */
    public void setData(List<ResourceInfoBean> data){
     this.objects=data;
        notifyDataSetChanged();
     }

    public int getCount() {
        // Capped at three rows: 5 items give 3, 2 give 2, null gives 0.
        return objects == null ? 0 : objects.size()<3 ? objects.size():3;
    }

    public Object getItem(int paramInt) {
        return objects.get(paramInt);
    }

    public long getItemId(int paramInt) {
        return paramInt;
    }

    public View getView(
        final int paramInt, View paramView, final ViewGroup paramViewGroup) {
        final ResourceInfoBean obj = objects.get(paramInt);
        ViewHolder localViewHolder;
        // A recycled view brings its holder in its tag, so findViewById runs only when a row is
        // first inflated.
        if (paramView == null) {
            localViewHolder = new ViewHolder();
            paramView = LayoutInflater.from(context).inflate(R.layout.dedao_y2016_dajun_home_media_item_layout, paramViewGroup,
                    false);
            localViewHolder.bookImageView = ((ImageView) paramView.findViewById(R.id.bookImageView));
            localViewHolder.audioImageView = ((ImageView) paramView.findViewById(R.id.audioImageView));
            localViewHolder.nameTextView = ((TextView) paramView.findViewById(R.id.nameTextView));
            paramView.setTag(localViewHolder);
        } else {
            localViewHolder = (ViewHolder) paramView.getTag();
        }

        // Set again on every call so the click uses this position's item; types 0 and 4 open the
        // audio page and every other type opens the book page. A non-numeric type makes parseInt
        // throw NumberFormatException.
        paramView.setOnClickListener(v -> {
            if(Integer.parseInt(obj.getResource_type())==0 || Integer.parseInt(obj.getResource_type())==4){
                DetailPayAudioActivity.start(paramViewGroup.getContext(), String.valueOf(obj.getResource_id()), String.valueOf(obj.getResource_type()));
            }else{
                DetailPayBookActivity.start(paramViewGroup.getContext(), String.valueOf(obj.getResource_id()), String.valueOf(obj.getResource_type()));
            }
        });
        // Only type 0 shows the audio badge, although type 4 also opens the audio page; INVISIBLE
        // keeps the badge's space in the layout.
        if (Integer.parseInt(obj.getResource_type()) == 0) {
            localViewHolder.audioImageView.setVisibility(View.VISIBLE);
        } else {
            localViewHolder.audioImageView.setVisibility(View.INVISIBLE);
        }
        localViewHolder.nameTextView.setText(obj.getResource_name());
        ImageUtil.loadImg(localViewHolder.bookImageView, obj.getImage_url());
        return paramView;
    }

    class ViewHolder {
        public ImageView audioImageView;
        public ImageView bookImageView;
        public TextView nameTextView;
    }
}
