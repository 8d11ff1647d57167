/*
 * Shows the detail page for one audio resource whose id arrives in the launching intent. initView
 * checks the id and the network, then update fetches the detail through RestApi. fillData then
 * builds a header (cover, name, duration, size, download button) and a one-row adapter whose row
 * opens AudioPlayerActivity. The header's download button starts an OkDownload task keyed by the
 * audio id and extension and saves a DownLoadRecord, and mDownloadListener reports the start and
 * finish. topAudioDetail, set in fillData, is read by the download, listener and like code, all of
 * which become reachable only after a successful fetch. onResume and onPause add and remove
 * mCallback on the playback service so the title bar animation follows playback.
 */
package com.dranolor.travel.ui.audio;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.annotation.SupportSwipeBack;
import com.base.util.ImageUtil;
import com.base.util.JsonUtils;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DownLoadRecord;
import com.dranolor.travel.data.pojo.FileNameBean;
import com.dranolor.travel.data.pojo.ResourceInfoBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.TopAudioDetail;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.PlaybackService;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.view.HomeAudioItemPopoShow;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.PermissionUtils;
import com.dranolor.travel.util.TimeHelper;
import com.dranolor.travel.util.UrlUtil;
import com.dranolor.travel.util.UserManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.File;
import java.util.ArrayList;

import rx.Subscription;
import rx.functions.Action1;

@SupportSwipeBack
public class DetailAudioActivity extends TopBaseActivity {
    /**
     * Intent extra key that carries the resource id from startDetailAudioActivity to initView.
     */
    private static final String AUDIO_RES_ID = "audio_res_id";
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.audioDetailListView)
    ListView audioDetailListView;
    /**
     * Taken from the inflated header in fillData; null until then.
     */
    ImageView bookCover;
    ErrorViewManager errorViewManager;
    /**
     * Id read from the intent in initView. dianzan parses it with Integer.valueOf, so it must be
     * numeric there.
     */
    String resId;
    /**
     * Last fetched detail, null until fillData runs; read by the download code, the listener's
     * onFinish and dianzan.
     */
    TopAudioDetail topAudioDetail;
    /**
     * Set asynchronously in onResume; onPause checks it for null because the service may not have
     * been delivered yet.
     */
    private PlaybackService mPlaybackService;
    private static String TAG = DetailAudioActivity.class.getSimpleName();


    /**
     * Launches only for a non-empty id; null or "" does nothing. The extra is added in the
     * initializer block of an anonymous Intent subclass.
     */
    public static void startDetailAudioActivity(Context context, String res_id) {
        if (!TextUtils.isEmpty(res_id)) {
            context.startActivity(new Intent(context, DetailAudioActivity.class) {{
                putExtra(AUDIO_RES_ID, res_id);
            }});
        }

    }


    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_audio_detail_layout;
    }


    @Override
    public void initView() {
        // Hides the share, badge and buy controls until data loads; fillData shows the share
        // button again.
        titleBar.shareButton.setVisibility(View.GONE);
        titleBar.badgeView.setVisibility(View.GONE);
        titleBar.buyContain.setVisibility(View.GONE);
        titleBar.stopGif(1);
        // The error view covers the list, and tapping it retries update.
        errorViewManager = new ErrorViewManager(this, audioDetailListView, new ErrorViewManager.ErrorViewClickListener() {
            @Override
            public void errorViewClick() {
                update();
            }
        });
        resId = getIntent().getStringExtra(AUDIO_RES_ID);
        if (TextUtils.isEmpty(resId)) {
            toast("资源已被删除或者下架或者不存在");
            finish();
        }
        // When offline at start the error view is shown, and its click path is the only retry.
        if (NetWorkUtil.isNetConnected(this)) {
            update();
        } else {
            errorViewManager.showNetWorkErrorView();
        }
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    /**
     * Checks the network again because the error view's retry also calls this. It shows the
     * progress dialog, runs the request through RxSchedulers.io_main and keeps the subscription in
     * mCompositeSubscription. Both callbacks dismiss the dialog.
     */
    private void update() {
        if (NetWorkUtil.isNetConnected(this)) {
            showPDialog();
            Subscription sub = RestApi.getNewInstance().getApiService().getNewAudioDetailById(String.valueOf(resId))
                    .compose(RxSchedulers.<ResponseWrap<TopAudioDetail>>io_main())
                    .subscribe(new Action1<ResponseWrap<TopAudioDetail>>() {
                        @Override
                        public void call(ResponseWrap<TopAudioDetail> audioDetailResponseWrap) {
                            dismissPDialog();
                            errorViewManager.dismissErrorView();
                            // A response that is not ok clears the dialog and error view but
                            // leaves the list unfilled.
                            if (audioDetailResponseWrap.getOk()) {
                                fillData(audioDetailResponseWrap.data);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            dismissPDialog();
                            errorViewManager.showNetWorkErrorView();
                        }
                    });
            mCompositeSubscription.add(sub);
        } else {
            errorViewManager.showNetWorkErrorView();
        }
    }

    /**
     * Stores the detail, then builds the header and the one-row adapter from its resource info and
     * audio detail. The closures below capture resourceInfo, audioDetail and data, so clicks use
     * the values from this fetch.
     */
    private void fillData(TopAudioDetail data) {
        topAudioDetail = data;
        final ResourceInfoBean resourceInfo = data.getResourceInfo();
        final TopAudioDetail.AudioDetailBean audioDetail = data.getAudioDetail();
        titleBar.shareButton.setVisibility(View.VISIBLE);
        titleBar.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        String headTitle;
        // A null or empty resource_content falls back to the item_title string.
        if (null == resourceInfo.getResource_content()) {
            headTitle = getString(R.string.item_title);
        } else {
            if (resourceInfo.getResource_content().equals("")) {
                headTitle = getString(R.string.item_title);
            } else {
                headTitle = resourceInfo.getResource_content();
            }
        }
        View headView = View.inflate(DetailAudioActivity.this, R.layout.z_luojilab_player_audio_detail_listviewitem_header_layout, null);
        // Returns early when initPhonePermission reports false (request code 2) or when the detail
        // has no audio part.
        headView.findViewById(R.id.downloadButton).setOnClickListener(v -> {
            if (!PermissionUtils.
                    initPhonePermission(DetailAudioActivity.this, 2)) {
                return;
            }
            if (audioDetail == null) {
                return;
            }
            String audio_file_url = audioDetail.getAudio_file_url();
            String last;
            // The extension depends only on whether the URL contains ".mp3"; anything else counts
            // as ".mp4". Example: id 42 with ".../a.mp3" gives the key "jjld42.mp3". The same key
            // names the task and, in startDownloading, the file.
            if (audio_file_url.contains(".mp3")) {
                last = ".mp3";
            } else {
                last = ".mp4";
            }
            CLog.d("ccc", "last:" + last);
            final String taskKey = "jjld" + audioDetail.getId() + last;

            if (TextUtils.isEmpty(taskKey)) {
                toast("没找到资源文件");
                return;
            }
            OkDownload okDownload = OkDownload.getInstance();
            DownloadTask task = okDownload.getTask(taskKey);

            // An unknown key starts a new download. A known task is reported by status: finished,
            // pending (loading, waiting or paused), or error. Any other status does nothing.
            if (!OkDownload.getInstance().hasTask(taskKey)) {
                startDownloading(taskKey, audio_file_url, audioDetail);
                return;
            }
            if (task.progress.status == Progress.FINISH) {
                toast("已下载");
                return;
            }
            boolean inDownloading = task.progress.status == Progress.LOADING | task.progress.status == Progress.WAITING
                    | task.progress.status == Progress.PAUSE;
            if (inDownloading) {
                toast("下载中");
                return;
            }
            if (task.progress.status == Progress.ERROR) {
                toast("下载出错");
            }
        });
        bookCover = (ImageView) headView.findViewById(R.id.mediaImageView);
        ImageUtil.loadImg(bookCover, resourceInfo.getImage_url());
        TextView nameTextView = (TextView) headView.findViewById(R.id.nameTextView);
        nameTextView.setText(resourceInfo.getResource_name());
        TextView numTextView = (TextView) headView.findViewById(R.id.numTextView);
        numTextView.setText("共1条" + " / ");
        TextView timeTextView = (TextView) headView.findViewById(R.id.timeTextView);
        // resource_enclosure is treated as a duration in seconds: 125 gives "02:05 /". A
        // non-numeric value makes Integer.valueOf throw.
        if (!TextUtils.isEmpty(resourceInfo.getResource_enclosure())) {
            int second = Integer.valueOf(resourceInfo.getResource_enclosure());
            timeTextView.setText(String.format("%02d:%02d /", second / 60, second % 60));
        } else {
            timeTextView.setText("00:00" + " /");
        }
        TextView sizeTextView = (TextView) headView.findViewById(R.id.sizeTextView);
        // Sizes under 1 MiB show in KB, larger ones in MB, both with two decimals: 1536 bytes
        // gives "1.50KB" and 3145728 gives "3.00MB". Zero or negative stays "0MB".
        String size = "0MB";
        if (resourceInfo.getFile_size() > 0) {
            if (resourceInfo.getFile_size() < 1024 * 1024) {
                size = String.format("%.2fKB", ((float) resourceInfo.getFile_size()) / 1024);
            } else {
                size = String.format("%.2fMB", ((float) resourceInfo.getFile_size()) / (1024 * 1024));
            }
        }
        sizeTextView.setText(size);
        // The header is added before setAdapter, the order older ListView versions require.
        audioDetailListView.addHeaderView(headView);
        // Adapter with exactly one row for this resource. Rows are built in getView; getItem and
        // getItemId return fixed values.
        BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return 1;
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
                // Inflates a new row on each call instead of reusing convertView.
                View view = View.inflate(parent.getContext(), R.layout.dedao_y2016_dajun_audiolist_downloadmanager_item_layout, null);
                ViewHolder holder = new ViewHolder(view);
                // The row layout is shared with download lists, so their controls are hidden here.
                holder.downloadCheckButton.setVisibility(View.GONE);
                holder.moreButton.setVisibility(View.GONE);
                holder.downloadedIcon.setVisibility(View.GONE);
                holder.childDownloadStateTextView.setVisibility(View.GONE);

                holder.nameTextView.setText(resourceInfo.getResource_name());

                // Here the duration goes into sizeTextView, formatted by
                // TimeHelper.secondsToString, with "00:00" when empty.
                if (TextUtils.isEmpty(resourceInfo.getResource_enclosure())) {
                    holder.sizeTextView.setText("00:00");
                } else {
                    int seconed = Integer.valueOf(resourceInfo.getResource_enclosure());
                    holder.sizeTextView.setText(TimeHelper.secondsToString(seconed));
                }
                holder.moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The popup gets whether the resource is already liked (like_id != 0).
                        // Choosing item 1 calls dianzan.
                        new HomeAudioItemPopoShow(parent.getContext(), resourceInfo.getLike_id() != 0).show(holder.moreButton
                                , item -> {
                            if (item == 0) {
                            } else if (item == 1) {
                                dianzan();
                            }
                        });
                    }
                });
                // Tapping the row wraps the detail as a one-element DailyAudio list and opens
                // AudioPlayerActivity at index 0. A null conversion or an empty URL shows a toast
                // instead.
                view.setOnClickListener(v -> {
                    ArrayList<DailyAudio> dailyAudios = new ArrayList<>();
                    DailyAudio dailyAudio = DailyAudio.convertDataByAudioDetail(data);
                    dailyAudios.add(dailyAudio);
                    if (dailyAudio == null || TextUtils.isEmpty(dailyAudio.getAudio_file_url())) {
                        toast("该音频资源出错, 请看看别的吧");
                    } else {
                        App.isPlayFreeAudio = false;
                        AudioPlayerActivity.start(mContext, 0, true, false, dailyAudios, "", "");
                    }
                });
                return view;
            }
        };
        audioDetailListView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    private void startDownloading(String taskKey, String audio_file_url, TopAudioDetail.AudioDetailBean audioDetail) {
        // A DownLoadRecord is saved before the URL is validated, so an invalid URL still leaves a
        // record with no task behind it. It holds the item as DailyAudio JSON, as its readers parse it.
        FlowManager.getModelAdapter(DownLoadRecord.class).save(new DownLoadRecord(taskKey, 0, JsonUtils.toJson(DailyAudio.convertDataByAudioDetail(topAudioDetail))));
        // Only URLs accepted by UrlUtil.checkUrlValid get a task. The request carries a fixed
        // header and parameter.
        if (UrlUtil.checkUrlValid(audio_file_url)) {
            GetRequest<File> request = OkGo.<File>get(audio_file_url)//
                    .headers("aaa", "111")//
                    .params("bbb", "222");
            FileNameBean fnb = new FileNameBean();
            fnb.setFileName(audioDetail.getAudio_name());
            fnb.setChecked(false);
            fnb.setVisible(false);
            // fileName uses the task key so the file on disk matches the key checked in the
            // download button handler; extra1 carries the name and list state the download lists
            // read, extra2 the item as JSON.
            OkDownload.request(taskKey, request)//
                    .fileName(taskKey)//
                    .extra1(fnb)//
                    .extra2(JsonUtils.toJson(DailyAudio.convertDataByAudioDetail(topAudioDetail)))//
                    .extra3(fnb.isVisible())//
                    .save()//
                    .register(mDownloadListener)//
                    .start();
        }
    }

    /**
     * Created with this activity as its tag. Only onStart and onFinish act, and onDestroy removes
     * it from every task.
     */
    DownloadListener mDownloadListener = new DownloadListener(this) {

        @Override
        public void onStart(Progress progress) {
            toast("开始下载");
        }


        @Override
        public void onProgress(Progress progress) {
        }

        @Override
        public void onError(Progress progress) {
        }

        @Override
        public void onFinish(File file, Progress progress) {
            // On finish the record for the same tag is saved again, with the converted DailyAudio
            // JSON.
            FlowManager.getModelAdapter(DownLoadRecord.class).save(new DownLoadRecord(progress.tag, 0, JsonUtils.toJson(DailyAudio.convertDataByAudioDetail(topAudioDetail))));
            toast("下载成功");
        }

        @Override
        public void onRemove(Progress progress) {
        }

    };

    class ViewHolder {
        @BindView(R.id.downloadCheckButton)
        Button downloadCheckButton;
        @BindView(R.id.nameTextView)
        TextView nameTextView;
        @BindView(R.id.downloadedIcon)
        View downloadedIcon;
        @BindView(R.id.childDownloadStateTextView)
        TextView childDownloadStateTextView;
        @BindView(R.id.allLayout)
        RelativeLayout allLayout;
        @BindView(R.id.timeTextView)
        TextView timeTextView;
        @BindView(R.id.sizeTextView)
        TextView sizeTextView;
        @BindView(R.id.tagLayout)
        LinearLayout tagLayout;
        @BindView(R.id.progressTextView)
        TextView progressTextView;
        @BindView(R.id.moreButton)
        Button moreButton;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Likes the resource. It needs a network and a logged-in user; without login it opens
     * LoginDialog instead. On an ok response it sets like_id to 1, so the next popup from
     * moreButton shows the resource as liked. A response that is not ok shows its description, and
     * a thrown error reaches the empty handler with no message.
     */
    final void dianzan() {
        if (!NetWorkUtil.isNetConnected(this)) {
            toast("当前网络不可用");
        } else {
            if (!UserManager.isLogin()) {
                toast("请先登录");
                LoginDialog mLoginDialog = new LoginDialog(this, R.style.loginDialog);
                mLoginDialog.show();
            } else {
                RestApi.getNewInstance().getApiService().likeResourceNew(0, UserManager.getToken(), Integer.valueOf(resId))
                        .compose(RxSchedulers.<ResponseWrap<Object>>io_main())
                        .subscribe(new Action1<ResponseWrap<Object>>() {
                            @Override
                            public void call(ResponseWrap<Object> stringResponseWrap) {
                                if (stringResponseWrap.getOk()) {
                                    toast("成功点赞");
                                    topAudioDetail.getResourceInfo().setLike_id(1);
                                } else {
                                    toast(stringResponseWrap.getDes());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                            }
                        });
            }

        }
    }

    public void updateTitle() {
        // The badge shows the BuyManager count when it is non-zero and is hidden at zero.
        if (BuyManager.getInstance().getCount() != 0) {
            titleBar.badgeView.setVisibility(View.VISIBLE);
            titleBar.badgeView.setText(String.valueOf(BuyManager.getInstance().getCount()));
        } else {
            titleBar.badgeView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes mDownloadListener from every task OkDownload holds before destruction, so later
        // task events don't reach this activity's toasts.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(mDownloadListener);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the callback is attached only while the
        // activity is in the foreground.
        if (mPlaybackService != null) mPlaybackService.unregisterCallback(mCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The service arrives through a callback. Once it does, the callback is registered and the
        // animation is set to match whether playback is running.
        App.getInstance().getPlaybackService(service -> {
            mPlaybackService = (PlaybackService) service;
            mPlaybackService.registerCallback(mCallback);
            if (mPlaybackService.isPlaying()) {
                titleBar.startGif(1);
            } else {
                titleBar.stopGif(1);
            }
        });
    }

    /**
     * Playback callback registered while resumed. Only onPlayStatusChanged acts, and it skips the
     * update when titleBar is null.
     */
    IPlayback.Callback mCallback = new IPlayback.Callback() {
        @Override
        public void onSwitchLast(@Nullable Song last) {
        }

        @Override
        public void onSwitchNext(@Nullable Song next) {
        }

        @Override
        public void onComplete(@Nullable Song next) {
        }

        @Override
        public void onPrepare(boolean isPlaying) {
        }

        @Override
        public void onPlayStatusChanged(boolean isPlaying) {
            if (titleBar != null) {
                if (isPlaying) {
                    // The animation runs while playing and stops when paused, as in onResume.
                    titleBar.startGif(1);
                } else {
                    titleBar.stopGif(1);
                }
            }
        }
    };
}
