/*
 * Home-screen card with two tab labels, saybook and saybook1, that switch one shared display
 * between the first audio entries of two ResourceInfoBean items. setData fills the card from the
 * first item and wires three click listeners. Each tab rewrites the title, description, like
 * count, duration and cover image. The card click, passed through UserManager's login check, opens
 * AudioPlayerActivity for whichever tab label currently has the selected colour. The selected tab
 * is tracked only through that text colour, and setData needs the views that ButterKnife binds in
 * onFinishInflate.
 */
package com.dranolor.travel.ui.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.ResourceInfoBean;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.util.TimeUtils;
import com.dranolor.travel.util.UserManager;

import java.util.ArrayList;
import java.util.List;

public class CardViewList extends LinearLayout{

    @BindView(R.id.bookCardLayout)
    LinearLayout bookCardLayout;
    @BindView(R.id.bookNameText)
    TextView bookNameText;
    @BindView(R.id.descriptionText)
    TextView descriptionText;
    @BindView(R.id.mediaImageView)
    ImageView mediaImageView;
    @BindView(R.id.readNumText)
    TextView readNumText;
    @BindView(R.id.saybook)
    TextView saybook;
    @BindView(R.id.saybook1)
    TextView saybook1;
    @BindView(R.id.authorNameText)
    TextView authorNameText;
    @BindView(R.id.dailyBookTitleText)
    TextView dailyBookTitleText;
    /**
     * Items 0 and 1 of the list given to setData: saybook shows resourceInfo and saybook1 shows
     * resourceInfo1. Both stay null until setData receives at least two items.
     */
    ResourceInfoBean resourceInfo,resourceInfo1;//书籍对象


    public CardViewList(Context context) {
        super(context);
        mContext=context;
    }

    public CardViewList(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
    }

    public CardViewList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
mContext=context;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CardViewList(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    /**
     * Context stored by the constructors. Glide.with and AudioPlayerActivity.start use it rather
     * than getContext().
     */
    Context mContext;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds the @BindView fields once the XML children exist. setData dereferences them, so it
        // must not run before inflation finishes.
        ButterKnife.bind(this);
    }
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
    /**
     * With a null list or fewer than two items nothing changes: visibility stays as it was and no
     * listeners are attached. Each item used needs at least one audio entry, and that entry's
     * enclosure string must parse as an integer, or this call throws.
     */
    public void setData(List<ResourceInfoBean> data,String type) {
    // both tabs need an entry
    if(data!=null&&data.size()>1) {
         // Only the first two items are used; any further entries are ignored.
         resourceInfo = data.get(0);
         resourceInfo1 = data.get(1);
        bookCardLayout.setVisibility(VISIBLE);
           saybook1.setText(resourceInfo1.getClassify());
        saybook.setText(resourceInfo.getClassify());
        // Starts with saybook highlighted. The card click compares against this same colour to
        // choose which entry to play.
        saybook.setTextColor(getResources().getColor(R.color.colorTabSelected));
        bookNameText.setText(resourceInfo.getAudioInfos().get(0).getResource_nameX());
        descriptionText.setText(resourceInfo.getAudioInfos().get(0).getResource_contentX());
        readNumText.setText(resourceInfo.getAudioInfos().get(0).getLike_countX());
        // The enclosure string is taken as seconds and scaled to milliseconds for formatDuration,
        // so "90" becomes 90000. Values above 2147483 overflow int in the multiply.
        authorNameText.setText("时长:" + TimeUtils.formatDuration(Integer.parseInt(resourceInfo.getAudioInfos().get(0).getResource_enclosureX()) * 1000));
        Glide.with(mContext)
                .load(resourceInfo.getAudioInfos().get(0).getImage_urlX())
                .into(mediaImageView);
            // Re-renders the shared views from resourceInfo, gives saybook the selected colour and
            // gives saybook1 dark_1. The outer field is read at click time, so a later setData
            // changes what this listener shows.
            saybook.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookNameText.setText(resourceInfo.getAudioInfos().get(0).getResource_nameX());
                    descriptionText.setText(resourceInfo.getAudioInfos().get(0).getResource_contentX());
                    readNumText.setText(resourceInfo.getAudioInfos().get(0).getLike_countX());
                    authorNameText.setText("时长:" + TimeUtils.formatDuration(Integer.parseInt(resourceInfo.getAudioInfos().get(0).getResource_enclosureX()) * 1000));
                    Glide.with(mContext)
                            .load(resourceInfo.getAudioInfos().get(0).getImage_urlX())
                            .into(mediaImageView);
                    saybook.setTextColor(getResources().getColor(R.color.colorTabSelected));
                    saybook1.setTextColor(getResources().getColor(R.color.dark_1));
                }

            });
            // Mirror of the saybook listener for resourceInfo1, with the two label colours
            // swapped.
            saybook1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    bookNameText.setText(resourceInfo1.getAudioInfos().get(0).getResource_nameX());
                    descriptionText.setText(resourceInfo1.getAudioInfos().get(0).getResource_contentX());
                    readNumText.setText(resourceInfo1.getAudioInfos().get(0).getLike_countX());
                    authorNameText.setText("时长:" + TimeUtils.formatDuration(Integer.parseInt(resourceInfo1.getAudioInfos().get(0).getResource_enclosureX()) * 1000));
                    Glide.with(mContext)
                            .load(resourceInfo1.getAudioInfos().get(0).getImage_urlX())
                            .into(mediaImageView);
                    saybook1.setTextColor(getResources().getColor(R.color.colorTabSelected));
                    saybook.setTextColor(getResources().getColor(R.color.dark_1));
                }

            });
        bookCardLayout.setOnClickListener(new OnClickListener() {
        @Override
            public void onClick(View v) {
            // Playback is handed to UserManager.isLogin as a callback, and the tab is read inside
            // that callback whenever it runs.
            UserManager.getInstance().isLogin(v.getContext(), () -> {
              // play the entry of the currently highlighted tab
              if (saybook.getCurrentTextColor() == getResources().getColor(R.color.colorTabSelected)) {
                  play(resourceInfo);
              }else{
                  play(resourceInfo1);
              }

            });
        }

            // Wraps the first audio record in a one-item DailyAudio list. The parameter shadows
            // the field, so the entry passed in is the one used. Like count, resource id and file
            // size go through Integer.parseInt, so a non-numeric string throws
            // NumberFormatException.
            private void play(ResourceInfoBean resourceInfo) {
                DailyAudio dailyAudio = new DailyAudio();
                ResourceInfoBean.AudioInfosBean audioInfos = resourceInfo.getAudioInfos().get(0);
                dailyAudio.setLike_count(Integer.parseInt(audioInfos.getLike_countX()));
                dailyAudio.setResource_id(Integer.parseInt(audioInfos.getResource_idX()));
                dailyAudio.setResource_name(audioInfos.getResource_nameX());
                dailyAudio.setAudio_file_url(audioInfos.getAudio_file_urlX());
                dailyAudio.setResource_enclosure(audioInfos.getResource_enclosureX());
                dailyAudio.setFile_size(Integer.parseInt(audioInfos.getFile_sizeX()));
                dailyAudio.setResource_type(audioInfos.getResource_typeX());
                dailyAudio.setImage_url(audioInfos.getImage_urlX());
                ArrayList<DailyAudio> dailyAudios = new ArrayList<>();
                dailyAudios.add(dailyAudio);
                // Both branches pass the same list, position 0, empty string and title. Only the
                // third argument changes: it is true for any non-zero App.user_identity.
                if(App.user_identity!=0){
                    AudioPlayerActivity.start(mContext, 0, true, false, dailyAudios, "", dailyAudio.getResource_name());
                }else {
                    AudioPlayerActivity.start(mContext, 0, false, false, dailyAudios, "", dailyAudio.getResource_name());
                }
            }
        });}
    }



    }
