/*
 * Full-screen screen for one video, launched through start with a URL, a start position and a
 * title carried as intent extras. initView reads those extras, sets up the player and its rotation
 * helper, and then calls playVideo, which starts playback after a one-second delay. Rotation stays
 * off until the player reports it is prepared. Screen rotations are passed on only while the video
 * is prepared and the activity is not paused. Leaving through the back control or the system back
 * key sends the current position and the duration out as an event before the activity closes.
 * Resume, pause and destroy are forwarded to whichever player is current, either the inline one or
 * its full-window copy.
 */
package com.dranolor.travel.ui.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.dranolor.travel.R;
import com.dranolor.travel.event.handlerevent.EventBean;
import com.dranolor.travel.event.handlerevent.EventUtil;
import com.dranolor.travel.ui.listener.SampleListener;
import com.dranolor.travel.util.CLog;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

@SupportSwipeBack
public class VideoPlayerActivity extends AppCompatActivity {
    private static final String VIDEO_URL = "videoUrl";
    private static final String CURRENT_POS = "currentPos";
    private static final String VIDEO_TITLE = "videoTitle";
    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.video_player_btn_back)
    ImageView backBtn;
    @BindView(R.id.video_player_tv_title)
    TextView titleTv;

    private OrientationUtils orientationUtils;
    /**
     * Set only in onPrepared. Together with isPause, it gates onConfigurationChanged.
     */
    private boolean isPlay;
    /**
     * Set to true in onPause and back to false in onResume, so rotations during a pause are not
     * forwarded to the player.
     */
    boolean isPause;
    private String videoUrl;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private int currentPos;
    private String videoTitle;

    /**
     * The extras written here are read back in initView. A missing position falls back to 0 there,
     * so playback seeks from the start.
     */
    public static void start(Context context, String videoUrl, int currentPos, String videoTitle) {
        Intent starter = new Intent(context, VideoPlayerActivity.class);
        starter.putExtra(VIDEO_URL, videoUrl);
        starter.putExtra(CURRENT_POS, currentPos);
        starter.putExtra(VIDEO_TITLE, videoTitle);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Portrait is requested before super.onCreate, so the screen opens upright whatever the
        // device's current orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        // Binding has to happen before initView, which reads the title view and the player right
        // away.
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        videoUrl = getIntent().getStringExtra(VIDEO_URL);
        currentPos = getIntent().getIntExtra(CURRENT_POS, 0);
        videoTitle = getIntent().getStringExtra(VIDEO_TITLE);
        titleTv.setText(videoTitle);
        //增加封面
        ImageView imageViews = new ImageView(this);
        imageViews.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageViews.setImageResource(R.drawable.group);
        //外部辅助的旋转，帮助全屏
        resolveNormalVideoUI();
        // The helper is created here but kept disabled until onPrepared, so the screen does not
        // rotate before the video has loaded.
        orientationUtils = new OrientationUtils(this, detailPlayer);
        //初始化不打开外部的旋转
        orientationUtils.setEnable(false);

        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        gsyVideoOptionBuilder.setThumbImageView(imageViews)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(true)
                .setSeekRatio(1)
                .setSeekOnStart(currentPos)
                .setUrl(videoUrl)
                .setCacheWithPlay(true)
                .setVideoTitle(videoTitle)
                .setStandardVideoAllCallBack(new SampleListener() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        //开始播放了才能旋转和全屏
                        orientationUtils.setEnable(true);
                        isPlay = true;
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        if (orientationUtils != null) {
                            // Leaving full screen returns the rotation helper to portrait,
                            // matching the activity's fixed orientation.
                            orientationUtils.backToProtVideo();
                        }
                    }
                });

        gsyVideoOptionBuilder.build(detailPlayer);

        detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The orientation is resolved first, so the full-window player opens already
                // rotated.
                orientationUtils.resolveByClick();
                detailPlayer.startWindowFullscreen(VideoPlayerActivity.this, true, true);
            }
        });

        detailPlayer.setLockClickListener(new LockClickListener() {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    //配合下方的onConfigurationChanged
                    orientationUtils.setEnable(!lock);
                }
            }
        });
        // The full-screen and lock listeners are set before playVideo runs, so they are already in
        // place once playback starts.
        playVideo(videoUrl, videoTitle);

        detailPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Until onPrepared sets isPlay, and whenever isPause is true, rotation changes reach only
        // the activity and not the player.
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils);
        }
    }

    /**
     * Hides the player's own title and back button in the inline view; the activity's own title
     * text and back button take their place.
     */
    private void resolveNormalVideoUI() {
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);
    }


    /**
     * The builder from initView is used again, so only the options set here change. Earlier
     * options that are not set again here, such as the start position, thumbnail and callback,
     * stay on it.
     */
    private void playVideo(String url, String videoTitle) {
        CLog.e("zl", "videotitle" + videoTitle);
        detailPlayer.release();
        gsyVideoOptionBuilder.setUrl(url)
                .setIsTouchWiget(true)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setShowFullAnimation(false)
                .setNeedLockFull(false)
                .setSeekRatio(1)
                .setVideoTitle(videoTitle)
                .setCacheWithPlay(true)
                .build(detailPlayer);

        gsyVideoOptionBuilder.build(detailPlayer);
        // Playback starts one second after setup rather than at once, unless the screen is closing.
        detailPlayer.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    detailPlayer.startPlayLogic();
                }
            }
        }, 1000);
    }

    /**
     * The event is sent before finish, so it goes out while the player can still give its
     * position.
     */
    @OnClick(R.id.video_player_btn_back)
    public void onBackClick() {
        //report current position and duration
        EventBean eb = new EventBean();
        eb.setNum(getCurPlay().getCurrentPositionWhenPlaying());
        eb.setNum2(getCurPlay().getDuration());
        EventUtil.ins().sendMsg(1, 2, eb);
        finish();
    }

    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }

        // When the player was in full-window mode, the back press only leaves that mode: the
        // method returns, and no event is sent and the activity stays.
        if (StandardGSYVideoPlayer.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
        //report current position and duration
        EventBean eb = new EventBean();
        eb.setNum(getCurPlay().getCurrentPositionWhenPlaying());
        eb.setNum2(getCurPlay().getDuration());
        EventUtil.ins().sendMsg(1, 2, eb);
        CLog.e("zl", "onBackPressed");
    }

    /**
     * Prefers the full-window player when one exists, since that is the one actually playing
     * during full screen. It returns null only when the bound player field is null.
     */
    private GSYVideoPlayer getCurPlay() {
        GSYVideoPlayer curPlayer;
        if (detailPlayer == null) {
            curPlayer = null;
            CLog.e("zl", "getCurPlay");
        } else {
            if (detailPlayer.getFullWindowPlayer() != null) {
                curPlayer = detailPlayer.getFullWindowPlayer();
                CLog.e("zl", "getFullWindowPlayer");
            } else {
                curPlayer = detailPlayer;
                CLog.e("zl", "detailPlayer");
            }
        }
        return curPlayer;
    }

    /**
     * The video resumes before super.onResume, and isPause is cleared last, so rotation forwarding
     * picks up again only after the video is running.
     */
    @Override
    public void onResume() {
        getCurPlay().onVideoResume();
        super.onResume();
        isPause = false;
    }

    @Override
    public void onPause() {
        getCurPlay().onVideoPause();
        super.onPause();
        isPause = true;
        CLog.e("zl", "onPause");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CLog.e("zl", "onDestroy");
        // Released even before onPrepared fired, as playback may still be preparing.
        CLog.e("zl", "onDestroy---before-release");
        getCurPlay().release();
        CLog.e("zl", "onDestroy--after-release");
        if (orientationUtils != null)
            orientationUtils.releaseListener();

    }


}
