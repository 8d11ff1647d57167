/*
 * Base activity for screens with a mini-player bar. It finds the bar's two animated icons in
 * onCreate, and on every resume and pause asks Player whether playback is running, then starts or
 * stops the icon animation. startGifNum picks which icon variant is shown and is set through
 * startGifBlackOrWhite before the next update. Tapping the bar opens AudioPlayerActivity with the
 * player's current playlist. It also has the same loading-dialog, ActivitysManager, push and
 * analytics handling as TopBaseActivity, without its soft input mode setting.
 */
package com.dranolor.travel.ui.base;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.base.BaseActivity;
import com.base.BaseModel;
import com.base.BasePresenter;
import com.base.util.ActivitysManager;
import com.base.util.ListUtils;
import com.base.util.RunnableUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.widgtes.PDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

import java.util.List;

public abstract class TopPlayBaseActivity<T extends BasePresenter, E extends BaseModel> extends BaseActivity<T, E> {

    ImageView playerImageView;
    ImageView playerImageViewBlack;
    RelativeLayout playerLayout;
    private AnimationDrawable mAnimationDrawable;
    private AnimationDrawable mAnimationDrawableBlack;

    private PDialog pDialog;
    private boolean showPDialogWithoutCancleable = false;

    @Override
    public void onCreate(Bundle savedBundle) {
        super.onCreate(savedBundle);
        // 加载面板
        pDialog = new PDialog(this);
        ActivitysManager.get().add(this);
        // Runs after the base onCreate; if either icon view is not found, the fields stay null and
        // startGif and stopGif skip all view work.
        initGif();
        // 添加友盟推送
        PushAgent.getInstance(mActivity).onAppStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelPDialog();
        ActivitysManager.get().remove(this);
    }

    @Override
    public void initStart(Intent mLink) {
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Both onResume and onPause refresh the bar, so returning to the screen shows the current
        // playback state.
        updatePlayGif();
    }

    public void updatePlayGif() {
        Player playbackService = Player.getInstance();
        // A missing Player instance is treated the same as stopped playback.
        if (playbackService != null && playbackService.isPlaying()) {
            RunnableUtils.runWithTryCatch(() -> startGif());
        } else {
            RunnableUtils.runWithTryCatch(() -> stopGif());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        updatePlayGif();
    }

    public void cancelPDialog() {
        if (pDialog != null) {
            pDialog.cancel();
            showPDialogWithoutCancleable = false;
        }
    }

    public void dismissPDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
            pDialog.cancel();
            showPDialogWithoutCancleable = false;
        }
    }

    @Override
    protected void onStop() {
        if (!showPDialogWithoutCancleable)
            cancelPDialog();
        super.onStop();
    }

    public void showPDialog() {
        if (pDialog != null) {
            showPDialogWithoutCancleable = false;
            pDialog.show();
        }
    }

    public void showPDialogWithoutCancleable() {
        if (pDialog != null) {
            showPDialogWithoutCancleable = true;
            pDialog.setCancelable(false);
            pDialog.show();
        }
    }

    public void initGif() {
        RunnableUtils.runWithTryCatch(() -> {
            playerImageView = (ImageView) findViewById(R.id.playerImageView);
            playerImageViewBlack = (ImageView) findViewById(R.id.playerImageView_black);
            playerLayout = (RelativeLayout) findViewById(R.id.playerLayout);
            if (playerImageView == null || playerImageViewBlack == null) {
                return;
            }
            // The drawables are cast to AnimationDrawable, so the icon views must hold
            // animation-list drawables.
            mAnimationDrawable = (AnimationDrawable) playerImageView.getDrawable();
            mAnimationDrawableBlack = (AnimationDrawable) playerImageViewBlack.getDrawable();
            // 跳转播放器
            playerLayout.setOnClickListener(v -> {
                // The playlist is read at click time, not when the listener is set, so it reflects
                // whatever Player holds at that moment.
                List<Song> songList = Player.getInstance().getPlayList().getSongs();
                String id = Player.getInstance().getPlayList().getColumnId();
                String title = Player.getInstance().getPlayList().getColumnName();
                // When ListUtils reports the song list empty, the tap opens nothing.
                if (!ListUtils.isEmpty(songList)) {
                    AudioPlayerActivity.startFromTiltle(mContext, DailyAudio.unconvertData(songList), id, title);
                }
            });
        });
    }

    /**
     * Selects the icon variant: 1 shows the black icon and 2 shows the other; any other value
     * matches neither branch in startGif or stopGif.
     */
    int startGifNum = 1;

    public void startGifBlackOrWhite(int value) {
        startGifNum = value;
    }

    public void startGif() {
        RunnableUtils.runWithTryCatch(() ->
                runOnUiThread(() -> {
                    if (playerImageView != null && playerImageViewBlack != null) {
                        // With startGifNum 1, the black icon is shown and animated while the other
                        // is hidden and stopped; 2 swaps the roles. For a value such as 3, no icon
                        // changes, but the bar is still made visible.
                        if (startGifNum == 1) {
                            playerImageViewBlack.setVisibility(View.VISIBLE);
                            playerImageView.setVisibility(View.GONE);
                            mAnimationDrawableBlack.start();
                            mAnimationDrawable.stop();
                        }
                        if (startGifNum == 2) {
                            playerImageView.setVisibility(View.VISIBLE);
                            playerImageViewBlack.setVisibility(View.GONE);
                            mAnimationDrawable.start();
                            mAnimationDrawableBlack.stop();
                        }
                        playerLayout.setVisibility(View.VISIBLE);
                    }
                }));
    }

    public void stopGif() {
        RunnableUtils.runWithTryCatch(() ->
                runOnUiThread(() -> {
                    if (playerImageView != null && playerImageViewBlack != null) {
                        // The chosen variant stays visible, but both animations are stopped,
                        // leaving a still frame.
                        if (startGifNum == 1) {
                            playerImageViewBlack.setVisibility(View.VISIBLE);
                            playerImageView.setVisibility(View.GONE);
                            mAnimationDrawableBlack.stop();
                            mAnimationDrawable.stop();
                        }
                        if (startGifNum == 2) {
                            playerImageView.setVisibility(View.VISIBLE);
                            playerImageViewBlack.setVisibility(View.GONE);
                            mAnimationDrawable.stop();
                            mAnimationDrawableBlack.stop();
                        }
                        // Made visible first, then hidden again by the checks below; for example,
                        // a playing song whose path ends in .mp4, or no playing song at all,
                        // leaves the bar gone.
                        playerLayout.setVisibility(View.VISIBLE);
                        // 当前歌曲是视频时，不显示播放条
                        if (Player.getInstance().getPlayingSong() != null && Player.getInstance().getPlayingSong().getPath().endsWith(".mp4"))
                            playerLayout.setVisibility(View.GONE);
                        if (Player.getInstance().getPlayingSong() == null) {
                            playerLayout.setVisibility(View.GONE);
                        }
                    }
                }));
    }

}
