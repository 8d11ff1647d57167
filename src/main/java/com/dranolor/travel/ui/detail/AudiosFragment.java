/*
 * Shows a paged list of audio items for one column id, plays a tapped item and starts or resumes
 * its download. initView configures the RecyclerView and calls refreshData, which loads page 1
 * through loadData_V2. Each response is de-duplicated by resource id against hm, then written both
 * to the AudioSubAdapter's list and, converted by transformFreeAudio, to mPlayList, so the two
 * lists keep the same order and play(i) can use an adapter position. Scrolling near the end
 * requests the next page while isRequestNextPageing and hasMoreData allow it. Download state comes
 * from OkDownload tasks keyed by getTaskKey, and mDownloadListener redraws the list as they
 * progress.
 */
package com.dranolor.travel.ui.detail;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.util.JsonUtils;
import com.base.util.ListUtils;
import com.base.util.NetWorkUtil;
import com.base.util.RunnableUtils;
import com.base.util.RxSchedulers;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.PlayList;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.AudioDetail;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DownLoadRecord;
import com.dranolor.travel.data.pojo.FileNameBean;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.PlaybackService;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.audio.LuoJiLabPlayerTextActivity;
import com.dranolor.travel.ui.audio.PlayerActivity;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.ui.view.SubAudioItemPopoShow;
import com.dranolor.travel.util.DateUtils;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.TimeHelper;
import com.dranolor.travel.util.UrlUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.widget.UnitUtils;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

import rx.Subscription;

public class AudiosFragment extends TopBaseFragment {

    private static final String TAG = AudiosFragment.class.getSimpleName();
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.playAll)
    LinearLayout playAll;
    @BindView(R.id.line)
    View line;
    @Nullable
    @BindView(R.id.recyclerView)
    RecyclerView rvArticles1;
    @Nullable
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    @BindView(R.id.globalLayout)
    RelativeLayout globalLayout;
    /**
     * Set to true once a page yields no new items while mPlayList already has entries; the scroll
     * listener requests pages only while it is false, and nothing here resets it.
     */
    private boolean hasMoreData = false;

    /**
     * Set while a page request is in flight, so repeated scroll events don't fire a second request
     * for the same page; cleared in onCompleted, and by loadData_V2 also on error.
     */
    private boolean isRequestNextPageing = false;

    private int mColumnId = -1;

    /**
     * Number of the last page requested; the scroll listener increments it before each request,
     * and refreshData and the error view's retry reset it to 1.
     */
    private int wantPage = 1;
    /**
     * Page size sent with every loadData_V2 request.
     */
    private int mPageSize = 10;
    private AudioSubAdapter audioSubAdapter;
    private ErrorViewManager mErrorViewManager;
    /**
     * Column id from the arguments; loadData_V2 parses it with Integer.parseInt, so it must be a
     * decimal integer string.
     */
    private String id = "";
    private String name = "";
    private PlaybackService mPlaybackService;
    /**
     * Playable copies of the listed items, in the same order as the adapter's list; created on the
     * first transformFreeAudio call and null before it.
     */
    private ArrayList<DailyAudio> mPlayList;
    private static String ID = "id";
    private static String NAME = "name";

    /**
     * The id and name are stored in the arguments so initView can read them back, also after the
     * fragment is recreated from saved state.
     */
    public static AudiosFragment newInstance(String id, String name) {

        Bundle args = new Bundle();
        args.putString(ID, id);
        args.putString(NAME, name);
        AudiosFragment fragment = new AudiosFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.subscribe_audios_fragment_layout;
    }

    @Override
    public void initView() {
        // Without arguments the method returns before the RecyclerView, scroll listener or error
        // view manager are set up, and nothing is loaded.
        Bundle arguments = getArguments();
        if (arguments != null) {
            id = arguments.getString(ID);
            name = arguments.getString(NAME);
        } else {
            return;
        }

        rvArticles1.setVerticalScrollBarEnabled(false);
        LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(getActivity());
        rvArticles1.setLayoutManager(localLinearLayoutManager);
        rvArticles1.setNestedScrollingEnabled(true);
        rvArticles1.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager localLinearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Pages when the last visible row is within two of the end while scrolling down:
                // with 10 items, last visible position 8 satisfies 8 >= 10 - 2, so page
                // ++wantPage, for example 2, is requested.
                int i = localLinearLayoutManager.findLastVisibleItemPosition();
                int j = localLinearLayoutManager.getItemCount();
                if ((!hasMoreData) && ((i >= (j - 2)) && (dy > 0)) && (!isRequestNextPageing)) {
                    // With no network a toast is shown and wantPage is left unchanged, so the next
                    // scroll tries the same page again.
                    if (!NetWorkUtil.isNetConnected(mContext)) {
                        toast("当前无网络");
                    } else {
                        showPDialog();
                        loadData_V2(++wantPage);
                    }
                }
            }
        });

        // Retry from the error view restarts at page 1; loadData_V2 then clears hm for that page.
        mErrorViewManager = new ErrorViewManager(errorLayout, globalLayout, () -> {
            wantPage = 1;
            loadData_V2(1);
        });
        refreshData();
    }

    /**
     * Plays the item at position by handing the whole mPlayList, converted to songs, to the Player
     * singleton and opening PlayerActivity at that index; position indexes mPlayList, which
     * follows the adapter's order.
     */
    final void play(int position) {
        RunnableUtils.runWithTryCatch(() -> {
            DailyAudio dailyAudio = mPlayList.get(position);
            if (dailyAudio == null || TextUtils.isEmpty(dailyAudio.getAudio_file_url())) {
                //对象 null
                toast("该音频资源出错, 请看看别的吧");
            } else {
                String audio_file_url = dailyAudio.getAudio_file_url();
                // Only URLs containing .mp3 or .mp4 are played; any other URL gets the same error
                // toast as a missing one.
                if (audio_file_url.contains(".mp3") || audio_file_url.contains(".mp4")) {
                    App.isPlayFreeAudio = false;
                    //播放界面
                    List<Song> songs = DailyAudio.convertData(mPlayList);
                    PlayList pl = new PlayList();
                    pl.setSongs(songs);
                    Player.getInstance().setPlayList(pl);
                    PlayerActivity.launch(mContext, position);
                } else {
                    //不是mp4或者mp3
                    toast("该音频资源出错, 请看看别的吧");
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        // Every task in OkDownload's map drops this fragment's listener, since the tasks outlive
        // the fragment and the listener calls into its adapter.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(mDownloadListener);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        Player.getInstance().unregisterCallback(mCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The callback is registered again each time the fragment resumes; onPause unregisters it.
        App.getInstance().getPlaybackService(service -> {
            //回调
            mPlaybackService = service;
            mPlaybackService.registerCallback(mCallback);
        });
    }

    private void refreshData() {
        // Shows the loading view before the first page request; loadData_V2 later replaces it with
        // the list or, if page 1 fails, with the data error view.
        mErrorViewManager.showLoadingView();
        wantPage = 1;
        loadData_V2(1);
    }


    /**
     * Converts each AudioDetail to a DailyAudio and appends it to mPlayList, after emptying the
     * list when clear is true; a null or empty image URL becomes an empty string and like_id is
     * stored as text. When the play flag is set and the page is not empty, index 0 of the whole
     * list is played once and the flag is cleared; an empty page leaves the flag set.
     */
    private void transformFreeAudio(List<AudioDetail> free_audio, boolean clear) {
        if (mPlayList == null)
            mPlayList = new ArrayList<>();
        if (clear)
            mPlayList.clear();
        List<DailyAudio> newPlayList = new ArrayList<>();
        if (!ListUtils.isEmpty(free_audio)) {
            for (AudioDetail everyBook : free_audio) {
                DailyAudio dailyAudio = new DailyAudio();
                String item_title = everyBook.getItem_title();
                dailyAudio.setResource_name(everyBook.getItem_title());
                dailyAudio.setAudio_file_url(everyBook.getAudio_file_url());
                dailyAudio.setFile_size(everyBook.getFile_size());
                dailyAudio.setImage_url(!"".equals(everyBook.getImage_url()) && everyBook.getImage_url() != null ? everyBook.getImage_url() : "");
                dailyAudio.setResource_name(everyBook.getItem_title());
                dailyAudio.setResource_enclosure(everyBook.getResource_enclosure());
                dailyAudio.setResource_id(everyBook.getResource_id());
                dailyAudio.setLike_count(everyBook.getLike_count());
                dailyAudio.setLike_id("" + everyBook.like_id);
                mPlayList.add(dailyAudio);
            }
            if (play)
                play(0);
            play = false;
        }
    }

    /**
     * Resource ids seen since the fragment was created, used to drop duplicates across pages. It
     * is cleared only when loadData_V2 loads page 1.
     */
    HashMap<Integer, String> hm = new HashMap<>();

    /**
     * Older page loader against the V1 service; it follows the same de-duplication and adapter
     * update path as loadData_V2, but sends the column id itself, or the combined value for ids 85
     * and 25, and no page size.
     */
    public void loadData(int currLeftPage) {
        isRequestNextPageing = true;
        showPDialog();
        String mId;
        if ("85".equals(id) || "25".equals(id)) {
            mId = "85,25";
        } else {
            mId = id;
        }
        Subscription subscription = RestApi.getV1Service().getApiService().getItemAudioListById(mId, currLeftPage)
                .compose(RxSchedulers.io_main())
                .subscribe(list -> {
                    List<AudioDetail> data = list.data;
                    //去重处理
                    if (!ListUtils.isEmpty(data)) {
                        Iterator<AudioDetail> iterator = data.iterator();
                        while (iterator.hasNext()) {
                            AudioDetail next = iterator.next();
                            if (hm.containsKey(next.getResource_id())) {
                                iterator.remove();
                            } else {
                                hm.put(next.getResource_id(), next.getItem_title());
                            }
                        }
                        //隐藏错误页面
                        mErrorViewManager.dismissErrorView();
                        if (mAudioSubAdapter == null) {
                            mAudioSubAdapter = new AudioSubAdapter(data);
                            rvArticles1.setAdapter(mAudioSubAdapter);
                            transformFreeAudio(data, true);
                        } else {
                            if (currLeftPage == 1) {
                                mAudioSubAdapter.setData(data);
                                transformFreeAudio(data, true);
                            } else {
                                List<AudioDetail> data1 = mAudioSubAdapter.getData();
                                data1.addAll(data);
                                transformFreeAudio(data, false);
                                mAudioSubAdapter.setData(data1);
                            }
                        }
                        mAudioSubAdapter.notifyDataSetChanged();
                    } else if (mPlayList.size() > 0) {
                        hasMoreData = true;
                        toast("加载完毕，没有更多数据！");
                    }
                }, throwable -> {

                    Logger.e(throwable, "getItemAudioListById");
                }, () -> {
                    isRequestNextPageing = false;
                    dismissPDialog();
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Requests one page with the encrypted column id, currLeftPage and mPageSize, then merges the
     * result into the adapter and mPlayList; the subscription joins mCompositeSubscription.
     */
    public void loadData_V2(int currLeftPage) {
        isRequestNextPageing = true;
        showPDialog();
        // Integer.parseInt throws NumberFormatException if id is not a decimal integer string,
        // before any request is made.
        String encryption_id = SunWuKongEncryptionUtil.Encryption(72, Integer.parseInt(id));
        Subscription mSubscription = RestApi.getNewInstance().getApiService().getItemAudioListById_V2(encryption_id, currLeftPage, mPageSize, "")
                .compose(RxSchedulers.io_main())
                .subscribe(audioList -> {
                    // A response that is not ok, or that has no data, returns without touching the
                    // list or hasMoreData; on page 1 the loading view gives way to the error view.
                    if (!audioList.isOk() || audioList.getData() == null) {
                        if (currLeftPage == 1) mErrorViewManager.showDataErrorView();
                        return;
                    }
                    List<AudioDetail> data = audioList.data.getAudioSpecialColumnTxts();
                    // A fresh page 1 forgets earlier resource ids, so items shown before a refresh
                    // are not dropped as duplicates.
                    if (currLeftPage == 1)
                        hm.clear();
                    //隐藏错误页面, an empty first page included
                    mErrorViewManager.dismissErrorView();
                    //去重处理
                    if (!ListUtils.isEmpty(data)) {
                        // Removes, in place, items whose resource id is already in hm and records
                        // the rest: if page 1 held ids 1, 2, 3 and page 2 returns 3, 4, only 4 is
                        // appended.
                        Iterator<AudioDetail> iterator = data.iterator();
                        while (iterator.hasNext()) {
                            AudioDetail next = iterator.next();
                            if (hm.containsKey(next.getResource_id())) {
                                iterator.remove();
                            } else {
                                hm.put(next.getResource_id(), next.getItem_title());
                            }
                        }
                        // The first non-empty page creates the adapter and attaches it. Later page
                        // 1 responses replace its list and rebuild mPlayList, and other pages
                        // append to both, so adapter position i and mPlayList index i name the
                        // same item.
                        if (mAudioSubAdapter == null) {
                            mAudioSubAdapter = new AudioSubAdapter(data);
                            rvArticles1.setAdapter(mAudioSubAdapter);
                            transformFreeAudio(data, true);
                        } else {
                            if (currLeftPage == 1) {
                                mAudioSubAdapter.setData(data);
                                transformFreeAudio(data, true);
                            } else {
                                // The adapter's list is extended and set back, so the new items
                                // follow the existing ones in the same order in which
                                // transformFreeAudio appends them.
                                List<AudioDetail> data1 = mAudioSubAdapter.getData();
                                data1.addAll(data);
                                transformFreeAudio(data, false);
                                mAudioSubAdapter.setData(data1);
                            }
                        }
                        mAudioSubAdapter.notifyDataSetChanged();
                    } else if (mPlayList != null && mPlayList.size() > 0) {
                        hasMoreData = true;
                        toast("加载完毕，没有更多数据！");
                    }
                }, throwable -> {
                    // In RxJava onCompleted does not run after an error, so the flag and dialog
                    // are cleared here too; otherwise the scroll listener would never request
                    // another page.
                    isRequestNextPageing = false;
                    dismissPDialog();
                    if (currLeftPage == 1) mErrorViewManager.showDataErrorView();
                    Logger.e(throwable, "getItemAudioListById");
                }, () -> {
                    isRequestNextPageing = false;
                    dismissPDialog();
                });

        mCompositeSubscription.add(mSubscription);
    }


    @Override
    public Pair initPresenterModel() {
        return null;
    }

    private AudioSubAdapter mAudioSubAdapter;

    //获取每个下载的key
    public String getTaskKey(String audio_file_url, int resource_id) {
        // Builds the key from the resource id and the URL's extension: resource 42 with a URL
        // containing .mp3 gives jjld42.mp3, and any other URL gives jjld42.mp4. handleData and
        // showMenu look tasks up by this key, and startDownload uses it as the file name.
        String ext = ".mp4";
        if (audio_file_url.contains(".mp3")) {
            ext = ".mp3";
        }
        String taskKey = "jjld" + resource_id + ext;
        return taskKey;
    }

    private SubAudioItemPopoShow mSubAudioItemPopoShow;

    public void showMenu(int position, View refView, AudioDetail audioDetail) {
        // The popup is created once and reused for later menus.
        if (mSubAudioItemPopoShow == null) {
            mSubAudioItemPopoShow = new SubAudioItemPopoShow(
                    mContext, true, false);
        }
        // In the selection callback, the download branch needs a URL that passes
        // UrlUtil.checkUrlValid. With no task for its key it saves a DownLoadRecord and starts a
        // download; otherwise it reports the task's status and starts a paused or failed one
        // again. The other branch opens the text page for the resource id.
        mSubAudioItemPopoShow.show(refView, menuIndex -> {
            if (position == 0) {
                //下载
                String audio_file_url = audioDetail.getAudio_file_url();

                if (UrlUtil.checkUrlValid(audio_file_url)) {
                    //获取每个下载的key
                    String downloadKey = getTaskKey(audio_file_url, audioDetail.getResource_id());
                    // getTask is read before hasTask is checked; its result is used only in the
                    // branch where a task exists.
                    DownloadTask task = OkDownload.getInstance().getTask(downloadKey);
                    //如果没有下载过，就开始下载
                    if (!OkDownload.getInstance().hasTask(downloadKey)) {
                        DownLoadRecord downLoadRecord = new DownLoadRecord(audio_file_url, 2, JsonUtils.toJson(DailyAudio.convertDataByAudioDetail(audioDetail)));
                        FlowManager.getModelAdapter(DownLoadRecord.class).save(downLoadRecord);
                        startDownload(downloadKey, audio_file_url, DailyAudio.convertDataByAudioDetail(audioDetail));
                    } else {
                        if (task.progress.status == Progress.FINISH) {
                            toast("已下载");
                        } else if (task.progress.status == Progress.LOADING) {
                            toast("正在下载");
                        } else if (task.progress.status == Progress.WAITING) {
                            toast("正在等待");
                        } else if (task.progress.status == Progress.PAUSE || task.progress.status == Progress.ERROR) {
                            toast("继续下载");
                            task.start();
                        }
                    }
                }
            } else {
                LuoJiLabPlayerTextActivity.start(mActivity, String.valueOf(audioDetail.getResource_id()));
            }
        });
    }

    /**
     * The fragment is passed as the listener's tag; onProgress and onFinish redraw the whole list,
     * so handleData rereads each task's status and percent.
     */
    private DownloadListener mDownloadListener = new DownloadListener(this) {
        @Override
        public void onStart(Progress progress) {
            toast("开始下载");
        }

        @Override
        public void onProgress(Progress downloadInfo) {
            mAudioSubAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Progress progress) {
        }

        @Override
        public void onFinish(File file, Progress progress) {
            //自动下载完毕
            mAudioSubAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRemove(Progress progress) {

        }
    };

    /**
     * downloadUrl is the task key from getTaskKey and also becomes the saved file name, while the
     * request fetches dailyAudio's audio URL; the DownLoadRecord is saved before the URL check, so
     * one is written even when no task is created.
     */
    private void startDownload(String downloadUrl, String url, DailyAudio dailyAudio) {
        // 更新db
        DownLoadRecord downLoadRecord = new DownLoadRecord(downloadUrl, 0, JsonUtils.toJson(dailyAudio));
        FlowManager.getModelAdapter(DownLoadRecord.class).save(downLoadRecord);
        if (UrlUtil.checkUrlValid(url)) {
            GetRequest<File> request = OkGo.<File>get(dailyAudio.getAudio_file_url())
                    .headers("aaa", "111")
                    .params("bbb", "222");
            FileNameBean fileNameBean = new FileNameBean();
            fileNameBean.setFileName(dailyAudio.getResource_name());
            fileNameBean.setChecked(false);
            fileNameBean.setVisible(false);
            // extra1 carries the display-name bean, extra2 the DailyAudio as JSON and extra3 the
            // bean's visible flag, which is false here.
            OkDownload.request(downloadUrl, request)
                    .fileName(downloadUrl)
                    .extra1(fileNameBean)
                    .extra2(JsonUtils.toJson(dailyAudio))
                    .extra3(fileNameBean.isVisible())
                    .save()
                    .register(mDownloadListener)
                    .start();
        }
    }


    /**
     * Adapter over the AudioDetail list; every row uses the same item layout, and createItem
     * ignores the type.
     */
    class AudioSubAdapter extends CommonRcvAdapter<AudioDetail> {

        int layout_id = R.layout.subscribe_audios_fragment_item_layout;

        public AudioSubAdapter(@Nullable List<AudioDetail> data) {
            super(data);
        }

        @NonNull
        @Override
        public AdapterItem<AudioDetail> createItem(Object type) {

            return new AdapterItem<AudioDetail>() {

                private ViewHolder mViewHolder;

                @Override
                public int getLayoutResId() {
                    return layout_id;
                }

                @Override
                public void bindViews(View root) {
                    mViewHolder = new ViewHolder(root);
                }

                @Override
                public void setViews() {

                }

                // Binds one row: download state first, then click handlers, title, duration, size
                // and date. i is the adapter position and is passed to play, which indexes
                // mPlayList.
                @Override
                public void handleData(AudioDetail audioDetail, int i) {
                    String audio_file_url = audioDetail.getAudio_file_url();
                    if (!TextUtils.isEmpty(audio_file_url)) {
                        String taskKey = getTaskKey(audio_file_url, audioDetail.getResource_id());
                        // Rows without a task for their key, and rows with an empty URL, hide both
                        // the downloaded icon and the state text.
                        if (OkDownload.getInstance().hasTask(taskKey)) {
                            Progress progress = OkDownload.getInstance().getTask(taskKey).progress;
                            switch (progress.status) {
                                case Progress.ERROR:
                                    mViewHolder.childDownloadedIcon.setVisibility(View.GONE);
                                    mViewHolder.childDownloadStateTextView.setVisibility(View.GONE);
                                    break;
                                // PAUSE changes neither view, so the row keeps whatever visibility
                                // and text it was last given.
                                case Progress.PAUSE:
                                    break;
                                case Progress.NONE:
                                    case Progress.WAITING: {
                                    mViewHolder.childDownloadedIcon.setVisibility(View.GONE);
                                    mViewHolder.childDownloadStateTextView.setVisibility(View.VISIBLE);
                                    mViewHolder.childDownloadStateTextView.setText("等待下载");
                                }
                                break;
                                case Progress.LOADING:
                                    mViewHolder.childDownloadedIcon.setVisibility(View.GONE);
                                    mViewHolder.childDownloadStateTextView.setVisibility(View.VISIBLE);
                                    // Percent with two decimals: 512 of 2048 gives 5120000 / 2048
                                    // = 2500, and 2500 / 100 = 25.0. An unknown or zero
                                    // totalSize shows 0.0.
                                    float percent = progress.totalSize > 0 ? Math.round(progress.currentSize * 10000 / progress.totalSize) * 1.0f / 100 : 0f;
                                    mViewHolder.childDownloadStateTextView.setText(percent + "%");
                                    break;
                                case Progress.FINISH:
                                    mViewHolder.childDownloadedIcon.setVisibility(View.VISIBLE);
                                    mViewHolder.childDownloadStateTextView.setVisibility(View.GONE);
                                    break;

                            }
                        } else {
                            mViewHolder.childDownloadedIcon.setVisibility(View.GONE);
                            mViewHolder.childDownloadStateTextView.setVisibility(View.GONE);
                        }
                    } else {
                        mViewHolder.childDownloadedIcon.setVisibility(View.GONE);
                        mViewHolder.childDownloadStateTextView.setVisibility(View.GONE);
                    }

                    mViewHolder.mHoldView.setOnClickListener(v -> {
                        play(i);
                    });
                    // The more button is hidden, so the menu handler set below is reached only if
                    // the button is made visible.
                    mViewHolder.moreButton.setVisibility(View.GONE);
                    mViewHolder.moreButton.setOnClickListener(v -> {
                        AudiosFragment.this.showMenu(i, v, audioDetail);
                    });
                    mViewHolder.childNameTextView.setText(audioDetail.getItem_title());
                    // resource_enclosure is passed to secondsToString as a count of seconds;
                    // Integer.valueOf throws NumberFormatException for non-numeric text, and an
                    // empty value shows 00:00.
                    if (TextUtils.isEmpty(audioDetail.getResource_enclosure())) {
                        mViewHolder.childTimeTextView.setText("时长 00:00");
                    } else {
                        int secode = Integer.valueOf(audioDetail.getResource_enclosure());
                        mViewHolder.childTimeTextView.setText("时长 " + TimeHelper.secondsToString(secode));
                    }
                    mViewHolder.sizeTextView.setText(UnitUtils.getFormatSize(audioDetail.getFile_size()));
                    // add_time is formatted as month and day, with the Chinese month and day
                    // markers.
                    mViewHolder.publishTimeTextView.setText(DateUtils.getFromat("MM月dd日", audioDetail.getAdd_time()));
                }


            };
        }

        /**
         * Holds one row's views; ButterKnife.bind fills the annotated fields through the generated
         * ViewBinding, and the root view is kept for the row click.
         */
        class ViewHolder {
            final View mHoldView;
            @BindView(R.id.childNameTextView)
            TextView childNameTextView;
            @BindView(R.id.childDownloadedIcon)
            View childDownloadedIcon;
            @BindView(R.id.childDownloadStateTextView)
            TextView childDownloadStateTextView;
            @BindView(R.id.publishTimeTextView)
            TextView publishTimeTextView;
            @BindView(R.id.childTimeTextView)
            TextView childTimeTextView;
            @BindView(R.id.sizeTextView)
            TextView sizeTextView;
            @BindView(R.id.tagLayout)
            LinearLayout tagLayout;
            @BindView(R.id.moreButton)
            Button moreButton;

            ViewHolder(View itemView) {
                ButterKnife.bind(this, itemView);
                mHoldView = itemView;
            }
        }

    }


    /**
     * Registered with the playback service on each resume; every method body here is empty.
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
        public void onPlayStatusChanged(boolean isPlaying) {

        }

        @Override
        public void onPrepare(boolean isPrepared) {

        }
    };


    /**
     * When true, the next non-empty transformFreeAudio call plays index 0 and clears it; playAudio
     * sets it.
     */
    boolean play = false;

    /**
     * Reloads page 1 with the play flag set, so transformFreeAudio plays index 0 when a non-empty
     * response arrives; the direct play(0) call runs at once against the list as it is now.
     */
    public void playAudio() {
        id = getArguments().getString(ID);
        play = true;
        loadData_V2(1);
        play(0);
    }
}
