/*
 * Plays a list of DailyAudio items handed over by intent: entries whose URL ends in .mp3 go to the
 * shared Player singleton, and other entries go to the embedded SuperVideoPlayer. For the item at
 * currentPosition the screen shows its title, like count, duration, progress and download state.
 * The static start methods pack the list and flags into an intent, and initView reads them back,
 * builds mPlayList in the same order as mDailyAudios, then binds the player, video view, seek bar
 * and event handler. While something plays, two Handler-driven runnables poll audio or video
 * progress every second, and isPlayMp4 decides which poller and which seek path apply. Downloads
 * are OkDownload tasks keyed by taskKey and share one listener that updates the download label,
 * while most user actions must first pass checkPrivilage, which may show a membership dialog.
 */
package com.dranolor.travel.ui.audio;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.magicwindow.ShareHelper;

import com.android.tedcoder.wkvideoplayer.util.DensityUtil;
import com.android.tedcoder.wkvideoplayer.view.MediaController;
import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.base.EmptyModel;
import com.base.RxManager;
import com.base.annotation.SupportSwipeBack;
import com.base.annotation.SupportTranslucentStatus;
import com.base.util.JsonUtils;
import com.base.util.ListUtils;
import com.base.util.NetWorkUtil;
import com.base.util.RunnableUtils;
import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.dranolor.travel.App;
import com.dranolor.travel.Dedao_Config;
import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiUtil;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.PlayList;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.ClassifyBean;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DailyAudio_Table;
import com.dranolor.travel.data.pojo.FileNameBean;
import com.dranolor.travel.data.pojo.LikeBean;
import com.dranolor.travel.data.pojo.PushInfo;
import com.dranolor.travel.ui.share.ShareMsg;
import com.dranolor.travel.event.PlaySongEvent;
import com.dranolor.travel.event.handlerevent.EventBean;
import com.dranolor.travel.event.handlerevent.EventHandler;
import com.dranolor.travel.event.handlerevent.EventUtil;
import com.dranolor.travel.player.AudioPlayerCallBack;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.dialog.AudioListDialog;
import com.dranolor.travel.ui.dialog.CShareDialog;
import com.dranolor.travel.ui.dialog.CountDownTimerDlg;
import com.dranolor.travel.ui.dialog.SpeedDlg;
import com.dranolor.travel.ui.me.OpenVipCenterActivity;
import com.dranolor.travel.ui.video.VideoPlayerActivity;
import com.dranolor.travel.ui.web.WebViewActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.DBFloweHelper;
import com.dranolor.travel.util.DeviceUtils;
import com.dranolor.travel.util.PermissionUtils;
import com.dranolor.travel.util.SPUtils;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.TimeUtils;
import com.dranolor.travel.util.TimerCounter;
import com.dranolor.travel.util.UrlUtil;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.RotateLoading;
import com.dranolor.travel.widgtes.alertview.AlertBuilder;
import com.dranolor.travel.widgtes.alertview.Effectstype;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.widget.UnitUtils;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;

/**
 * Acts as the contract view for like counts, as IPlayback.Callback for song and play-state changes
 * from the Player, as the seek bar listener for user scrubbing, and as AudioPlayerCallBack for
 * prepare and buffering events. The two player callbacks are registered in onStart and removed in
 * onStop, so the screen only reacts to the player while it is visible.
 */
@SupportSwipeBack
@SupportTranslucentStatus( supportTranslucentStatus = (false))
public class AudioPlayerActivity extends TopBaseActivity<AudioPlayerPresenter, EmptyModel> implements
        AudioPlayerContract.View, IPlayback.Callback, SeekBar.OnSeekBarChangeListener, AudioPlayerCallBack {

    /**
     * RxManager event key whose payload is cast to int and taken as the new currentPosition, after
     * which initAudioPlayer re-syncs the screen with the Player.
     */
    public static final String  PLAY_LISTENER = "play_listener";

    private static final String TAG = "AudioPlayerActivity";

    @BindView(R.id.timer)
    ImageView timer;

    @BindView(R.id.count_down_timer)
    TextView countDownTimer;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.backButton)
    Button backButton;

    @BindView(R.id.audioImageView)
    ImageView audioImageView;

    @BindView(R.id.textImageView)
    ImageView textImageView;

    @BindView(R.id.loveImageView)
    ImageView loveImageView;

    /**
     * Heart image that floats up and fades out through hateLoveAnim when a like is sent; the
     * static loveImageView beside it holds the liked or unliked icon.
     */
    @BindView(R.id.animloveImageView)
    ImageView animloveImageView;

    /**
     * Loading spinner started by onPrepare(true) and by the toggle flip, and stopped by either
     * progress poller once playback is actually moving.
     */
    @BindView(R.id.playRotateLoading)
    RotateLoading playRotateLoading;

    @BindView(R.id.downloadImageView)
    ImageView downloadImageView;


    @BindView(R.id.love_text_view)
    TextView loveTextView;

    @BindView(R.id.downloadTextView)
    TextView downloadTextView;

    @BindView(R.id.currentAudioTitleTextView)
    TextView currentAudioTitleTextView;

    @BindView(R.id.seekBar)
    AppCompatSeekBar seekBar;

    @BindView(R.id.totalTextView)
    TextView totalTextView;

    @BindView(R.id.playAudio)
    ImageView playAudio;

    @BindView(R.id.leftButton)
    ImageView leftButton;

    @BindView(R.id.rightButton)
    ImageView rightButton;

    @BindView(R.id.progressTextView)
    TextView progressTextView;

    @BindView(R.id.menuLayout)
    ImageView menuLayout;

    /**
     * Audio layout; it is shown while frameVideo is hidden and vice versa, and onSongUpdated,
     * playMp4 and onActivityResult swap the two.
     */
    @BindView(R.id.audioLinear)
    LinearLayout audioLinear;

    @BindView(R.id.video_player_item)
    SuperVideoPlayer videoPlayer;

    @BindView(R.id.frame_video)
    FrameLayout frameVideo;

    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;

    @BindView(R.id.share_btn)
    Button shareBtn;

    @BindView(R.id.videoplayer_expand_btn)
    ImageView expandBtn;

    @BindView(R.id.videoPlayButton)
    ImageView videoPlayBtn;

    @BindView(R.id.downloadLayout)
    LinearLayout downloadLayout;

    @BindView(R.id.loveLayout)
    LinearLayout loveLayout;

    @BindView(R.id.speed_text)
    TextView speedText;

    @BindView(R.id.videoplayer_bar)
    RelativeLayout videoPlayerBar;

    @BindView(R.id.progressBarLayout)
    FrameLayout progressBarLayout;

    @BindView(R.id.progress_bar)
    RelativeLayout progressBar;

    /**
     * Created lazily on the first countdown tap and reused afterwards.
     */
    private CountDownTimerDlg mCountDownTimerDlg;
    @BindView(R.id.root_view)
    LinearLayout rootView;
    /**
     * Intent extra keys shared by the start methods and getDataFromLastActivity; the "travel" key
     * is written as a literal in both places and must be kept identical.
     */
    private static final String PLAY = "play";
    private static final String DAILY_AUDIOS = "mDailyAudios";
    private static final String POSITION = "position";
    private static final String FROM_LOCAL = "fromLocal";
    private static final String FORM_TITLE = "formTitle";
    /**
     * Value of the PLAY extra; when true and the item is not local, onPlaybackServiceBound starts
     * playback of the current item, and for video items it also sets the initial play icon.
     */
    private boolean mPlay;
    /**
     * Delay in milliseconds between two runs of mProgressCallback.
     */
    private static final long UPDATE_PROGRESS_INTERVAL =  1000;
    /**
     * mHandler only carries mProgressCallback for audio and videoHandler only carries
     * mVideoProgressCallback; each is removed before it is posted again so at most one pending
     * copy drives the seek bar.
     */
    private Handler mHandler = new Handler();
    private Handler videoHandler = new Handler();
    private Player               mPlayer;
    /**
     * Replaced by the intent list in getDataFromLastActivity; currentPosition indexes both this
     * list and mPlayList, which convertData builds from it in the same order.
     */
    ArrayList<DailyAudio> mDailyAudios = new ArrayList<>();
    int currentPosition = 0;
    private PlayList mPlayList;
    /**
     * Resume position in milliseconds from the PROGRESS extra; updateCurrentInfo applies it once
     * to the seek bar and text and then resets it to 0.
     */
    private int mLastProgress;
    private boolean fromLocal;
    /**
     * Further intent extra keys; CLOUMN_ID feeds id, AUDIO_ID feeds audio_id and PROGRESS feeds
     * mLastProgress.
     */
    private static String CLOUMN_ID = "column_id";
    private static String AUDIO_ID = "audio_id";
    private static String NAME = "name";
    private static String PROGRESS = "play_progress";
    @BindView(R.id.speed)
    ImageView speedImage;

    /**
     * Parsed from the JSON string stored under "post"; its isFree and isbuy flags decide access
     * when the screen was opened with the travel extra.
     */
    private ClassifyBean userType;
    /**
     * Resource id of the item that opened the screen, used only for the first like-count request
     * in initView.
     */
    private int audio_id;
    private ArrayList<LikeBean> likeBeans;
    boolean moreToggle;

    /**
     * 倍速
     */
    private SpeedDlg speedDlg;

    @BindView(R.id.speed_layout)
    LinearLayout speedLayout;

    /**
     * Request code for the list screen; onActivityResult compares against the same value written
     * as a literal.
     */
    private final int requestCodeForList = 10001;
    /**
     * True while the current item plays in the video view; it routes the play toggle, the seek
     * callbacks and onPlayStatusChanged to the video or the audio path.
     */
    private boolean isPlayMp4 = false;
    /**
     * Last video URL passed to playMp4; the video play button and the fullscreen activity reuse
     * it.
     */
    private String url = "http://gslb.miaopai.com/stream/Qcjzvk1jwCMX~z-R-XOR8w__" +
            ".mp4";
    /**
     * Last duration in milliseconds received with event 3 on handler eh.
     */
    private int mp4Duration = 0;
    /**
     * Reset to false by every updateCurrentInfo so that mProgressCallback calls updateDuration
     * once per item.
     */
    private boolean isUpdated = false;
    /**
     * Stays true until event 4 is handled, so the file-size upload triggered by a zero file size
     * happens once per activity.
     */
    private boolean fuFileSize = true;
    private int i = 0;
    /**
     * Column id from the intent; convertData substitutes "9999" when it is null or empty.
     */
    private String id = "";
    private String name = "";

    /**
     * Opens the player for the given list and index. dailyAudios.get(position) means an index
     * outside the list throws before the activity starts. Both stored source flags are cleared, so
     * checkPrivilage applies the plain membership rule unless the list came from travel.
     */
    public static void start(Context context, int position, boolean play, boolean fromLocal,
                             ArrayList<DailyAudio> dailyAudios, String column_id, String name) {
        Intent starter = new Intent(context, AudioPlayerActivity.class);
        starter.putExtra(DAILY_AUDIOS, dailyAudios);
        starter.putExtra(CLOUMN_ID, column_id);
        starter.putExtra(AUDIO_ID, dailyAudios.get(position).getResource_id());
        starter.putExtra(NAME,name);
        starter.putExtra(POSITION, position);
        starter.putExtra(FROM_LOCAL, fromLocal);
        starter.putExtra(PLAY, play);
        SPUtils.ins().saveAudioFromDownload(false);
        SPUtils.ins().saveAudioFromTravel(false);
        context.startActivity(starter);
    }
    /**
     * 下载->点击播放
     *
     * @param context
     * @param position
     * @param play
     * @param fromLocal
     * @param dailyAudios
     * @param column_id
     * @param name
     */
    public static void startFromDownload(Context context, int position, boolean play, boolean fromLocal,
                                         ArrayList<DailyAudio> dailyAudios, String column_id, String name) {
        Intent starter = new Intent(context, AudioPlayerActivity.class);
        starter.putExtra(DAILY_AUDIOS, dailyAudios);
        starter.putExtra(CLOUMN_ID, column_id);
        starter.putExtra(AUDIO_ID, dailyAudios.get(position).getResource_id());
        starter.putExtra(NAME,name);
        starter.putExtra(POSITION, position);
        starter.putExtra(FROM_LOCAL, fromLocal);
        starter.putExtra(PLAY, play);
        starter.putExtra("travel", true);
        SPUtils.ins().saveAudioFromDownload(true);
        SPUtils.ins().saveAudioFromTravel(false);
        context.startActivity(starter);
    }

    /**
     * 旅途音乐->点击播放
     *
     * @param context
     * @param position
     * @param play
     * @param fromLocal
     * @param dailyAudios
     * @param column_id
     * @param name
     */
    public static void startFromTravel(Context context, int position, boolean play, boolean fromLocal,
                                       ArrayList<DailyAudio> dailyAudios, String column_id, String name) {
        Intent starter = new Intent(context, AudioPlayerActivity.class);
        starter.putExtra(DAILY_AUDIOS, dailyAudios);
        starter.putExtra(CLOUMN_ID, column_id);
        starter.putExtra(AUDIO_ID, dailyAudios.get(position).getResource_id());
        starter.putExtra(NAME,name);
        starter.putExtra(POSITION, position);
        starter.putExtra(FROM_LOCAL, fromLocal);
        starter.putExtra(PLAY, play);
        starter.putExtra("travel", true);
        SPUtils.ins().saveAudioFromDownload(false);
        SPUtils.ins().saveAudioFromTravel(true);
        context.startActivity(starter);
    }

    /**
     * Same as start, plus a PROGRESS value in milliseconds that updateCurrentInfo shows on the
     * seek bar once, and that initAudioPlayer may override with the Player's own progress.
     */
    public static void startWithProgress(Context context, int position, boolean play, boolean fromLocal,
                                         ArrayList<DailyAudio> dailyAudios, String column_id, String name, int progress) {
        Intent starter = new Intent(context, AudioPlayerActivity.class);
        starter.putExtra(DAILY_AUDIOS, dailyAudios);
        starter.putExtra(CLOUMN_ID, column_id);
        starter.putExtra(AUDIO_ID, dailyAudios.get(position).getResource_id());
        starter.putExtra(NAME,name);
        starter.putExtra(POSITION, position);
        starter.putExtra(FROM_LOCAL, fromLocal);
        starter.putExtra(PLAY, play);
        starter.putExtra(PROGRESS, progress);
        SPUtils.ins().saveAudioFromDownload(false);
        SPUtils.ins().saveAudioFromTravel(false);
        context.startActivity(starter);
    }

    /**
     * Always uses index 0 with PLAY true and FORM_TITLE set, takes the travel extra from the
     * stored flag and leaves both stored flags unchanged. With FORM_TITLE set,
     * onPlaybackServiceBound does not start a new track; it adopts whatever the Player is already
     * playing.
     */
    public static void startFromTiltle(Context context, ArrayList<DailyAudio> dailyAudios, String column_id, String name) {
        Intent starter = new Intent(context, AudioPlayerActivity.class);
        starter.putExtra(DAILY_AUDIOS, dailyAudios);
        starter.putExtra(POSITION, 0);
        starter.putExtra(CLOUMN_ID, column_id);
        starter.putExtra(AUDIO_ID, dailyAudios.get(0).getResource_id());
        starter.putExtra(NAME,name);
        starter.putExtra(FROM_LOCAL, false);
        starter.putExtra(PLAY, true);
        starter.putExtra("travel", SPUtils.ins().isAudioFromTravel());
        starter.putExtra(FORM_TITLE, true);
        context.startActivity(starter);
    }

    /**
     * Refreshes the download label on every return to the screen, since a download may have
     * progressed or finished meanwhile.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateDownloadStatus();
    }

    /**
     * Reads the task for the current item's taskKey from instance. A finished task switches the
     * label and icon to downloaded, a loading task gets mDownloadListener attached so its
     * percentage shows, and other states leave the label untouched.
     */
    public void updateDownloadStatus() {
        if (instance.hasTask(taskKey())) {
            CLog.e("收到下载事件监听---有事件");
            int status = instance.getTask(taskKey()).progress.status;
            if (status == Progress.FINISH) {
                CLog.e("收到下载事件监听---有事件--下完了");
                downloadTextView.setText("已下载");
                downloadImageView.setBackgroundResource(R.drawable.download_finish);
            } else if (status == Progress.LOADING) {
                CLog.e("收到下载事件监听---有事件--正在下载");
                instance.getTask(taskKey()).register(mDownloadListener);
            }
        } else {
            CLog.e("收到下载事件监听---没事件");
        }
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dedao_player_daily_audio_layout;
    }

    @Override
    public void initView() {
        // Order matters: the intent data must be read before checkData and convertData, and
        // mDailyAudios must be filled before the title, like count and image are read from it.
        ActionBarController.doSomeInActionBar(this, R.color.white);
        getDataFromLastActivity();
        initRxListener();

        checkData();
        convertData();
        currentAudioTitleTextView.setText(mDailyAudios.get(currentPosition).getResource_name());
        loveTextView.setText(StringUtils.safe(mDailyAudios.get(currentPosition).getLike_count()));
        loadImage(mDailyAudios.get(currentPosition));
        dividerWidth = UnitUtils.dip2px(this, 2);
        //主要初始化资源
        initAudioPlayer();
        initVideoPlayer();
        initSeekBar();
        initShareInfo();
        // Registers eh under id 1; the progress pollers and updateDuration send to id 1, so their
        // messages arrive in eh.handlerMsg.
        EventUtil.ins().registerListener(eh, 1);
        // Fetches the like count and like status; the answer arrives in getDianzanRealTimeData.
        mPresenter.getLikeCountAndStatus(audio_id);

    }

    /**
     * Returns true when playback is allowed and shows the membership dialog when it is not. With
     * fromTravel, access is refused only when the item is not free, the user identity is 0 and the
     * item is not bought; for example isFree 0, identity 0, isbuy 1 is allowed. Otherwise a list
     * opened from downloads is allowed and any other list needs a non-zero identity.
     */
    private boolean checkPrivilage() {
        boolean result = true; //默认有权限播放,false为无权限
        if (fromTravel) {
            if (userType.getIsFree() == 0 && App.user_identity == 0 && userType.getIsbuy() == 0) {
                showDialog("您还不是会员，VIP会员可免费收听哦！");
                result = false;
            }
        } else {
            if (SPUtils.ins().isAudioFromDownload()) {
                result = true;
            } else {
                if (App.user_identity == 0) { //为0时是普通会员
                    showDialog("您还不是会员，VIP会员可免费收听哦！");
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Same rules as checkPrivilage without the dialog and without the downloads exception, so a
     * downloaded list played by an identity-0 user gets no buffering display.
     */
    private boolean checkPrivilageWithoutDialog() {
        boolean result = true; //默认有权限播放,false为无权限
        if (fromTravel) {
            if (userType.getIsFree() == 0 && App.user_identity == 0 && userType.getIsbuy() == 0) {
                result = false;
            }
        } else {

                if (App.user_identity == 0) { //为0时是普通会员
                    result = false;
                }

        }
        return result;
    }

    /**
     * Membership prompt whose confirm button opens the VIP center; without a network it first
     * shows a toast but still opens the screen.
     */
    private void showDialog(String desc) {
        final AlertBuilder localAlertBuilder = AlertBuilder.getInstance(mContext);
        localAlertBuilder.withTitle("提示").
                withMessage(desc).
                withDuration(300).
                withEffect(Effectstype.SlideBottom).
                withOkButtonText("开通会员").
                withCancelButtonText("取消").
                setOnOkButtonClick(v -> {
                    if (!NetWorkUtil.isNetConnected(mContext)) {
                        Toast toast = Toast.makeText(mContext, "请先检查网络连接哦", Toast.LENGTH_LONG);
                        toast.show();
                    }
                    OpenVipCenterActivity.start(mContext);
                    localAlertBuilder.dismiss();
                }).
                setOnCacnelButtonClick(v -> {
                    localAlertBuilder.dismiss();
                }).
                show();
    }

    /**
     * "start_download" events re-read the task state. PLAY_LISTENER events jump to the given index
     * and re-sync through initAudioPlayer.
     */
    private void initRxListener() {
        RxManager.getInstance().on("start_download", o -> {
            CLog.e("收到下载事件监听");
            updateDownloadStatus();
        });
        RxManager.getInstance().on(PLAY_LISTENER, o -> {
            currentPosition = (int) o;
            initAudioPlayer();
        });


    }


    /**
     * Restores every saved download record into OkDownload and sets instance. A record whose URL
     * equals the current item's URL and that is still loading gets mDownloadListener, so progress
     * for that item reaches the label.
     */
    private void initOkDownload() {
        List<Progress> all = DownloadManager.getInstance().getAll();
        instance = OkDownload.getInstance();
        OkDownload.restore(all);
        DailyAudio currentAudio = mDailyAudios.get(currentPosition);
        for (Progress progress : all) {
            if (progress.url.equals(currentAudio.getAudio_file_url())) {
                if (progress.status == Progress.LOADING) {
                    if (progress.url.equals(currentAudio.getAudio_file_url())) {
                        instance.getTask(progress.tag).register(mDownloadListener);

                    }

                }
            }

        }
    }


    /**
     * An empty list shows an error toast and finishes the activity.
     */
    private void checkData() {
        if (ListUtils.isEmpty(mDailyAudios)) {
            ToastUtil.toast(App.getAppContext(), "数据出错,请重试");
            finish();
        }
    }

    /**
     * Missing extras fall back to index 0, false flags, progress 0 and audio id 0; userType comes
     * from stored JSON, not from the intent.
     */
    private void getDataFromLastActivity() {
        currentPosition = getIntent().getIntExtra(POSITION, 0);
        fromLocal = getIntent().getBooleanExtra(FROM_LOCAL, false);
        mPlay = getIntent().getBooleanExtra(PLAY, false);
        formTitle = getIntent().getBooleanExtra(FORM_TITLE, false);
        mDailyAudios = (ArrayList<DailyAudio>) getIntent().getSerializableExtra(DAILY_AUDIOS);
        id = getIntent().getStringExtra(CLOUMN_ID);
        name = getIntent().getStringExtra(NAME);
        audio_id = getIntent().getIntExtra(AUDIO_ID,0);
        mLastProgress = getIntent().getIntExtra(PROGRESS, 0);
        fromTravel = getIntent().getBooleanExtra("travel", false);
        String s = SPUtils.ins().getStringData("post", null);
        userType = JsonUtils.getObject(s, ClassifyBean.class);
    }


    /**
     * Kept disabled until the first progress tick enables it, so the user cannot seek before a
     * duration is known.
     */
    private void initSeekBar() {
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Hides the player's own controller and close button; the activity's bar and
     * mVideoPlayCallback handle page switches, and videoPlayerCompletionListener advances to the
     * next item.
     */
    private void initVideoPlayer() {
        videoPlayer.setVideoPlayCallback(mVideoPlayCallback);
        videoPlayer.hideController(true);
        videoPlayer.showCloseButton(false);
        videoPlayer.setVideoPlayerCompletionListener(videoPlayerCompletionListener);
    }

    /**
     * Uses the default cover drawable when the image URL is empty or null, otherwise center-crops
     * the remote image.
     */
    public void loadImage(DailyAudio dailyAudio) {
        if (!"".equals(dailyAudio.getImage_url()) && dailyAudio.getImage_url() != null) {
            Glide.with(mActivity).load(dailyAudio.getImage_url()).centerCrop().into(audioImageView);
        } else {
            Glide.with(mActivity).load(R.drawable.dedao_default_chang).centerCrop().into(audioImageView);
        }
    }

    @Override
    public void handleError(Throwable error) {
        Toast.makeText(this, error.getMessage(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Called from initAudioPlayer. On a normal open it plays the current item when playback was
     * requested and the item is not local, using mPlayList for .mp3 URLs and playMp4 otherwise;
     * when playback was not requested and the list is not from travel, it pauses whatever the
     * Player is playing. On a title open it takes the Player's playing index, shows the song
     * duration and restarts the audio poller if music is playing.
     */
    public void onPlaybackServiceBound() {
        String audioUrl = mDailyAudios.get(currentPosition).getAudio_file_url();

        if (!formTitle) {
            if (!fromLocal && mPlay) {
                if (currentPosition == -1) currentPosition = 0;
                if (audioUrl.endsWith(".mp3")) {
                    playSong(mPlayList, currentPosition);
                } else {
                    playMp4(audioUrl);
                }
            } else if (!fromTravel) {
                if (mPlayer.isPlaying()) {
                    mPlayer.pause();
                }
            }
        } else {
            // A playing index of -1 means nothing is selected, so the screen falls back to the
            // first item.
            currentPosition = mPlayer.getPlayList().getPlayingIndex();
            if (currentPosition == -1) currentPosition = 0;

            Song playingSong = mPlayer.getPlayingSong();
            if (totalTextView != null && playingSong != null)
                totalTextView.setText(TimeUtils.formatDuration(playingSong.getDuration()));
            if (mHandler != null) {
                mHandler.removeCallbacks(mProgressCallback);
            }
            if (mPlayer.isPlaying()) {
                mHandler.post(mProgressCallback);
            }
        }
        //设置按钮状态
        if (audioUrl.endsWith(".mp4")) {
            updatePlayToggle(mPlay);
        } else {
            updatePlayToggle(mPlayer.isPlaying());
        }
        mPlayer.setPlayList(mPlayList);
        //更新ui
        updateCurrentInfo();
    }

    /**
     * Decides the display mode from the song path: .mp3 shows the audio layout, stops the video
     * poller and pauses a running video, while any other non-empty path is handed to playMp4. An
     * empty path shows a data error toast and a null song is ignored.
     */
    @Override
    public void onSongUpdated(@Nullable Song song) {
        if (song != null) {

            if (song.getPath() != null && !song.getPath().isEmpty()) {
                if (song.getPath().endsWith(".mp3")) {
                    frameVideo.setVisibility(View.GONE);
                    audioLinear.setVisibility(View.VISIBLE);
                    isPlayMp4 = false;
                    if (videoHandler != null) {
                        videoHandler.removeCallbacks(mVideoProgressCallback);
                    }
                    if (videoPlayer != null && videoPlayer.isPlaying()) {
                        videoPlayer.pausePlay(false);
                    }
                } else {
                    playMp4(song.getPath());
                }
            } else {
                toast("数据异常...");
            }
        }
    }

    @Override
    public void updatePlayToggle(boolean play) {
        if (playAudio != null) {
            playAudio.setBackgroundResource(play ? R.drawable.player_stop_btn : R.drawable.player_play_btn);
        }
    }


    @Override
    public void onPlaySongEvent(PlaySongEvent event) {
        Song song = event.song;
        playSong(song);
    }


    /**
     * Status 1 marks the current item as liked and shows the selected heart. Any other status only
     * resets the icon and leaves the item's liked flag as it was.
     */
    @Override
    public void getDianzanRealTimeData(int num, int status) {
        loveTextView.setText(String.valueOf(num));
        if (status == 1) {
            mDailyAudios.get(currentPosition).setLike(true);
            loveImageView.setImageResource(R.drawable.like_selected);
        } else {
            loveImageView.setImageResource(R.drawable.like_default);
        }
    }

    /**
     * Wraps a single song in its own PlayList and plays it at index 0.
     */
    private void playSong(Song song) {
        PlayList playList = new PlayList(song);
        playSong(playList, 0);
    }

    /**
     * Flipped on each play-toggle or playMp4 call: when true the spinner is stopped, when false it
     * is started.
     */
    boolean toggle = true;

    /**
     * A null playlist is ignored. Without a Player this re-runs initAudioPlayer instead of
     * playing; otherwise the Player switches tracks and onSongUpdated adjusts the layout to the
     * new song.
     */
    private void playSong(PlayList playList, int playIndex) {
        if (playList != null) {
            if (mPlayer == null) {
                //重新加载
                initAudioPlayer();
            } else {
                mPlayer.play(playList, playIndex);
                Song song = playList.getCurrentSong();
                onSongUpdated(song);
            }
        }
    }

    /**
     * Stores the current item in the database, shows the video frame, starts the URL from position
     * 0, pauses the audio Player and switches polling from the audio runnable to the video
     * runnable, so the two media never advance at the same time.
     */
    private void playMp4(String videoUrl) {
        if (videoPlayer != null) {
            saveDatatoDB();
            frameVideo.setVisibility(View.VISIBLE);
            audioLinear.setVisibility(View.GONE);
            isPlayMp4 = true;
            url = videoUrl;
            playVideo(url);
            if ( mPlayer.isPlaying()) {
                mPlayer.pause();
            }
            videoHandler.post(mVideoProgressCallback);
            if (toggle) {
                playRotateLoading.stop();
                toggle = false;
            } else {
                toggle = true;
                playRotateLoading.start();
            }
            if (mHandler != null) {
                mHandler.removeCallbacks(mProgressCallback);
            }
        }
    }

    @OnClick(R.id.playAudio)
    public void onPlayToggleAction(View view) {
        // A URL without ".mp3" is treated as video and toggled on the video view; other URLs
        // toggle the Player. A null or empty URL only shows a data error toast.
        if (checkPrivilage()) {
            if (mDailyAudios != null && (mDailyAudios.get(currentPosition).getAudio_file_url() == null
                    || "".equals(mDailyAudios.get(currentPosition).getAudio_file_url()))) {
                toast("数据异常...");
            } else {
                DailyAudio da = mDailyAudios.get(currentPosition);
                if (!da.getAudio_file_url().contains(".mp3")) {
                    isPlayMp4 = true;
                    if (!videoPlayer.isPlaying()) {
                        videoPlayer.goOnPlay();
                        updatePlayToggle(true);
                    } else {
                        videoPlayer.pausePlay(false);
                        updatePlayToggle(false);
                    }
                } else {
                    isPlayMp4 = false;

                    // Without a Player the method re-initialises and returns early, so the spinner
                    // toggle below is skipped.
                    if (mPlayer == null) {
                        initAudioPlayer();
                        return;
                    } else {
                        if (mPlayer.isPlaying()) {
                            mPlayer.pause();
                        } else {
                            mPlayer.play();
                        }
                    }
                }
                if (toggle) {
                    playRotateLoading.stop();
                    toggle = false;
                } else {
                    toggle = true;
                    playRotateLoading.start();
                }


            }
        }
    }

    /**
     * Stops any video, moves the index back and asks the Player for its previous track.
     * currentPosition and the Player's list must stay in step, which holds because both come from
     * mDailyAudios in the same order.
     */
    @OnClick(R.id.leftButton)
    public void onPlayLastAction(View view) {
        if (checkPrivilage()) {
            if (currentPosition > 0) {
                videoPlayer.stopPlay();
                currentPosition--;
                mPlayer.playLast();
                //更新ui
                updateCurrentInfo();
            } else {
                toast("已经是第一首了");
            }
        }
    }

    /**
     * Same as onPlayLastAction but forward; the last index shows an end-of-list toast instead.
     */
    @OnClick(R.id.rightButton)
    public void onPlayNextAction(View view) {
        if (checkPrivilage()) {
            if (currentPosition < (mDailyAudios.size() - 1)) {
                videoPlayer.stopPlay();
                currentPosition++;
                mPlayer.playNext();
                //更新ui
                updateCurrentInfo();
            } else {
                toast("已经是最后一首了");
            }
        }
    }


    @OnClick(R.id.backButton)
    public void back() {
        mActivity.finish();
    }

    private int dividerWidth;


    /**
     * The body runs through RunnableUtils.runWithTryCatch, so a non-numeric resource_enclosure or
     * a missing view is handled by that helper instead of reaching the caller. It reloads the like
     * count, stores the index in preferences, refreshes the title, duration, image and download
     * label, and applies a pending resume position.
     */
    private void updateCurrentInfo() {
        RunnableUtils.runWithTryCatch(() -> {
            if (currentPosition < mDailyAudios.size()) {
                isUpdated = false;
                mPresenter.getLikeCountAndStatus(mDailyAudios.get(currentPosition).getResource_id());
                App.getPreference().setDailtAudioIndex(currentPosition);
                DailyAudio dailyAudio = mDailyAudios.get(currentPosition);
                if (checkPrivilageWithoutDialog()) {
                    mPlayer.setBufferingListener();
                    if (mPlayer.getBufferingUpdate()) {
                        seekBar.setSecondaryProgress(seekBar.getMax());
                    }
                }
                // Shows a one-based counter; index 2 of 5 items reads "3/5".
                title.setText((currentPosition + 1) + "/" + mDailyAudios.size());
                title.setSelected(true);
                currentAudioTitleTextView.setText(dailyAudio.getResource_name());
                currentAudioTitleTextView.setSelected(true);
                // resource_enclosure holds seconds; "125" becomes 125000 ms before formatting.
                totalTextView.setText(TimeUtils.formatDuration(Integer.parseInt(dailyAudio.getResource_enclosure())*1000));

                if (mLastProgress > 0) {
                    // Converts the resume time into seek units; 30000 ms of a 120000 ms track with
                    // a max of 100 gives 25.
                    int mProgress = (int) (((mLastProgress * 1.0f) / mPlayer.getDuration()) * seekBar.getMax());
                    seekBar.setProgress(mProgress);
                    updateProgressTextWithDuration(mLastProgress);
                    mLastProgress = 0;
                }
                loadImage(dailyAudio);
                // initOkDownload runs here so instance is set before getTask and so listeners
                // follow the newly selected item.
                initOkDownload();
                String taskKey = taskKey();
                File file = new File(Dedao_Config.AUDIO_PAHT + taskKey);
                boolean currentTaskKey = DBFloweHelper.queryAll(taskKey);
                boolean downloaded = false;

                DownloadTask task = instance.getTask(taskKey);
                if (task != null) {
                    if (task.progress.status == Progress.FINISH) {
                        downloaded = true;
                    }
                    if (task.progress.status == Progress.LOADING) {

                    }
                }
                // Shows downloaded only when the database record or the finished task agrees, the
                // file exists, and its length matches file_size or file_size is 0.
                if ((currentTaskKey || downloaded) && file.exists()
                        && (dailyAudio.getFile_size() == file.length() || dailyAudio.getFile_size() == 0)) {
                    downloadTextView.setText("已下载");
                    downloadImageView.setBackgroundResource(R.drawable.download_finish);
                } else {
                    downloadTextView.setText("下载");
                    downloadImageView.setBackgroundResource(R.drawable.download_default);
                }
            }
        });


    }

    /**
     * Builds the download key and file name from a fixed prefix, the resource id and the media
     * suffix; id 42 with an .mp3 URL gives "jjld42.mp3". registerOrStartDownload repeats this rule
     * and the two must match.
     */
    public String taskKey() {
        String suffix = mDailyAudios.get(currentPosition).getAudio_file_url().endsWith(".mp3") ? ".mp3" : ".mp4";
        String taskKey = "jjld" + mDailyAudios.get(currentPosition).getResource_id() + suffix;
        return taskKey;
    }


    /**
     * Compares the song's stored duration with the Player's in whole seconds; 180400 ms against
     * 181900 ms gives 180 and 181, so event 3 with 181900 is sent and eh uploads the new length.
     */
    private void updateDuration() {
        isUpdated = true;
        int duration = mPlayer.getDuration();
        int dd = 0;
        if (mPlayer.getPlayingSong() != null) {
            dd = mPlayer.getPlayingSong().getDuration();
        }
        if (dd / 1000 != duration / 1000) {
            EventBean eb = new EventBean();
            eb.setNum(duration);
            eb.setNum2(1);
            EventUtil.ins().sendMsg(1, 3, eb);
        }
    }

    /**
     * Builds mPlayList from all items in list order and tags it with the column name and id; a
     * missing id becomes "9999".
     */
    private void convertData() {
        mPlayList = new PlayList();
        mPlayList.addSong(DailyAudio.convertData(mDailyAudios), 0);
        mPlayList.setColumnName(name);
        if(id==null)id="";
        if (id.equals("")) {
            id = "9999";
        }
        mPlayList.setColumnId(id);
    }

    @Override
    public Pair<AudioPlayerPresenter, EmptyModel> initPresenterModel() {
        return new Pair<>(new AudioPlayerPresenter(), new EmptyModel());
    }

    /**
     * The dialog reports the chosen value in msg.obj, 0 meaning cancel; this handler only shows a
     * toast for each value and does not change the playback rate.
     */
    @OnClick(R.id.speed_layout)
    public void speedLayout() {
        toast("speed");
        if (speedDlg == null) {
            speedDlg = new SpeedDlg(this, new SpeedDlg.OnTickListener() {
                @Override
                public void onClick(Message msg) {
                    switch ((int) msg.obj) {
                        case 0:
                            toast("cancel");
                            break;
                        case 75:
                            toast("75");
                            break;
                        case 100:
                            toast("100");
                            break;
                        case 125:
                            toast("125");
                            break;
                        case 150:
                            toast("150");
                            break;
                        case 200:
                            toast("200");
                            break;
                        case 300:
                            toast("300");
                            break;
                    }

                }
            });
        }
        speedDlg.show();
    }

    /**
     * Opens the item's text in a web view, with a URL built from the base API URL and the resource
     * id.
     */
    @OnClick(R.id.textImageView)
    public void textText() {
        boolean result = checkPrivilage();
        if (result) {
            RunnableUtils.runWithTryCatch(() -> {
                DailyAudio dailyAudio = mDailyAudios.get(currentPosition);
                WebViewActivity.startSimpleViewActiivty(this, dailyAudio.getResource_name(), String.format("%sapp/audio/getAudioTextById?id=%d", RestApi.BASE_URL, dailyAudio.getResource_id()), dailyAudio.getImage_url());
            });
        }
    }

    /**
     * Detaches the download listener from the current item's task before the list dialog can
     * change the current item.
     */
    @OnClick(R.id.menuLayout)
    public void playList() {
        if (checkPrivilage()) {
            removeDownloadListener();
            AudioListDialog ald  = new AudioListDialog(this,mDailyAudios,currentPosition,SPUtils.ins().isAudioFromTravel());
            ald.show();
        }
    }

    /**
     * Refuses a second like locally; otherwise it requires login, then plays the heart animation
     * and sends the request.
     */
    @OnClick(R.id.loveImageView)
    public void love() {
        if (checkPrivilage()) {
            DailyAudio dailyAudio = mDailyAudios.get(currentPosition);
            if (dailyAudio == null) {
                toast("数据有错误");
            } else if (dailyAudio.isLike()) {
                toast("已赞过");
            } else {
                UserManager.getInstance().isLogin(mActivity, () -> {
                    hateLoveAnim(animloveImageView);
                    RunnableUtils.runWithTryCatch(() -> requestLike(dailyAudio));
                });
            }
        }
    }

    /**
     * On success the item is marked liked, its count raised by one and the selected heart shown.
     * On a refused response the server text or a retry message is shown. In both cases the label
     * is refreshed from the item's count.
     */
    private void requestLike(DailyAudio dailyAudio) {
        Subscription subscription = RestApi.getNewInstance().getApiService().likeResourceNew(0, UserManager.getToken(), dailyAudio.getResource_id())
                .compose(RxSchedulers.newThread_main())
                .subscribe(responseWrap -> {
                    if (responseWrap.getOk()) {
                        dailyAudio.setLike(true);
                        dailyAudio.setLike_count(dailyAudio.getLike_count() + 1);
                        toast( "点赞成功");
                        loveImageView.setImageResource(R.drawable.like_selected);
                    } else {
                        String des = responseWrap.getDes();
                        if (TextUtils.isEmpty(des)) {
                            des = "请稍后重试";
                        }
                        toast(des);
                    }
                    loveTextView.setText(String.valueOf(dailyAudio.getLike_count()));

                }, throwable -> toast("稍后再试"));
        mCompositeSubscription.add(subscription);
    }

    /**
     * Travel lists add a download rule on top of checkPrivilage: identity 0 without a purchase is
     * refused even for free items. For example isFree 1, identity 0, isbuy 0 passes checkPrivilage
     * but gets the dialog here.
     */
    @OnClick(R.id.downloadImageView)
    public void download() {
        if (checkPrivilage()) {
            if (fromTravel) {
                if (App.user_identity == 0 && userType.getIsbuy() == 0) {
                    showDialog("您还不是会员，VIP会员可下载音频哦！");
                } else {
                    UserManager.getInstance().isLogin(this, () -> {
                                //下载
                                //初始化权限
                                boolean isInitStorage = PermissionUtils.initPhonePermission(AudioPlayerActivity.this);
                                if (!isInitStorage) {
                                    for (String permission : PermissionUtils.permissionGroup) {
                                        boolean show = ActivityCompat.shouldShowRequestPermissionRationale(AudioPlayerActivity.this, permission);
                                        if (!show) {
                                            PermissionUtils.goPermissionSetting(AudioPlayerActivity.this);
                                            break;
                                        }
                                    }
                                } else {
                                    RunnableUtils.runWithTryCatch(() -> {
                                        registerOrStartDownload();
                                    });
                                }
                            }
                    );
                }
            } else {
                UserManager.getInstance().isLogin(this, () -> {
                            //下载
                            //初始化权限
                            boolean isInitStorage = PermissionUtils.initPhonePermission(AudioPlayerActivity.this);
                            if (!isInitStorage) {
                                for (String permission : PermissionUtils.permissionGroup) {
                                    boolean show = ActivityCompat.shouldShowRequestPermissionRationale(AudioPlayerActivity.this, permission);
                                    if (!show) {
                                        PermissionUtils.goPermissionSetting(AudioPlayerActivity.this);
                                        break;
                                    }
                                }
                            } else {
                                RunnableUtils.runWithTryCatch(() -> {
                                    registerOrStartDownload();
                                });
                            }
                        }
                );
            }
        }
    }

    /**
     * Reuses an existing task by attaching the listener; otherwise it stores the "start_download"
     * flag and creates a new task under the same key that taskKey produces.
     */
    private void registerOrStartDownload() {
        DailyAudio dailyAudio = mDailyAudios.get(currentPosition);
        String suffix = dailyAudio.getAudio_file_url().endsWith(".mp3") ? ".mp3" : ".mp4";
        String taskKey = "jjld" + dailyAudio.getResource_id() + suffix;
        String audio_file_url = dailyAudio.getAudio_file_url();
        DownloadTask downTask = instance.getTask(taskKey);
        if (downTask != null) {
            downTask.register(mDownloadListener);
        } else {
            SPUtils.ins().saveBooleanData("start_download", true);
            SPUtils.ins().commit();
            startDownload(taskKey, audio_file_url, dailyAudio);
        }
    }

    /**
     * Only a URL accepted by UrlUtil is downloaded. The file is named by the task key, extra1
     * carries the display record that onFinish passes to DBFloweHelper, and extra2 carries the
     * item as JSON. save() runs before start so the record exists for later restore.
     */
    private void startDownload(String taskKey, String audio_file_url, DailyAudio dailyAudio) {
        if (UrlUtil.checkUrlValid(audio_file_url)) {
            GetRequest<File> request = OkGo.<File>get(dailyAudio.getAudio_file_url())
                    .headers("aaa", "111")
                    .params("bbb", "222");
            FileNameBean fnb = new FileNameBean();
            fnb.setFileName(dailyAudio.getResource_name());
            fnb.setChecked(false);
            fnb.setVisible(false);
            fnb.setTagType(2);
            OkDownload.request(taskKey, request)
                    .fileName(taskKey)
                    .extra1(fnb)//下载显示的名称
                    .extra2(JsonUtils.toJson(dailyAudio))//实体类，json形式
                    .save()
                    .register(mDownloadListener)
                    .start();
        }
    }

    /**
     * Set in initOkDownload; updateDownloadStatus and registerOrStartDownload read it.
     */
    private OkDownload instance;
    /**
     * One listener is shared by every task this screen watches, so its callbacks always write to
     * the current item's label.
     */
    private DownloadListener mDownloadListener = new DownloadListener(AudioPlayerActivity.this) {
        @Override
        public void onStart(Progress progress) {
            CLog.e("AudioPlayerActivity", "onStart: ,progress:" + progress.status);

        }

        @Override
        public void onProgress(Progress progress) {
            // The percentage is written first, for example fraction 0.37 shows "37%", and is then
            // replaced by a status label depending on progress.status.
            downloadTextView.setText((int) (progress.fraction * 100) + "%");
            CLog.e("AudioPlayerActivity", "onProgress:name[" + progress.tag + "]" + " fraction:" + progress.fraction + " " + progress.status);
            int status = progress.status;
            if (status == Progress.PAUSE) {
                downloadTextView.setText("下载");
            } else {
                if (status != 5) {
                    downloadTextView.setText("下载中");
                }
            }
        }

        @Override
        public void onError(Progress progress) {
            downloadTextView.setText("下载");
            toast("下载失败");
            CLog.e("AudioPlayerActivity", "onError: ,progress:" + progress.status);
        }

        // Marks the item downloaded, detaches the listener and updates the stored record from the
        // extra1 object set in startDownload.
        @Override
        public void onFinish(File file, Progress progress) {
            CLog.e("AudioPlayerActivity", "onFinish: ,progress:" + progress.status);
            CLog.e("name[" + progress.tag + "]" + "status[" + progress.status + "]");
            toast("下载完成");
            CLog.e("AudioPlayerActivity", "onFinish" + progress.extra1);
            downloadTextView.setText("已下载");
            downloadImageView.setBackgroundResource(R.drawable.download_finish);
            removeDownloadListener();
            DBFloweHelper.updateFlow((FileNameBean) progress.extra1);

        }

        @Override
        public void onRemove(Progress progress) {
            updateDownloadStatus();
            downloadTextView.setText("下载");
        }
    };

    /**
     * Login is checked before the privilege check. getPushId fills the share URL through an
     * asynchronous callback, and a playing video is paused by reusing the play toggle.
     */
    @OnClick(R.id.share_btn)
    public void share() {
        if(!UserManager.isLogin()){
            toast("请先登录！");
            return;
        }
        boolean result = checkPrivilage();
        if (result) {
            getPushId();
            DailyAudio currentAudio = mDailyAudios.get(currentPosition);
            shareMsg = new ShareMsg();
            shareMsg.desc = currentAudio.getResource_content();
            shareMsg.title = currentAudio.getResource_name();
            shareMsg.img_url = currentAudio.getImage_url();
            CShareDialog csd = new CShareDialog(this);
            csd.setShareInfo(shareMsg);
            csd.show();
            if (videoPlayer.isPlaying()){
                onPlayToggleAction(playAudio);
            }
        }
    }

    private ShareMsg shareMsg;
    private ShareMsg shareInfo;

    /**
     * Default share text and image; getPushId overwrites title, description and image before each
     * share.
     */
    private void initShareInfo() {
        shareInfo = new ShareMsg();
        shareInfo.desc = "描述";
        shareInfo.title = "标题";
        shareInfo.img_url = "http://img.example/series/20187/GTfhAabb2M.png";
        shareInfo.url = "http://www.baidu.com";
    }

    protected ShareHelper mShare;

    String pushid = "0";
    private boolean formTitle;
    boolean fromTravel;

    /**
     * 获取推送id
     */
    private String getPushId() {
        final DailyAudio dailyAudio = mDailyAudios.get(currentPosition);
        final Song song = Player.getInstance().getPlayList().getCurrentSong();
        shareInfo.img_url = "".equals(dailyAudio.getImage_url()) ? "http://img.example/series/20187/GTfhAabb2M.png" : dailyAudio.getImage_url();
        shareInfo.title = StringUtils.safe(dailyAudio.getResource_name());
        shareInfo.desc = StringUtils.safe(dailyAudio.getResource_content() == null ? getString(R.string.item_title) : dailyAudio.getResource_content().equals("") ? getString(R.string.item_title) : dailyAudio.getResource_content());
        final String userId = UserManager.isLogin() ? UserManager.getInstance().getUserInfo().getUser_id() : "";
        ApiUtil.getPushId("0",
                dailyAudio.getResource_id() + "",
                UserManager.getInstance().getUserInfo().getUser_id(),
                "AVPlayer",
                DeviceUtils.getIMEI(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        shareMsg.url = String.format("%sapp/audioDetail?ID=%d", RestApi.BASE_URL, song.getId()) + "&unid=" + song.getId() + userId + "&user_id=" + userId + "&push_id=" + pushid + "&version=1.0.2";

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Gson hs = new Gson();
                        PushInfo info = hs.fromJson(response, PushInfo.class);
                        // A response without data takes the onError path, which builds a plain URL
                        // with the previous pushid, initially "0".
                        if (info == null || info.getData() == null) {
                            onError(null, null, id);
                            return;
                        }
                        pushid = info.getData().getPush_id();
                        // Resource id and user id are passed through SunWuKongEncryptionUtil
                        // before going into the share URL; userId must be numeric for parseInt.
                        shareMsg.url = RestApi.SHARE_BASE_URL + "ID=" + SunWuKongEncryptionUtil.Encryption(72, dailyAudio.getResource_id()) +
                                "&user_id=" + SunWuKongEncryptionUtil.Encryption(72, Integer.parseInt(userId)) + "&push_id=" + pushid + "&version=1.0.2";
                    }
                });
        return pushid;
    }

    /**
     * Opens the sleep timer dialog; tCallback shows the remaining time and pauses audio when it
     * ends.
     */
    @OnClick(R.id.count_down_timer)
    public void countdown() {
        if (checkPrivilage()) {
            if (mCountDownTimerDlg == null) {
                mCountDownTimerDlg = new CountDownTimerDlg(this);
            }
            mCountDownTimerDlg.show();
        }
    }

    /**
     * Always starts from position 0 and marks the toggle as playing; jumping to another position
     * goes through event 2.
     */
    private void playVideo(String url) {
        videoPlayBtn.setVisibility(View.GONE);
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setAutoHideController(false);
        Uri uri = Uri.parse(url);
        videoPlayer.loadAndPlay(uri, 0);
        updatePlayToggle(true);
    }

    @OnClick(R.id.videoPlayButton)
    public void videoPlay() {
        if (checkPrivilage()) {
            playMp4(url);
        }
    }

    /**
     * Passes the current video position so the fullscreen activity can resume where the embedded
     * player was.
     */
    @OnClick(R.id.video_player_item)
    public void showAndHideBar() {
        if (checkPrivilage()) {
            VideoPlayerActivity.start(this, url, videoPlayer.getCurrentVideoPosition(), mDailyAudios.get(currentPosition).getResource_name());
        }
    }

    /**
     * Binds the Player singleton and syncs the screen with it. When playback is allowed and the
     * Player has progress, the display is restored one second back; progress 61000 of 120000 ms
     * shows 60000 ms and seek value 50 with a max of 100.
     */
    private void initAudioPlayer() {
        mPlayer = Player.getInstance();
        if (mPlayer != null) {
            onPlaybackServiceBound();
            if (mPlayList != null) {
                mPlayList.setPlayingIndex(currentPosition);
            }
            if (mPlayer.isPlaying()) {
                onSongUpdated(mPlayer.getPlayingSong());
            }
            if (checkPrivilageWithoutDialog() && mPlayer.getProgress() > 0 && mPlayer.getDuration() >= mPlayer.getProgress()) {
                updateProgressTextWithDuration(mPlayer.getProgress() - 1000);
                int progress = (int) (seekBar.getMax() * (((float) (mPlayer.getProgress() - 1000) / mPlayer.getDuration())));
                seekBar.setProgress(progress);
            }

        } else {
            CLog.e("czj", "initAudioPlayer   player is null by Player.getInstance");
        }
    }

    /**
     * Closing hides the player, shows the video play button again and forces portrait. The
     * page-type switch flips the requested orientation, and onConfigurationChanged then resizes
     * the view.
     */
    SuperVideoPlayer.VideoPlayCallbackImpl mVideoPlayCallback = new SuperVideoPlayer.VideoPlayCallbackImpl() {
        @Override
        public void onCloseVideo() {
            videoPlayer.close();
            videoPlayBtn.setVisibility(View.VISIBLE);
            videoPlayer.setVisibility(View.GONE);
            resetPageToPortrait();
        }

        @Override
        public void onSwitchPageType() {
            if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                videoPlayer.setPageType(MediaController.PageType.SHRINK);
            } else {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                videoPlayer.setPageType(MediaController.PageType.EXPAND);
            }

        }

        @Override
        public void onPlayFinish() {

        }
    };

    /**
     * Audio poller: while playing it shows the duration, triggers the one-time duration and
     * file-size checks, and maps progress to seek units. For example 45000 of 180000 ms with a max
     * of 100 gives 25. It only reschedules itself while the value is in range and music is
     * playing, so a pause ends the loop until onPlayStatusChanged posts it again.
     */
    private Runnable mProgressCallback = new Runnable() {
        @Override
        public void run() {
            if (!isDestroyed() && mPlayer != null) {
                if (mPlayer.isPlaying()) {
                    int audioDuration = mPlayer.getDuration();

                    int fileSize = mDailyAudios.get(currentPosition).getFile_size();
                    if (totalTextView != null) {
                        totalTextView.setText(TimeUtils.formatDuration(audioDuration));
                    }
                    if (!isUpdated) {
                        updateDuration();
                    }
                    /**
                     * 为了修复sp没有大小的情况
                     */
                    if (fuFileSize && fileSize == 0) {
                        EventBean eb = new EventBean();
                        EventUtil.ins().sendMsg(1, 4, eb);
                    }

                    int progress = (int) (seekBar.getMax() * ((float) mPlayer.getProgress() / audioDuration));

                    updateProgressTextWithDuration(mPlayer.getProgress());


                    if (progress >= 0 && progress <= seekBar.getMax()) {
                        seekBar.setEnabled(true);
                        if (Build.VERSION.SDK_INT >= 24) {
                            seekBar.setProgress(progress);
                        } else {
                            seekBar.setProgress(progress);
                        }
                        mHandler.postDelayed(this, UPDATE_PROGRESS_INTERVAL);
                    }
                    if (playRotateLoading != null && playRotateLoading.isStart())
                        playRotateLoading.stop();

                }
            }
        }
    };

    /**
     * Video poller: it updates time texts and the seek bar and reschedules only while progress is
     * below the max, so reaching the end stops it. While the stored duration in seconds differs
     * from the video's, event 3 is sent on each tick; for example "120" against 121500 ms, which
     * is 121 s.
     */
    private Runnable mVideoProgressCallback = new Runnable() {
        @Override
        public void run() {
            if (!isDestroyed() && videoPlayer != null) {
                String videoDuration = mDailyAudios.get(currentPosition).getResource_enclosure();
                int fileSize = mDailyAudios.get(currentPosition).getFile_size();
                String audioUrl = mDailyAudios.get(currentPosition).getAudio_file_url();
                EventBean eb = new EventBean();
                int progress = (int) (seekBar.getMax() * ((float) videoPlayer.getCurrentVideoPosition() / videoPlayer.getVideoDuration()));
                boolean isLoad = false;
                updateProgressTextWithDuration(videoPlayer.getCurrentVideoPosition());
                totalTextView.setText(TimeUtils.formatDuration(videoPlayer.getVideoDuration()));
                if (progress >= 0 && progress < seekBar.getMax()) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        seekBar.setProgress(progress);
                    } else {
                        seekBar.setProgress(progress);
                    }
                    videoHandler.postDelayed(this, 1000);
                }
                seekBar.setEnabled(true);
                if (playRotateLoading != null && playRotateLoading.isStart())
                    playRotateLoading.stop();
                //更新时长
                if (videoDuration != null) {
                    if (Integer.parseInt(videoDuration) != videoPlayer.getVideoDuration() / 1000 && !isLoad) {
                        eb.setObj(audioUrl);
                        eb.setNum(videoPlayer.getVideoDuration());
                        EventUtil.ins().sendMsg(1, 3, eb);
                    }
                } else {
                    //如果没有时长的话，先更新一个再说
                    eb.setObj(audioUrl);
                    eb.setNum(videoPlayer.getVideoDuration());
                    EventUtil.ins().sendMsg(1, 3, eb);
                }
                if (fuFileSize && fileSize == 0)
                    EventUtil.ins().sendMsg(1, 4, eb);
            }
        }
    };


    /**
     * Inserts the current item only when no row with its resource_id exists, so repeated calls do
     * not duplicate it.
     */
    public void saveDatatoDB() {

        List<DailyAudio> persons = new Select()
                .from(DailyAudio.class)
                .where(DailyAudio_Table.resource_id.eq(mDailyAudios.get(currentPosition).getResource_id()))
                .queryList();

        if (persons.size() == 0) {
            DailyAudio dailyAudio = mDailyAudios.get(currentPosition);
            dailyAudio.save();
        }
    }

    /**
     * Ignored while video plays. It syncs currentPosition from the Player's list and starts or
     * stops the audio poller to match the new state.
     */
    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        if (!isPlayMp4) {
            updatePlayToggle(isPlaying);
            currentPosition = mPlayList.getPlayingIndex();
            if (currentPosition == mDailyAudios.size() - 1) {
            }

            if (isPlaying) {
                mHandler.removeCallbacks(mProgressCallback);
                mHandler.post(mProgressCallback);
            } else {
                mHandler.removeCallbacks(mProgressCallback);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result from the list screen with Activity.RESULT_OK (-1) carries the chosen index,
        // which is played as audio or video like in onSongUpdated before the info refresh.
        if (requestCode == 10001) {
            if (resultCode == -1) {
                currentPosition = data.getIntExtra("position", 0);
                if (mDailyAudios != null && (mDailyAudios.get(currentPosition).getAudio_file_url() == null
                        || "".equals(mDailyAudios.get(currentPosition).getAudio_file_url()))) {
                    toast("数据异常...");
                } else {
                    if (mDailyAudios.get(currentPosition).getAudio_file_url().endsWith(".mp3")) {
                        frameVideo.setVisibility(View.GONE);
                        audioLinear.setVisibility(View.VISIBLE);
                        isPlayMp4 = false;
                        playSong(mPlayList, currentPosition);
                        if (videoHandler != null) {
                            videoHandler.removeCallbacks(mVideoProgressCallback);
                        }
                        if (videoPlayer != null && videoPlayer.isPlaying()) {
                            videoPlayer.pausePlay(false);
                        }
                    } else {
                        playMp4(mDailyAudios.get(currentPosition).getAudio_file_url());
                    }
                }
                updateCurrentInfo();
            }
        }
    }

    @Override
    protected void onDestroy() {
        removeDownloadListener();
        super.onDestroy();
    }

    /**
     * Registers the timer and player callbacks and restarts whichever poller matches what is
     * playing; onStop undoes each of these steps.
     */
    @Override
    protected void onStart() {
        super.onStart();
        TimerCounter.getInstance().addTimeerCountCallback(tCallback);
        if (mPlayer != null && mPlayer.isPlaying()) {
            mHandler.removeCallbacks(mProgressCallback);
            mHandler.post(mProgressCallback);
        }
        if (mPlayer != null) {
            mPlayer.registerCallback(this);
            mPlayer.registerAudioPlayerCallback(this);
        }
        if (videoPlayer != null && videoPlayer.isPlaying()) {
            videoHandler.removeCallbacks(mVideoProgressCallback);
            videoHandler.post(mVideoProgressCallback);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        TimerCounter.getInstance().removeTimerCountCallback();
        if (mPlayer != null) {
            mPlayer.unregisterCallback(this);
            mPlayer.unRegisterAudioPlayerCallback();
        }
        mHandler.removeCallbacks(mProgressCallback);
        videoHandler.removeCallbacks(mVideoProgressCallback);
    }

    private void updateProgressTextWithDuration(int progress) {
        if (progressTextView != null) {
            progressTextView.setText(TimeUtils.formatDuration(progress));
        }
    }

    /**
     * Converts a seek value into milliseconds; 40 of a max of 100 on a 200000 ms song shows 80000
     * ms.
     */
    private void updateProgressTextWithProgress(int progress) {
        int targetDuration = getDuration(progress);
        if (progressTextView != null) {
            progressTextView.setText(TimeUtils.formatDuration(targetDuration));
        }
    }

    private int getDuration(int progress) {
        if (seekBar == null) {
            return 0;
        }
        return (int) (getCurrentSongDuration() * ((float) progress / seekBar.getMax()));
    }

    private void seekTo(int duration) {
        mPlayer.seekTo(duration);
    }

    /**
     * Prefers the song's stored duration when it is positive and otherwise uses the Player's
     * reported duration.
     */
    private int getCurrentSongDuration() {
        Song currentSong = mPlayer.getPlayingSong();
        int duration = mPlayer.getDuration();
        if (currentSong != null) {
            if (currentSong.getDuration() > 0) {
                duration = currentSong.getDuration();
            } else {
                duration = mPlayer.getDuration();
            }
        }
        return duration;
    }

    private void updateVideoProgressTextWithProgress(int progress) {
        if (progressTextView != null) {
            progressTextView.setText(
                    TimeUtils.formatDuration(
                            (int) ((float) progress / videoPlayer.getVideoDuration()) * seekBar.getMax())
            );
        }
    }

    @Override
    public void onSwitchLast(@Nullable Song last) {
        onSongUpdated(last);
    }

    @Override
    public void onSwitchNext(@Nullable Song next) {
        onSongUpdated(next);
    }

    /**
     * After a track ends the Player's playing index becomes the new current position before the
     * screen refreshes.
     */
    @Override
    public void onComplete(@Nullable Song next) {
        onSongUpdated(next);
        currentPosition = mPlayList.getPlayingIndex();
        updateCurrentInfo();
    }

    /**
     * Starts or stops the spinner, and stores the item in the database on every prepare event.
     */
    @Override
    public void onPrepare(boolean isPrepare) {
        if (playRotateLoading != null) {
            if (isPrepare) {
                playRotateLoading.start();
            } else {
                playRotateLoading.stop();
            }
            saveDatatoDB();
        }
    }

    /**
     * Writes the buffering percent straight into the secondary progress, and only when playback is
     * allowed without the downloads exception.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        if (checkPrivilageWithoutDialog()) {
            RunnableUtils.runWithTryCatch(() -> {
                seekBar.setSecondaryProgress(percent);
            });
        }
    }

    /**
     * Messages sent to id 1. Code 2 jumps the video to arg1 milliseconds and resumes it. Code 3
     * uploads a duration given in milliseconds. Code 4 uploads the file size once and clears
     * fuFileSize.
     */
    EventHandler eh = new EventHandler() {

        @Override
        public void handlerMsg(int what, int arg1, int arg2, Object obj, Bundle bundle) {
            switch (what) {
                case 2: {
                    // 跳到指定位置继续播放视频
                    progressTextView.setText(TimeUtils.formatDuration(arg1));
                    videoPlayBtn.setVisibility(View.GONE);
                    videoPlayer.setVisibility(View.VISIBLE);
                    videoPlayer.seekToPos(arg1);
                    videoPlayer.goOnPlay();
                    updatePlayToggle(true);
                    videoHandler.post(mVideoProgressCallback);
                    break;
                }
                case 3: {
                    // The duration is sent in seconds, so 185000 ms goes up as 185; values of -1
                    // or 0 are skipped.
                    mp4Duration = arg1;
                    //获取到了时长，上传到服务器
                    if (mp4Duration != -1 && mp4Duration != 0) {
                        DailyAudio da = mDailyAudios.get(currentPosition);
                        //上传时长
                        if (!"Xiaomi".equals(Build.BRAND)) {
                            ApiUtil.postAudioTime(da.getResource_id(), mp4Duration / 1000, new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    Log.e("upLoadFileDuration", "upLoadFileDuaration error id:" + id);
                                }

                                @Override
                                public void onResponse(String response, int id) {
                                    try {
                                        // The fields are read only to check the response shape; a
                                        // missing field lands in the JSONException branch and is
                                        // logged.
                                        JSONObject jo = new JSONObject(response);
                                        jo.getString("resoucer_id");
                                        jo.getString("resource_enclosure");
                                        jo.getString("data");
                                        CLog.d("ccc", "response:" + response);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        }

                    }

                    break;
                }
                case 4: {
                    fuFileSize = false;
                    DailyAudio da = mDailyAudios.get(currentPosition);
                    //上传大小
                    ApiUtil.postAudioFileSize(da.getResource_id(), da.getAudio_file_url(), new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            CLog.d("ccc", "update file size error");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            CLog.d("ccc", "response:" + response);
                        }
                    });
                    break;
                }
                default:
                    Log.e(TAG, "onResponse: default");
                    break;
            }

        }

    };

    /**
     * Fades the view out over 600 ms while moving it up by 100 pixels, then resets alpha to 1 at
     * the end.
     */
    private void hateLoveAnim(final View targetView) {
        targetView.setVisibility(View.VISIBLE);
        final AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(targetView, "alpha", 1f, 0f);
        ObjectAnimator translationAnimator = ObjectAnimator.ofFloat(targetView, "translationY", 0f, -100f);
        animatorSet.setDuration(600);
        animatorSet.play(alphaAnimator).with(translationAnimator);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                targetView.setAlpha(1f);
                animatorSet.setupStartValues();

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // A user drag on audio shows the time the thumb points to, using getDuration, before the
        // seek is applied on release.
        if (fromUser && !isPlayMp4) {
            updateProgressTextWithProgress(progress);
        } else if (fromUser && isPlayMp4) {
            updateProgressTextWithDuration(progress);
        }
    }

    /**
     * Polling stops during a drag so the runnable does not move the thumb under the user's finger.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (!isPlayMp4)
            mHandler.removeCallbacks(mProgressCallback);
        else
            videoHandler.removeCallbacks(mVideoProgressCallback);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!isPlayMp4) {
            seekTo(getDuration(seekBar.getProgress()));
            if (mPlayer.isPlaying()) {
                mHandler.post(mProgressCallback);
            }
        } else {
            // Maps the seek value to milliseconds; 30 of a max of 100 on a 200000 ms video seeks
            // to 60000.
            videoPlayer.seekToPos(seekBar.getProgress() * videoPlayer.getVideoDuration() / seekBar.getMax());
            if (videoPlayer.isPlaying()) {
                videoHandler.removeCallbacks(mVideoProgressCallback);
                videoHandler.post(mVideoProgressCallback);
            }
        }
    }

    /**
     * Detaches listeners by tag from every task whose URL matches the current item; when instance
     * has not been set yet, it does nothing.
     */
    private void removeDownloadListener() {
        if (instance != null) {
            Map<String, DownloadTask> taskMap = instance.getTaskMap();
            DailyAudio currentAudio = mDailyAudios.get(currentPosition);
            for (DownloadTask task : taskMap.values()) {
                if (task.progress.url.equals(currentAudio.getAudio_file_url())) {
                    task.unRegister(task.progress.tag);
                }

            }
        }
    }

    /**
     * remainTime is formatted with formatDuration2 and highlighted while the sleep timer runs.
     */
    private TimerCounter.TimerCountCallback tCallback = new TimerCounter.TimerCountCallback() {
        @Override
        public void counterProgress(long remainTime) {
            if (countDownTimer != null) {
                countDownTimer.setText(TimeUtils.formatDuration2((int) remainTime));
                countDownTimer.setTextColor(getResources().getColor(R.color.colorTabSelected));
            }
            if (timer != null) {
                timer.setImageResource(R.drawable.time_selected);
            }
        }

        // When the timer ends only the audio Player is paused, and the timer label and icon return
        // to their idle look.
        @Override
        public void countFinish() {
            if(mPlayer!=null){
                if(mPlayer.isPlaying()){
                    mPlayer.pause();
                }
            }
            if (countDownTimer != null) {
                countDownTimer.setText("定时");
                countDownTimer.setTextColor(Color.parseColor("#ff999999"));
            }
            if (timer != null) {
                timer.setImageResource(R.drawable.time_default);
            }
        }

        @Override
        public void countCancel() {
            if (countDownTimer != null) {

                countDownTimer.setText("定时");
                countDownTimer.setTextColor(Color.parseColor("#ff999999"));
            }
            if (timer != null) {
                timer.setImageResource(R.drawable.time_default);
            }
        }
    };

    /**
     * Landscape makes the window fullscreen and stretches the video to the screen size in pixels.
     * Portrait clears the fullscreen flags and sets the video to screen width by 200 dp.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (videoPlayer != null) {
            if (this.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_LANDSCAPE) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().getDecorView().invalidate();
                float width = DensityUtil.getWidthInPx(this);
                float height = DensityUtil.getHeightInPx(this);
                videoPlayer.getLayoutParams().height = (int) height;
                videoPlayer.getLayoutParams().width = (int) width;

            } else if (this.getResources().getConfiguration().orientation
                    == Configuration.ORIENTATION_PORTRAIT) {
                WindowManager.LayoutParams attrs = getWindow().getAttributes();
                attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
                getWindow().setAttributes(attrs);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                float width = DensityUtil.getWidthInPx(this);
                float height = DensityUtil.dip2px(this, 200f);
                videoPlayer.getLayoutParams().height = (int) height;
                videoPlayer.getLayoutParams().width = (int) width;
            }
        }
    }



    /**
     * When a video ends, the next item is requested from the Player, and onSongUpdated then
     * chooses audio or video for it. The last item only shows an end-of-list toast.
     */
    MediaPlayer.OnCompletionListener videoPlayerCompletionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            updatePlayToggle(false);
            mVideoPlayCallback.onPlayFinish();
            if (currentPosition < mDailyAudios.size() - 1) {
                currentPosition++;
                mPlayer.playNext();
                updateCurrentInfo();
            } else {
                toast("已经是最后一首了");
            }
        }
    };

    /**
     * Only acts when landscape was requested, and also shrinks the player's page type so its
     * controller matches portrait.
     */
    private void resetPageToPortrait() {
        if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            videoPlayer.setPageType(MediaController.PageType.SHRINK);
        }
    }

    private class AudioItem {
        public int duration;
        public int width;
        public int posX;

        public int status;
        public int type;
        public View view;
    }


    ArrayList<AudioItem> itemList = new ArrayList<>();



}
