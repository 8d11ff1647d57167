/*
 * Home-screen block that lists free audio items in a ListView, either collapsed to three rows or
 * expanded to all. It colors the row whose path and id match the current song. setData builds a
 * new adapter over the given list and then calls showAll. update stores the current song and
 * redraws the rows, and the more layout opens KnowNewsActivity. isShowAll is shared state read by
 * getCount and toggled by showAll.
 */
package com.dranolor.travel.ui.home;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.NewFreeAudioBean;
import com.dranolor.travel.ui.news.KnowNewsActivity;

import java.util.List;

public class FreeAudioView extends LinearLayout {
    /**
     * textView and arrView are overwritten by each getView call, so they point at the last row
     * built.
     */
    TextView textView;
    View arrView;
    /**
     * setData resets this to false just before calling showAll, so a new list starts expanded.
     */
    boolean isShowAll = false;
    @BindView(R.id.audioListView)
    ListView audioListView;
    @BindView(R.id.audioDetailTextView)
    TextView audioDetailTextView;
    @BindView(R.id.playButton)
    Button playButton;
    private List<NewFreeAudioBean> free_audio;
    Song mCurrentSong;
    private BaseAdapter adapter;

    public FreeAudioView(Context context) {
        super(context);
    }

    public FreeAudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FreeAudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public FreeAudioView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @OnClick(R.id.jjMoreLayout)
    public void seeAll() {
        getContext().startActivity(new Intent(getContext(), KnowNewsActivity.class));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Hidden until setData sets it for the list it receives.
        audioDetailTextView.setVisibility(GONE);
    }

    /**
     * A null or empty list returns before building an adapter, leaving any adapter from an earlier
     * call showing its own list. Example with five items: the text is set visible, then showAll
     * flips isShowAll to true and hides it, and all five rows show.
     */
    public void setData(final HomeFragment homeFragment, final List<NewFreeAudioBean> free_audio) {
        isShowAll = false;
        this.free_audio = free_audio;
        if (this.free_audio == null || this.free_audio.isEmpty()) {
            return;
        }
        audioListView.setAdapter(adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                // When collapsed, the count is the smaller of the size and 3: two items give 2,
                // seven give 3.
                return isShowAll ? free_audio.size() : (free_audio.size() < 4 ? free_audio.size() : 3);
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                final NewFreeAudioBean data = free_audio.get(position);
                // A new row is inflated on every call; convertView is not reused.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.dedao_y2016_dajun_home_level_audio_item_layout, parent, false);
                textView = (TextView) convertView.findViewById(R.id.audioTextView);
                arrView = convertView.findViewById(R.id.arrView);
                textView.setText(data.getResource_name());
                convertView.setOnClickListener(v -> {
                });
                // Highlight the item that is currently playing
                if (mCurrentSong != null && mCurrentSong.getPath() != null && mCurrentSong.getPath().equals(data.getAudio_file_url())
                        && mCurrentSong.getId() == data.getResource_id()) {
                    textView.setTextColor(App.getAppResources().getColor(R.color.color_ff962f));
                    arrView.setBackground(getResources().getDrawable(R.drawable.free_play_selected));
                } else {
                    textView.setTextColor(App.getAppResources().getColor(R.color.color_ff656565));
                    arrView.setBackground(getResources().getDrawable(R.drawable.free_play_default));
                }
                return convertView;
            }
        });
        if (free_audio.size() <= 3) {
            audioDetailTextView.setVisibility(GONE);
        } else {
            audioDetailTextView.setVisibility(VISIBLE);
        }
        showAll();
    }

    /**
     * Before setData has built an adapter, this only stores the song.
     */
    public void update(Song song) {
        mCurrentSong = song;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs an adapter, so call it only after setData with a non-empty list. Each call toggles
     * between expanded and collapsed and shows the detail text only when collapsed.
     */
    public void showAll() {
        isShowAll = !isShowAll;
        if (isShowAll) {
            audioDetailTextView.setVisibility(GONE);
        } else {
            audioDetailTextView.setVisibility(VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }
}
