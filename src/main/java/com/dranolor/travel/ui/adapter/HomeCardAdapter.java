/*
 * Shows a single home-page card for the first resource in the list and, when tapped, plays that
 * resource's first audio in the audio player. getItemCount fixes the count at one, so bindData
 * only runs for position 0. The card is filled from the resource's texts and image and from its
 * first audio entry.
 */
package com.dranolor.travel.ui.adapter;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.ResourceInfoBean;
import com.dranolor.travel.ui.adapter.customer.BaseRecyclerAdapter;
import com.dranolor.travel.ui.adapter.customer.BaseRecyclerViewHolder;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 首页卡片
 */
public class HomeCardAdapter extends BaseRecyclerAdapter<ResourceInfoBean> {

    private Context context;
    String title ;
    ResourceInfoBean r ;
    ResourceInfoBean r1 ;
    public HomeCardAdapter(Context mContext, List<ResourceInfoBean> mData,String title, ResourceInfoBean r, ResourceInfoBean r1) {
        super(mContext, mData);
        this.title=title;
        this.r=r;
        this.r1=r1;
        context = mContext;
    }

    @Override
    public int getItemLayout() {
        return R.layout.dedao_say_homemodel_layout;
    }

    @Override
    public void bindData(BaseRecyclerViewHolder holder, int position, ResourceInfoBean item) {
        // Filled only when the card is tapped, from the first audio entry, so the player gets a
        // DailyAudio built from this resource.
        DailyAudio likeAudio = new DailyAudio();
        // When the resource has no audio entries nothing is set, so the card keeps the layout's
        // default visibility and has no click handler.
        if (item.getAudioInfos() != null && item.getAudioInfos().size()!=0){
            ResourceInfoBean.AudioInfosBean listBean =  item.getAudioInfos().get(0);
            holder.getView(R.id.bookCardLayout).setVisibility(View.VISIBLE);
            // The duration comes from resource_enclosureX in seconds, multiplied by 1000 before
            // formatting, so "125" becomes 125000 ms; a non-numeric value makes Integer.parseInt
            // throw.
            holder.setText(R.id.dailyBookTitleText, item.getClassify())
                    .setText(R.id.bookNameText, item.getTradition_classics_title())
                    .setText(R.id.descriptionText, item.getTradition_classics_introduce())
                    .setText(R.id.readNumText, String.valueOf(item.getLike_count()))
                    .setText(R.id.saybook,item.getClassify())
                    .setText(R.id.authorNameText, TimeUtils.formatDuration(Integer.parseInt(listBean.getResource_enclosureX())*1000));
            Glide.with(context).load(item.getTradition_classics_image_url()).into(holder.getImageView(R.id.mediaImageView));
        holder.getView(R.id.bookCardLayout).setOnClickListener(v -> {
                likeAudio.setLike_count(Integer.parseInt(listBean.getLike_countX()));
                likeAudio.setResource_id(Integer.parseInt(listBean.getResource_idX()));
                likeAudio.setResource_name(item.getTradition_classics_title());
                likeAudio.setAudio_file_url(listBean.getAudio_file_urlX());
                likeAudio.setResource_enclosure(listBean.getResource_enclosureX());
                likeAudio.setFile_size(Integer.parseInt(listBean.getFile_sizeX()));
                likeAudio.setResource_type(listBean.getResource_typeX());
                likeAudio.setImage_url(listBean.getImage_urlX());
            // A one-item list, so the player starts at index 0 with only this audio.
            ArrayList<DailyAudio> l=new ArrayList<>();
            l.add(likeAudio);

            AudioPlayerActivity.start(mContext,0,true,false,l,"",likeAudio.getResource_name());
        });
            holder.getView(R.id.saybook).setOnClickListener(v->{

            });
            holder.getView(R.id.saybook1).setOnClickListener(v->{

            });
        }

    }

    @Override
    public int getItemCount() {
        // Fixed at one regardless of how many items the data holds.
        return 1;
    }
}
