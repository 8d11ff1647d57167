/*
 * Shows a list of EveryBook items as rows with cover, name, description, duration and price, and
 * lets the user open a detail screen or add the item to the cart that BuyManager holds.
 * CommonAdapter asks createItem for an AdapterItem per row; bindViews builds one ViewHolder on the
 * row's root view, and handleData refills it for each position. Before drawing, handleData copies
 * the cart state from BuyManager into the item's inCart flag, so the button matches the shared
 * cart. A successful add changes the button, refreshes the title when the host is a RankActivity,
 * and redraws the whole list.
 */
package com.dranolor.travel.ui.rank;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.util.ImageUtil;
import com.base.util.ToastUtil;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;
import com.dranolor.travel.util.TimeHelper;

import java.util.List;

import kale.adapter.CommonAdapter;
import kale.adapter.item.AdapterItem;

public class RandAdapter extends CommonAdapter<EveryBook> {
    String orders ="";


    public RandAdapter(@Nullable List<EveryBook> data, int viewTypeCount) {
        super(data, viewTypeCount);
    }

    @NonNull
    @Override
    public AdapterItem<EveryBook> createItem(Object type) {
        return new AdapterItem<EveryBook>() {
            // Set once in bindViews and reused by each later handleData call on this row.
            ViewHolder holder;

            @Override
            public int getLayoutResId() {
                return R.layout.dedao_media_item_audio_layout;
            }

            @Override
            public void bindViews(View root) {
                holder = new ViewHolder(root);
            }

            @Override
            public void setViews() {

            }

            @Override
            public void handleData(EveryBook everyBook, int position) {
                // Read again on every bind so a cart changed elsewhere shows up here; the flag
                // then drives both the button background and the guard in the click handler.
                everyBook.inCart=BuyManager.getInstance().isInShopCart(everyBook);
                if (everyBook.inCart)
                    holder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_in_1);
                else
                    holder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_default_1);
                //已经买过的资源显示不可点击
                if(everyBook.order_id!=null){
                    holder.addBuyCenterButton.setClickable(false);
                    holder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_ined);
                }
                if (everyBook.resource_type==0){
                    holder.audio_icon.setVisibility(View.VISIBLE);
                }else {
                    holder.audio_icon.setVisibility(View.GONE);
                }

                ImageUtil.loadImg(holder.mediaImageView, everyBook.image_url);
                //免费显示
                if (everyBook.price == null) {
                    holder.priceTextView.setText("限时免费");
                } else {
                    holder.priceTextView.setText(String.format("%.2f", everyBook.price) + "今币" );
                }

                // The resource_enclosure value is passed to TimeHelper.secondsToString as a count
                // of seconds.
                holder.saveTimeTextView.setText(String.format("时长： %s", TimeHelper.secondsToString(everyBook.resource_enclosure)));

                holder.nameTextView.setText(everyBook.resource_name);
                holder.desTextView.setText(everyBook.resource_content);
                holder.audioStypeView.setVisibility(View.GONE);


                // 点击列表item 跳音频和书籍详情页面
                holder.mViewHolder.setOnClickListener((v) -> {
                    if(everyBook.resource_type ==0){
                        DetailPayAudioActivity.start(holder.mViewHolder.getContext(),String.valueOf( everyBook.resource_id),String.valueOf( everyBook.resource_type));
                    }else {
                        DetailPayBookActivity.start(holder.mViewHolder.getContext(),String.valueOf( everyBook.resource_id),String.valueOf( everyBook.resource_type));

                    }

                });
                if(everyBook.resource_type==0){
                    holder.audio_icon.setVisibility(View.VISIBLE);
                }else {
                    holder.audio_icon.setVisibility(View.GONE);
                }
                //添加购物车
                holder.addBuyCenterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The checks run in order (bought, already in cart, priced at zero); each
                        // shows a toast and stops. A null price passes the zero check and goes on
                        // to the add.
                        if(everyBook.order_id!=null){
                            ToastUtil.toast(v.getContext(),"您已经买过该资源了！");
                            return;
                        }
                        if (everyBook.inCart) {
                            ToastUtil.toast(v.getContext(), "该资源已经静静躺在购物车里！");
                            return;
                        }
                        if (everyBook.price!= null  && everyBook.price.floatValue() == 0) {
                            ToastUtil.toast(holder.audioTopLayout.getContext(), "免费");
                            return;
                        }
                        // The flag flips only when add returns true; inCart was false at this
                        // point, so the flip sets it to true. The title update and the redraw
                        // below run whether or not the add succeeded.
                        if (BuyManager.getInstance().add(everyBook)){
                            holder.addBuyCenterButton.setBackgroundResource(R.drawable.buy_center_in_1);
                            everyBook.inCart = !everyBook.inCart;

                        }
                        if (holder.mViewHolder.getContext() instanceof RankActivity) {
                            ((RankActivity)  holder.mViewHolder.getContext()).updateTitle();
                        }
                        // A full redraw makes every visible row run handleData again and read the
                        // cart state afresh.
                        RandAdapter.this.notifyDataSetChanged();
                    }

                });


            }
        };
    }



    /**
     * ButterKnife.bind fills the annotated fields from the root view through the generated binding
     * class.
     */
    class ViewHolder {
        @BindView(R.id.mediaImageView)
        ImageView mediaImageView;

        @BindView(R.id.audioStypeView)
        TextView audioStypeView;

        @BindView(R.id.audioTopLayout)
        RelativeLayout audioTopLayout;

        @BindView(R.id.durationTextView)
        TextView durationTextView;

        @BindView(R.id.nameTextView)
        TextView nameTextView;

        @BindView(R.id.desTextView)
        TextView desTextView;

        @BindView(R.id.saveTimeTextView)
        TextView saveTimeTextView;

        @BindView(R.id.priceTextView)
        TextView priceTextView;

        @BindView(R.id.addBuyCenterButton)
        Button addBuyCenterButton;

        @BindView(R.id.audio_icon)
        View audio_icon;

        /**
         * The row's root view, which takes the item click listener and supplies the Context used
         * to start activities and for the RankActivity check.
         */
        final View mViewHolder;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            mViewHolder = view;
        }
    }

}
