/*
 * Full-screen player that drives the shared Player singleton. initView gets the singleton,
 * registers playback and buffering callbacks, and starts playback at the intent's index. It then
 * sets up the seek bar, the toolbar and the needle animation. Play-state callbacks call
 * updateAudioInfo to refresh the title, art, buttons and animations, and they start or stop
 * mUpdateProgress, which polls the player once per UPDATE_PERIOD. Dragging the seek bar pauses
 * that loop, seeks the player and restarts the loop. onDestroy unregisters both callbacks and
 * stops the loop.
 */
package com.dranolor.travel.ui.audio;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.util.Pair;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.base.util.ImageUtil;
import com.base.util.RunnableUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.player.AudioPlayerCallBack;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.util.BlurredAlbumArtUtil;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.TimeUtils;
import com.dranolor.travel.widgtes.PlayerSeekBar;

public class PlayerActivity extends TopBaseActivity<PlayerPresenter, EmptyModel> {
    /**
     * Intent key for the song index to play; getPlayerAndPlay falls back to 0 when it is missing.
     */
    public static String PLAY_INDEX = "play_index";
    /**
     * Milliseconds between progress refreshes.
     */
    public static final int UPDATE_PERIOD = 1000;
    @BindView(R.id.headerView) FrameLayout headerView;
    @BindView(R.id.view_line) View viewLine;
    @BindView(R.id.albumArt) ImageView albumArtBg;
    @BindView(R.id.cd_round_view) RelativeLayout cdRoundView;
    @BindView(R.id.needle) ImageView playNeedle;
    @BindView(R.id.audio_album) ImageView audioAlbum;
    @BindView(R.id.bottom_control) LinearLayout bottomControl;
    @BindView(R.id.music_duration) TextView musicDuration;
    @BindView(R.id.play_seek) PlayerSeekBar playSeekBar;
    @BindView(R.id.music_duration_played) TextView playedDuration;
    @BindView(R.id.music_tool) LinearLayout musicTool;
    @BindView(R.id.playing_mode) ImageView playingMode;
    @BindView(R.id.playing_pre) ImageView playPreview;
    @BindView(R.id.playing_play) ImageView playCtrl;
    @BindView(R.id.playing_next) ImageView playNext;
    @BindView(R.id.playing_playlist) ImageView playList;
    @BindView(R.id.playing_more) ImageView moreBtn;
    @BindView(R.id.playing_fav) ImageView likeBtn;
    @BindView(R.id.playing_down) ImageView downBtn;
    @BindView(R.id.toolbar) Toolbar mToolBar;
    private ActionBar tb;
    private ObjectAnimator mNeedleAnim;
    private Animation mCdRoundAnim;
    private Player mPlayer;
    private Handler mUpdateAlbumHandler = new Handler();
    /**
     * Set by the play/pause button so the next updateAudioInfo skips the title and art refresh
     * once, then resets.
     */
    private boolean ctrlBtnClick = false;

    private Runnable mUpdateProgress = new Runnable() {
        @Override
        public void run() {
            if (playSeekBar != null) {
                int position = mPlayer.getProgress();
                int duration = mPlayer.getDuration();
                // Maps the player position onto the bar's range. With max 1000, progress 30000 ms
                // and duration 120000 ms, this gives 250; when both are 0 the float ratio is NaN
                // and the cast gives 0.
                int currentProgress = (int) (playSeekBar.getMax() * ((float) mPlayer.getProgress() / (float) duration));
                playedDuration.setText(TimeUtils.formatDuration(position));
                musicDuration.setText(TimeUtils.formatDuration(duration));
                playSeekBar.setProgress(currentProgress);
                // The runnable reposts itself, so one post starts a loop that runs until
                // removeCallbacks or until playSeekBar is null.
                playSeekBar.postDelayed(this, UPDATE_PERIOD);
            }
        }
    };

    /**
     * Builds the blurred background from the playing song's album each time updateAudioInfo posts
     * it.
     */
    private Runnable mUpdateAlbum = () -> new BlurredAlbumArtUtil(this,mPlayer.getPlayingSong().getAlbum()).execute();

    /**
     * The buffering percent goes to the bar's secondary progress, inside
     * RunnableUtils.runWithTryCatch.
     */
    private AudioPlayerCallBack apc = (player, percent) -> RunnableUtils.runWithTryCatch(() -> {
                playSeekBar.setSecondaryProgress(percent);
            }
    );

    IPlayback.Callback playCallback = new IPlayback.Callback() {

        @Override
        public void onSwitchLast(@Nullable Song last) {

        }

        @Override
        public void onSwitchNext(@Nullable Song next) {

        }

        @Override
        public void onComplete(@Nullable Song next) {
            // The play icon is reset only when a next song is supplied.
            if (next != null) {
                playCtrl.setImageResource(R.mipmap.play_rdi_btn_play);
                CLog.d("play complete name:" + next.getDisplayName());
            }
        }

        @Override
        public void onPrepare(boolean isPrepare) {
            CLog.d("isPrepare:" + isPrepare);
            // The bar's loading state mirrors the player's prepare state.
            playSeekBar.setLoading(isPrepare);
        }

        @Override
        public void onPlayStatusChanged(boolean isPlaying) {
            // Every state change refreshes the screen first; the progress loop is then started on
            // play and removed on pause.
            updateAudioInfo(mPlayer.getPlayList().getCurrentSong());
            if (isPlaying) {
                playSeekBar.post(mUpdateProgress);
            } else {
                playSeekBar.removeCallbacks(mUpdateProgress);
            }
        }
    };

    public static void launch(Context context, int index) {
        Intent launcher = new Intent(context, PlayerActivity.class);
        launcher.putExtra(PLAY_INDEX, index);
        context.startActivity(launcher);
    }

    @Override
    public Pair<PlayerPresenter, EmptyModel> initPresenterModel() {
        // Supplies the presenter and an empty model to the base activity.
        return new Pair(new PlayerPresenter(), new EmptyModel());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_audio_player;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override public void initView() {
        getPlayerAndPlay();
        initSeekBar();
        initToolBar();
        initPlayNeedle();
    }

    @Override
    protected void onDestroy() {
        // Player is a singleton that outlives this activity, so the callbacks must be unregistered
        // here or they would keep touching destroyed views.
        mPlayer.unregisterCallback(playCallback);
        mPlayer.unRegisterAudioPlayerCallback();
        playSeekBar.removeCallbacks(mUpdateProgress);
        super.onDestroy();
    }

    private void getPlayerAndPlay() {
        mPlayer = Player.getInstance();
        // Callbacks are registered before playAtIndex so that events from starting playback reach
        // this screen.
        mPlayer.registerCallback(playCallback);
        mPlayer.registerAudioPlayerCallback(apc);
        int playIndex = getIntent().getIntExtra(PLAY_INDEX, 0);
        mPlayer.playAtIndex(playIndex);
    }

    private void initSeekBar() {
        playSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (playedDuration != null) {
                    // While dragging, the played label follows the thumb, converted from bar units
                    // to milliseconds.
                    playedDuration.setText(TimeUtils.formatDuration(getSeekProgress(progress)));
                }
            }

            @Override public void onStartTrackingTouch(SeekBar seekBar) {
                // The polling loop is stopped so it cannot move the thumb during a drag.
                playSeekBar.removeCallbacks(mUpdateProgress);
            }

            @Override public void onStopTrackingTouch(SeekBar seekBar) {
                playSeekBar.setProgress(seekBar.getProgress());
                int progress = getSeekProgress(seekBar.getProgress());
                mPlayer.seekTo(progress);
                // The loop restarts only while playing; when paused, the bar stays where it was
                // dropped.
                if (mPlayer.isPlaying()) playSeekBar.post(mUpdateProgress);
            }
        });
    }

    private int getSeekProgress(int progress) {
        // Inverse of the loop's mapping, using the current song's own duration: 250 of max 1000 on
        // a 200000 ms song gives 50000.
        return (int) (((float) progress / playSeekBar.getMax()) * (float) mPlayer.getPlayList().getCurrentSong().getDuration());
    }

    private void initToolBar() {
        if (mToolBar != null) {
            setSupportActionBar(mToolBar);
            // tb is kept because updateAudioInfo writes the title and subtitle through it.
            tb = getSupportActionBar();
            tb.setDisplayHomeAsUpEnabled(true);
            tb.setHomeAsUpIndicator(R.mipmap.actionbar_back);
            mToolBar.setNavigationOnClickListener(view -> finish());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.playing_menu, menu);
        return true;
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share) {
            // Share only shows a toast, and the item is still passed to super.
            toast("分享...");
        }
        return super.onOptionsItemSelected(item);
    }

    private void initPlayNeedle() {
        // The needle swings from -25 to 0 degrees in 200 ms at a constant rate.
        mNeedleAnim = ObjectAnimator.ofFloat(playNeedle,
                                             "rotation",
                                             new float[]{-25f, 0f});
        mNeedleAnim.setDuration(200);
        mNeedleAnim.setRepeatMode(ObjectAnimator.RESTART);
        mNeedleAnim.setInterpolator(new LinearInterpolator());
    }

    private void rotateCD() {
        mCdRoundAnim = AnimationUtils.loadAnimation(this, R.anim.cd_view_rotate_anim);
        mCdRoundAnim.setInterpolator(new LinearInterpolator());
        cdRoundView.startAnimation(mCdRoundAnim);
    }

    private void updateAudioInfo(Song currentSong) {
        CLog.d("songName:" + currentSong.getDisplayName() + ", playIndex:" + mPlayer.getPlayList().getPlayingIndex());
        // When the play button caused the change, only the controls and animations update here,
        // and the flag is cleared so later changes get a full refresh.
        if (!ctrlBtnClick) {
            tb.setTitle(currentSong.getTitle());
            // The subtitle is 1-based: playing index 2 of 5 songs shows "3/5".
            tb.setSubtitle(mPlayer.getPlayList().getPlayingIndex() + 1 + "/" + mPlayer.getPlayList().getNumOfSongs());
            ImageUtil.loadImg(audioAlbum, currentSong.getAlbum());
            // Even a 0 delay queues the blur on the handler, so it runs after this method returns.
            mUpdateAlbumHandler.postDelayed(mUpdateAlbum,0);
            mPlayer.setBufferingListener();
            // If buffering is reported complete, the secondary progress is filled to the bar's
            // max.
            if (mPlayer.getBufferingUpdate()) {
                playSeekBar.setSecondaryProgress(playSeekBar.getMax());
            }
        } else {
            ctrlBtnClick = false;
        }

        if (mPlayer.isPlaying()) {
            playCtrl.setImageResource(R.mipmap.play_rdi_btn_pause);
            if (mNeedleAnim != null) {
                mNeedleAnim.start();
            }
            rotateCD();
        } else {
            playCtrl.setImageResource(R.mipmap.play_rdi_btn_play);
            if (mNeedleAnim != null) {
                // end() on a reversing animator jumps to its start value, so the needle snaps back
                // to -25 degrees at once.
                mNeedleAnim.reverse();
                mNeedleAnim.end();
            }
            // Clearing the animation stops the disc rotation started by rotateCD.
            cdRoundView.clearAnimation();
        }
    }

    /**
     * A null drawable is ignored. The first image is set directly; later images cross-fade from
     * the current one over 100 ms.
     */
    public void setDrawable(Drawable drawable) {
        if (drawable != null) {
            if (albumArtBg.getDrawable() != null) {
                final TransitionDrawable td =
                        new TransitionDrawable(new Drawable[]{
                                albumArtBg.getDrawable(),
                                drawable
                        });

                albumArtBg.setImageDrawable(td);
                td.setCrossFadeEnabled(true);
                td.startTransition(100);
            } else {
                albumArtBg.setImageDrawable(drawable);
            }
        }
    }

    @OnClick(R.id.playing_pre) public void playPreview() {
        if (mPlayer != null) {
            mPlayer.playLast();
        }
    }

    @OnClick(R.id.playing_play) public void playCtrl() {
        // The flag is set before pause or play, so the status callback those calls trigger sees
        // it.
        ctrlBtnClick = true;
        if (mPlayer.isPlaying()) {
            mPlayer.pause();
        } else {
            mPlayer.play();
        }
    }

    @OnClick(R.id.playing_next) public void playNext() {
        if (mPlayer != null) {
            mPlayer.playNext();
        }
    }

    @OnClick(R.id.playing_playlist) public void playList() {

    }

}
