/*
 * Title bar layout whose child views are bound with ButterKnife once inflation finishes. The back
 * button finishes the host activity, and the cart button opens ShoppingCartActivity. A "now
 * playing" indicator in playerLayout opens AudioPlayerActivity with songs taken from the Player
 * singleton's playlist. It has two image variants, each with its own AnimationDrawable, and
 * startGif/stopGif switch between them by num 1 or 2. onFinishInflate must run before those
 * methods or goPlayer, because it sets the drawables and mPlayer they use.
 */
package com.dranolor.travel.ui.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.buy.shopingCar.ShoppingCartActivity;
import com.lzy.widget.BadgeView;

import java.util.ArrayList;
import java.util.List;

public class TitleBar extends LinearLayout {


    @BindView(R.id.playerImageView)
    public ImageView playerImageView;
    @BindView(R.id.playerImageView_black)
    public ImageView playerImageView_black;
    @BindView(R.id.bottomLine)
    public View bottomLine;
    @BindView(R.id.shareButton)
    public View shareButton;
    @BindView(R.id.buy_contain)
    public View buyContain;
    @BindView(R.id.finishButton)
    public View finishButton;
    @BindView(R.id.backButton)
    public Button backButton;
    @BindView(R.id.badgeView)
    public BadgeView badgeView;
    @BindView(R.id.playerLayout)
    public View playerLayout;
    @BindView(R.id.buyedButton)
    public Button buyedButton;
    @BindView(R.id.titleTextView)
    public TextView titleTextView;


    /**
     * Nothing happens unless the view's context is an Activity, for example when it is a wrapped
     * context.
     */
    @OnClick(R.id.backButton)
    public void back() {
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).finish();
        }

    }


    @OnClick(R.id.buyedButton)
    public void buyedButton() {
        getContext().startActivity(new Intent(getContext(), ShoppingCartActivity.class));
    }


    public TitleBar(Context context) {
        super(context);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
        // Both casts need the images' drawables to be AnimationDrawables, or inflation fails with
        // a ClassCastException.
        animationDrawable = (AnimationDrawable) playerImageView.getDrawable();
        animationDrawableBlack = (AnimationDrawable) playerImageView_black.getDrawable();
        mPlayer = Player.getInstance();
    }


    private Player mPlayer;
    private AnimationDrawable animationDrawable;
    private AnimationDrawable animationDrawableBlack;

    /**
     * Only while the player is not playing, num 1 animates and shows the black image, and num 2
     * animates and shows the normal one. Any other num leaves both images unchanged. playerLayout
     * is made visible in every case.
     */
    public void startGif(int num) {
        if (!mPlayer.isPlaying()) {
            if (num == 1) {
                animationDrawableBlack.start();
                animationDrawable.stop();
                playerImageView_black.setVisibility(VISIBLE);
                playerImageView.setVisibility(GONE);
            }
            if (num == 2) {
                animationDrawableBlack.stop();
                animationDrawable.start();
                playerImageView_black.setVisibility(GONE);
                playerImageView.setVisibility(VISIBLE);
            }
        }
        playerLayout.setVisibility(VISIBLE);
    }

    /**
     * Acts only while the player reports playing. It stops both animations and shows the black
     * image for num 1, or the normal image for num 2. It never hides playerLayout.
     */
    public void stopGif(int num) {
        if (mPlayer.isPlaying()) {
            if (num == 1) {
                animationDrawableBlack.stop();
                animationDrawable.stop();
                playerImageView.setVisibility(GONE);
                playerImageView_black.setVisibility(VISIBLE);
            }
            if (num == 2) {
                animationDrawable.stop();
                animationDrawableBlack.stop();
                playerImageView.setVisibility(VISIBLE);
                playerImageView_black.setVisibility(GONE);
            }
        }
    }

    @OnClick(R.id.finishButton)
    public void finishActivity() {

    }

    @OnClick(R.id.playerLayout)
    public void goPlayer() {
        Player playbackService = Player.getInstance();

        // While playing, the whole playlist is converted and passed on. Otherwise only the current
        // song is passed, as a one-element list. If there is no current song, no screen is opened.
        if (playbackService.isPlaying()) {
            List<Song> songs = playbackService.getPlayList().getSongs();
            String columnId = playbackService.getPlayList().getColumnId();
            String columnName = playbackService.getPlayList().getColumnName();
            ArrayList<DailyAudio> list = DailyAudio.unconvertData(songs);
            AudioPlayerActivity.startFromTiltle(getContext(), list, columnId, columnName);

        } else {
            if (playbackService.getPlayList().getCurrentSong() != null) {

                Song currentSong = playbackService.getPlayList().getCurrentSong();
                String columnId = playbackService.getPlayList().getColumnId();
                String columnName = playbackService.getPlayList().getColumnName();
                ArrayList<Song> list = new ArrayList<>();
                list.add(currentSong);
                ArrayList<DailyAudio> list1 = DailyAudio.unconvertData(list);
                AudioPlayerActivity.startFromTiltle(getContext(), list1, columnId, columnName);
            }
        }
    }
}
