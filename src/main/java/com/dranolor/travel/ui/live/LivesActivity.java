/*
 * Shows a live broadcast: an inline video player streaming the broadcast URL, a start-time notice
 * if the broadcast has not begun, introduction and notes tabs backed by fragments, and three
 * mutually exclusive toggle buttons. start() packs the broadcast info and a book list into the
 * intent, and initView reads them back through initData before it sets up the player with
 * GSYVideoOptionBuilder and starts playback after a delay. Lifecycle methods pause, resume and
 * release whichever player is current, fullscreen or inline. onResume also pauses the app's audio
 * PlaybackService if it is playing.
 */
package com.dranolor.travel.ui.live;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.base.annotation.SupportSwipeBack;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.NewZhiboInfosBean;
import com.dranolor.travel.data.pojo.ResourceInfoBean;
import com.dranolor.travel.player.PlaybackService;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.listener.SampleListener;
import com.dranolor.travel.ui.live.fragment.IntroduceFragment;
import com.dranolor.travel.ui.live.fragment.MessageFragment;
import com.dranolor.travel.ui.live.viewpager.LiveViewPager;
import com.dranolor.travel.util.TimeUtils;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

@SupportSwipeBack
public class LivesActivity extends TopBaseActivity implements View.OnClickListener {

    @BindView(R.id.detail_player)
    StandardGSYVideoPlayer detailPlayer;
    @BindView(R.id.dianzan)
    RadioButton dianzan;

    @BindView(R.id.dizhitiao)
    RadioButton dizhitiao;
    @BindView(R.id.share)
    RadioButton share;
    @BindView(R.id.view_pager)
    ViewPager viewpager;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.text_introduce)
    TextView text_introduce;
    @BindView(R.id.item_preview)
    LinearLayout itemPreview;

    /**
     * isPause tracks onPause/onResume, and isPlay turns true on the first entry to fullscreen;
     * together they decide whether onConfigurationChanged reaches the player.
     */
    private boolean isPause;
    private boolean isPlay;
    private OrientationUtils orientationUtils;
    private GSYVideoOptionBuilder gsyVideoOptionBuilder;
    private String url;
    /**
     * Never assigned in this class, so it stays false and playback is not cached.
     */
    private boolean cache;
    /**
     * Supplied through setHandler; startLiving sends to it and throws NullPointerException if
     * setHandler was not called first.
     */
    private Handler mHandler;
    private IntroduceFragment introduce;
    private Fragment messageFrag;
    private Fragment introduceFrag;
    private NewZhiboInfosBean zhiboinfo;
    private long liveTime;
    private long endTime;
    private Uri uri;
    ArrayList<ResourceInfoBean> rankData;
    boolean isShowItemPreview = true;
    public static final int START_LIVING = 1;
    /**
     * These strings are the message payloads the handler below switches on; startLiving sends only
     * start.
     */
    public static final String start = "start_living";
    public static final String before = "before_living";
    public static final String end = "end_living";

    /**
     * msg.obj must be a String; a switch on a null String throws NullPointerException. Returning
     * false leaves the message to Handler's own handleMessage.
     */
    public Handler handler = new Handler (new Handler.Callback () {
        @Override
        public boolean handleMessage(Message msg) {
            switch ((String) msg.obj) {
                case start:
                    break;
                case before:
                    break;
                case end:
                    break;
            }
            return false;
        }
    });

    /**
     * The book list must be Serializable at runtime, or the cast throws ClassCastException; the
     * extra keys must match those initData reads.
     */
    public static void start(Context context, NewZhiboInfosBean zhiboInfo, List<ResourceInfoBean> every_book) {
        Intent video = new Intent (context, LivesActivity.class);
        Bundle bundle = new Bundle ();
        bundle.putSerializable ("zhiboinfo", zhiboInfo);
        bundle.putSerializable ("every_book", (Serializable) every_book);
        video.putExtras (bundle);
        context.startActivity (video);
    }

    private void resolveNormalVideoUI() {
        detailPlayer.getTitleTextView ().setVisibility (View.GONE);
        detailPlayer.getBackButton ().setVisibility (View.GONE);
    }

    /**
     * The order matters: zhiboinfo must be loaded before setText2Introduce and the pager fragments
     * use it.
     */
    private void initData() {
        zhiboinfo = (NewZhiboInfosBean) getIntent ().getSerializableExtra ("zhiboinfo");
        rankData = (ArrayList<ResourceInfoBean>) getIntent ().getSerializableExtra ("every_book");
        setText2Introduce();
        initTab();
        initViewPagerData();
    }

    /**
     * The start stamp is compared with the current time in seconds. For example, a start stamp 600
     * s ahead shows the notice; a past one leaves the view as the layout set it.
     */
    private void setText2Introduce() {
        liveTime = zhiboinfo.getStarttime_stamp();
        endTime = zhiboinfo.getEndtime_stamp();
        long currentTime = System.currentTimeMillis () / 1000;
        if (liveTime > currentTime) {
            text_introduce.setVisibility (View.VISIBLE);
            text_introduce.setText ("直播将在" + TimeUtils.formatLongToDate (zhiboinfo.getStarttime()) + "准时开播");
        }
    }

    private void initViewPagerData() {
        ArrayList<Fragment> frag = new ArrayList<> ();
        introduceFrag = new IntroduceFragment (zhiboinfo, rankData);
        messageFrag = new MessageFragment (zhiboinfo);
        frag.add (introduceFrag);
        frag.add (messageFrag);
        // The adapter pages come in list order, introduction first and notes second, and
        // setupWithViewPager links the tabs to those pages.
        viewpager.setAdapter (new LiveViewPager (getSupportFragmentManager (), frag));
        tab.setupWithViewPager (viewpager);
    }

    private void initTab() {
        List<String> list = new ArrayList<> ();
        list.add ("介绍");
        list.add ("纸条");
        tab.addTab (tab.newTab ().setText (list.get (0)));
        tab.addTab (tab.newTab ().setText (list.get (1)));
    }

    private void initListener() {
        dianzan.setOnClickListener (this);
        dizhitiao.setOnClickListener (this);
        share.setOnClickListener (this);
        itemPreview.setOnClickListener (this);
        detailPlayer.getBackButton ().setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                finish ();
            }
        });
    }

    /**
     * Each button passes its own index to setselect so only it stays selected; the like button
     * also gets a fixed count text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId ()) {
            case R.id.share:
                setselect (2);
                Log.e ("zl", "share");
                break;
            case R.id.dianzan:
                dianzan.setText ("8802");
                setselect (0);
                Log.e ("zl", "dianzan ");
                break;
            case R.id.dizhitiao:
                setselect (1);
                Log.e ("zl", "dizhitiao ");
                break;
        }
    }

    /**
     * The service is delivered asynchronously through the callback and is paused only if it is
     * playing at that moment.
     */
    private void stopPlayMedia() {
        App.getInstance ().getPlaybackService (new Action1() {
            @Override
            public void call(Object o) {
                PlaybackService playbackService = (PlaybackService) o;
                if (playbackService.isPlaying ()) {
                    playbackService.pause ();
                }

            }
        });
    }

    /**
     * 0 selects the like button, 1 the notes button and 2 share; any other value clears all three.
     */
    private void setselect(int select) {
        if (select == 0) {
            dianzan.setSelected (true);
        } else {
            dianzan.setSelected (false);
        }
        if (select == 1) {
            dizhitiao.setSelected (true);

        } else {
            dizhitiao.setSelected (false);

        }
        if (select == 2) {
            share.setSelected (true);

        } else {
            share.setSelected (false);

        }
    }

    public void setHandler(Handler handler) {
        this.mHandler = handler;
    }

    /**
     * The message carries START_LIVING in what and the start string in obj, which the handler's
     * switch reads.
     */
    public void startLiving() {
        Message msg = new Message ();
        msg.obj = start;
        msg.what = START_LIVING;
        mHandler.sendMessage (msg);
    }

    private Field tabStrip;

    /**
     * Reaches the TabLayout's private mTabStrip field by reflection to restyle each tab view. If
     * the field is absent the exception is only printed, and setAccessible then throws
     * NullPointerException.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> c = tabs.getClass ();

        try {

            tabStrip = c.getDeclaredField ("mTabStrip");

        } catch (NoSuchFieldException e) {
            e.printStackTrace ();
        }
        tabStrip.setAccessible (true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get (tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace ();
        }

        // Converts dp to pixels with the system display metrics; for example 50 dp at density 2.0
        // gives 100 px.
        int left = (int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem ().getDisplayMetrics ());
        int right = (int) TypedValue.applyDimension (TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem ().getDisplayMetrics ());

        for (int i = 0; i < llTab.getChildCount (); i++) {
            View child = llTab.getChildAt (i);
            child.setPadding (0, 0, 0, 0);
            // Zero width with weight 1 makes every tab share the strip's width equally, before the
            // margins are taken off.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams (0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams (params);
            child.invalidate ();

        }
    }

    @Override
    protected void onStart() {
        super.onStart ();
        // Posting defers setIndicator to a later turn of the UI thread's message queue, after
        // onStart has returned.
        tab.post (new Runnable () {
            @Override
            public void run() {
                setIndicator(tab,50,50)     ;
            }
        });

    }

    /**
     * Returns no presenter/model pair; this screen works without one.
     */
    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    public void onBackPressed() {
        //先返回正常状态
        if (StandardGSYVideoPlayer.backFromWindowFull (this)) {
            return;
        }
        super.onBackPressed ();
    }

    @Override
    public void onPause() {
        // Pauses the fullscreen player when one exists, otherwise the inline player.
        getCurPlay ().onVideoPause ();
        isPause = true;
        super.onPause ();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_lives;
    }

    @Override
    public void initView() {
        // Keeps the screen on while the video screen is showing.
        getWindow ().addFlags (android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Must run before the next line, which reads the URL from the zhiboinfo loaded here.
        initData();
        url = zhiboinfo.getZhibo_url1();

        ImageView imageView = new ImageView (this);
        imageView.setScaleType (ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource (R.drawable.group);
        orientationUtils = new OrientationUtils (this, detailPlayer);
        // Orientation following stays off until the player first goes fullscreen.
        orientationUtils.setEnable(false);
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder ()
                .setThumbImageView (imageView)
                .setIsTouchWiget (true)
                .setRotateViewAuto (false)
                .setLockLand (false)
                .setShowFullAnimation (false)
                .setNeedLockFull (false)
                .setSeekRatio (1)
                .setUrl (url)
                .setCacheWithPlay (cache)
                .setStandardVideoAllCallBack (new SampleListener () {
                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        // Once fullscreen, rotation is followed and isPlay lets configuration
                        // changes reach the player.
                        orientationUtils.setEnable(true);
                        isPlay = true;
                        super.onEnterFullscreen (url, objects);
                    }

                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        if (orientationUtils != null) {
                            // Returns the screen to portrait when leaving fullscreen.
                            orientationUtils.backToProtVideo ();
                        }
                        super.onQuitFullscreen (url, objects);
                    }
                });

        gsyVideoOptionBuilder.build (detailPlayer);
        detailPlayer.getFullscreenButton ().setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // resolveByClick turns the screen before the player opens its fullscreen window.
                orientationUtils.resolveByClick ();
                detailPlayer.startWindowFullscreen (LivesActivity.this, true, true);
            }
        });
        detailPlayer.setLockClickListener (new LockClickListener () {
            @Override
            public void onClick(View view, boolean lock) {
                if (orientationUtils != null) {
                    // The lock flag is passed straight through, so orientation following is on
                    // while locked and off while unlocked.
                    orientationUtils.setEnable(lock);
                }
            }
        });
        // Playback starts before the click listeners are attached.
        playVideo();
        initListener();
    }

    @Override
    public void onResume() {
        getCurPlay ().onVideoResume ();
        isPause = false;
        // Pauses any audio from the app's PlaybackService each time this screen comes to the
        // front.
        stopPlayMedia();
        super.onResume ();
    }

    @Override
    protected void onDestroy() {
        // initView always starts playback, so the player is always released.
        getCurPlay ().release ();
        if (orientationUtils != null)
            orientationUtils.releaseListener ();
        super.onDestroy ();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged (newConfig);
        // Only a player that has entered fullscreen and is not paused receives the new
        // configuration.
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged (this, newConfig, orientationUtils);
        }
    }

    /**
     * Returns the fullscreen window player while one exists, so pause, resume and release act on
     * what is on screen.
     */
    private GSYVideoPlayer getCurPlay() {
        if (detailPlayer.getFullWindowPlayer () != null) {
            return detailPlayer.getFullWindowPlayer ();
        }
        return detailPlayer;
    }

    private void playVideo() {
        // Releases any earlier playback before the options are applied to the player again.
        detailPlayer.release ();
        gsyVideoOptionBuilder
                .setUrl (url)
                .setIsTouchWiget (true)
                .setRotateViewAuto (false)
                .setLockLand (false)
                .setShowFullAnimation (false)
                .setNeedLockFull (false)
                .setSeekRatio (1)
                .setUrl (url)
                .setCacheWithPlay (cache)
                .build (detailPlayer);
        gsyVideoOptionBuilder.build (detailPlayer);
        // Playback starts 1000 ms after the player is built, not at once.
        detailPlayer.postDelayed (new Runnable () {
            @Override
            public void run() {
                detailPlayer.startPlayLogic ();
            }
        }, 1000);
    }
}
