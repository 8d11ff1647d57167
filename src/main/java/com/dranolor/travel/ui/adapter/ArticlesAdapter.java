/*
 * Adapter for a RecyclerView-style list of SubscribeItem rows, built on the kale CommonRcvAdapter.
 * Each item view gets a ViewHolder, whose fields Butter Knife fills through the generated
 * ArticlesAdapter$ViewHolder_ViewBinding. handleData fills the text, date and rounded preview
 * image for one item and stores that item as the row's tag. The click listener set in setViews
 * reads the tag back and opens ArticleWebActivity with the item's fields plus the column id and
 * name the adapter was built with.
 */
package com.dranolor.travel.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.util.GlideRoundTransform;
import com.base.util.StringUtils;
import com.bumptech.glide.Glide;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.SubscribeItem;
import com.dranolor.travel.ui.web.ArticleWebActivity;
import com.dranolor.travel.util.DateUtils;

import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

public class ArticlesAdapter extends CommonRcvAdapter<SubscribeItem> {

    /**
     * Used as the launch context when a row is clicked; column_id and column_name are passed along
     * unchanged to every article opened from this list.
     */
    final Activity mActivity;
    String column_id;
    String column_name;

    public ArticlesAdapter(Activity _activity, @Nullable List<SubscribeItem> data, String columnId, String name) {
        super(data);
        mActivity = _activity;
        column_id = columnId;
        column_name = name;
    }

    @NonNull
    @Override
    public AdapterItem<SubscribeItem> createItem(Object type) {
        // Every row type gets the same anonymous item, so the type argument is ignored and all
        // rows share one layout.
        return new AdapterItem<SubscribeItem>() {

            // Set in bindViews; setViews and handleData dereference it, so it must be assigned
            // before they run.
            private ViewHolder mViewHolder;

            @Override
            public int getLayoutResId() {
                return R.layout.subscribe_article_info;
            }

            @Override
            public void bindViews(View root) {
                mViewHolder = new ViewHolder(root);
            }

            @Override
            public void setViews() {
                // The listener takes the item from the view's tag instead of capturing one, so a
                // reused row opens whichever item handleData bound to it last.
                mViewHolder.mHoldView.setOnClickListener(v -> {
                    final SubscribeItem subscribeItem = (SubscribeItem) v.getTag();
                    // A missing introduction is passed through StringUtils.safe, as in handleData,
                    // rather than forwarded raw.
                    ArticleWebActivity.startInArticleAdapter(mActivity, subscribeItem.getId(),
                            subscribeItem.getItem_title(), subscribeItem.getLike_count(),
                            subscribeItem.getItem_image_url(), column_id, column_name,
                            StringUtils.safe(subscribeItem.getItem_introduce()));
                });
            }

            @Override
            public void handleData(SubscribeItem subscribeItem, int position) {
                // This tag is the only link between the row view and its data; the click handler
                // casts it back to SubscribeItem.
                mViewHolder.mHoldView.setTag(subscribeItem);
                mViewHolder.content.setText(StringUtils.safe(subscribeItem.getItem_introduce()));
                mViewHolder.likeNum.setText(String.valueOf(subscribeItem.getLike_count()));
                mViewHolder.title.setText(StringUtils.safe(subscribeItem.getItem_title()));
                mViewHolder.readerNum.setText(StringUtils.safe(subscribeItem.getRead_count()));
                // Shows only month and day, with the Chinese month/day suffixes, so the year of
                // the add time is not displayed.
                mViewHolder.updateTime.setText(DateUtils.getFromat("MM月dd日", subscribeItem.getAdd_time()));
                // Glide is keyed to the image view's own context and applies the rounded-corner
                // transform before drawing into previewImg.
                Glide.with(mViewHolder.previewImg.getContext()).load(subscribeItem.getItem_image_url()).
                        transform(new GlideRoundTransform(mViewHolder.previewImg.getContext())).into(mViewHolder.previewImg);
            }
        };
    }

    /**
     * Butter Knife needs the annotated fields to be non-private so the generated binding class can
     * assign them directly.
     */
    static class ViewHolder{
        final View mHoldView;

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.try_read)
        TextView tryRead;
        @BindView(R.id.update_time)
        TextView updateTime;
        @BindView(R.id.reader_num)
        TextView readerNum;
        @BindView(R.id.like_icon)
        ImageView likeIcon;
        @BindView(R.id.like_num)
        TextView likeNum;
        @BindView(R.id.preview_img)
        ImageView previewImg;
        @BindView(R.id.content)
        TextView content;
        @BindView(R.id.subscribe_info)
        FrameLayout subscribeInfo;

        ViewHolder(View view){
            // Binding happens first and fills every @BindView field; mHoldView is the whole row
            // root, used for the tag and the click target.
            ButterKnife.bind(this,view);
            mHoldView = view;
        }
    }
}
