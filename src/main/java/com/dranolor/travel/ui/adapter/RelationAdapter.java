/*
 * Shows related resources as rows with a cover image and a name, and each row opens a detail page
 * for its resource. createItem builds one kind of row: bindViews looks the views up once, and
 * handleData fills them on every bind. The resource type parsed from the bean decides both whether
 * the audio badge shows and which detail page a click starts.
 */
package com.dranolor.travel.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.util.ImageUtil;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.ResourceInfoBean;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;

import java.util.List;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

/**
 * Related resources of a detail page. A row opens the audio page for types 0 and 4 and the book
 * page for any other type.
 */
public class RelationAdapter extends CommonAdapter<ResourceInfoBean> {

    /**
     * Used as the starting context for the detail pages opened from row clicks.
     */
    private final Context mContext;

    public RelationAdapter(Context context, List<ResourceInfoBean> data, int viewTypeCount) {
        super(data, viewTypeCount);
        mContext = context;
    }

    @Override
    public void setData(List<ResourceInfoBean> data) {
        super.setData(data);
        // Redraws right after the parent class stores the new list, so callers need not notify the
        // adapter themselves.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AdapterItem<ResourceInfoBean> createItem(Object type) {
        // The type argument is ignored, so every row uses the same layout whatever viewTypeCount
        // is.
        return new AdapterItem<ResourceInfoBean>() {
            private View root;
            private ImageView bookImageView;
            private ImageView audioImageView;
            private TextView nameTextView;

            @Override
            public int getLayoutResId() {
                return R.layout.dedao_y2016_dajun_home_media_item_layout;
            }

            @Override
            public void bindViews(View view) {
                root = view;
                bookImageView = (ImageView) view.findViewById(R.id.bookImageView);
                audioImageView = (ImageView) view.findViewById(R.id.audioImageView);
                nameTextView = (TextView) view.findViewById(R.id.nameTextView);
            }

            @Override
            public void setViews() {
            }

            @Override
            public void handleData(ResourceInfoBean bean, int position) {
                // resource_type must be a numeric string. Integer.parseInt throws a
                // NumberFormatException for anything else, including null.
                int resourceType = Integer.parseInt(bean.getResource_type());
                // Only type 0 shows the audio badge, even though type 4 also opens the audio page.
                // INVISIBLE keeps the badge's space, so names line up across rows.
                audioImageView.setVisibility(resourceType == 0 ? View.VISIBLE : View.INVISIBLE);
                nameTextView.setText(bean.getResource_name());
                ImageUtil.loadImg(bookImageView, bean.getImage_url());
                // The listener is replaced on every bind, so a recycled row always opens the bean
                // it shows now. For example, bean type "4" gives resourceType 4 and leads to
                // DetailPayAudioActivity.
                root.setOnClickListener(v -> {
                    if (resourceType == 0 || resourceType == 4) {
                        // The numeric id is passed as a String, while the type is passed as the
                        // original unparsed string from the bean.
                        DetailPayAudioActivity.start(mContext, String.valueOf(bean.getResource_id()), bean.getResource_type());
                    } else {
                        DetailPayBookActivity.start(mContext, String.valueOf(bean.getResource_id()), bean.getResource_type());
                    }
                });
            }
        };
    }
}
