/*
 * Shows a paged list of free audio items for this activity's screen, lets the user pick several
 * and queue them with OkDownload, filter the list by a tag chosen in AudioTagListActivity, and
 * like an item from a popup menu. A load runs through loadFreeAudios, which asks the presenter for
 * one page; the presenter answers through getFreeList or getNewFreeList. Those callbacks drop
 * items whose resource id is already in mp and pass the rest to initDataWithUI, which appends them
 * to the adapter. Paging state (page, pageSize, mp, currentSIze) and the static
 * audioKeys/audioValues are shared by these steps. A new tag result and the error-view retry both
 * reset page to 1 before loading again.
 */
package com.dranolor.travel.ui.news;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.EmptyModel;
import com.base.annotation.SupportSwipeBack;
import com.base.util.JsonUtils;
import com.base.util.ListUtils;
import com.base.util.NetWorkUtil;
import com.base.util.RunnableUtils;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.FileNameBean;
import com.dranolor.travel.data.pojo.NewFreeAudioBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.ui.share.ShareMsg;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.player.PlaybackService;
import com.dranolor.travel.ui.adapter.FreeAudioAdapterV2;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.view.HomeAudioItemPopoShow;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.DateUtils;
import com.dranolor.travel.util.PermissionUtils;
import com.dranolor.travel.util.SPUtils;
import com.dranolor.travel.util.UrlUtil;
import com.dranolor.travel.util.UserManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.widget.UnitUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.functions.Action1;

@SupportSwipeBack
public class KnowNewsActivity extends TopBaseActivity<NewsPresenter, EmptyModel> implements NewsContract.IView {
    private  static final String TAG=KnowNewsActivity.class.getSimpleName();
    /**
     * Static, so every instance of this activity shares these collections; clearFreeAudio empties
     * audioKeys and audioValues before a fresh load.
     */
    public static ArrayList<String> audioKeys = new ArrayList<String>();
    public static HashMap<String, List<DailyAudio>> audioValues = new HashMap<String, List<DailyAudio>>();

    public static  HashMap<String,List<NewFreeAudioBean>> newAudioValues = new HashMap<>();
    @BindView(R.id.leftView)
    View leftView;              // 左颜色
    @BindView(R.id.leftTextView)
    TextView leftTextView;      // 左文字
    @BindView(R.id.rightView)
    View rightView;             // 右颜色
    @BindView(R.id.rightTextView)
    TextView rightTextView;     // 右文字
    @BindView(R.id.bottomLine)
    View bottomLine;            // 中间横线
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.totalTextView)
    TextView totalTextView; // 选择多少条底下文字
    @BindView(R.id.shareButton)
    Button shareButton;         // 分享按钮
    @BindView(R.id.downloadButton)
    Button downloadButton;
    @BindView(R.id.globalLayout)
    LinearLayout globalLayout;
    @BindView(R.id.leftLayout)
    LinearLayout leftLayout;  // 左按钮listener
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;  // 右按钮listener
    private ErrorViewManager errorViewManager;
    /**
     * Whole seconds since the epoch, taken once when the activity is built, so every page of a
     * tagged query is sent the same start time.
     */
    private long start_time = System.currentTimeMillis() / 1000;
    private String mTAG_id;
    /**
     * Request code matched in onActivityResult to tell the tag-picker result apart from any other
     * result.
     */
    private int requestCodeForTag = 10010;
    private FreeAudioAdapterV2 freeAudiaAdapter;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.backButton)
    Button backButton;
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;

    @BindView(R.id.audioListView)
    ListView audioListView;
    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    private ShareMsg shareInfo;
    private PlaybackService mPlaybackService;

    /**
     * True while the list is in multi-select mode; download() flips it, and downloadAll() sets it
     * back to false once a batch is queued.
     */
    private boolean isDown = false;

    /**
     * One listener object is registered on every task this screen starts, so onDestroy must
     * unregister it from all tasks.
     */
    private DownloadListener mDownloadListener = new DownloadListener(this) {
        @Override
        public void onStart(Progress progress) {

        }

        @Override
        public void onProgress(Progress progress) {
            // Refreshing the whole adapter lets each row show the current progress of its task.
            freeAudiaAdapter.notifyDataSetChanged();
        }

        @Override
        public void onError(Progress progress) {

        }

        @Override
        public void onFinish(File file, Progress progress) {
            freeAudiaAdapter.notifyDataSetChanged();
        }

        @Override
        public void onRemove(Progress progress) {

        }

    };

    /**
     * Item count seen at the last scroll-state change, compared with page * pageSize to decide
     * whether another page may exist.
     */
    private int totalCount = 0;


    @OnClick(R.id.backButton)
    public void back() {
        finish();
    }

    @OnClick(R.id.downloadButton)
    public void assortment() {
        AudioTagListActivity.startActivityForResult(mActivity, mTAG_id, requestCodeForTag);
    }

    @OnClick(R.id.shareButton)
    public void downloadAll() {
        // The button bound as shareButton runs this batch download.
        boolean havePermission = PermissionUtils.initPhonePermission(this);
        if (!havePermission) {
            for (String permission : PermissionUtils.permissionGroup) {
                boolean hasPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                if (!hasPermission) {
                    PermissionUtils.goPermissionSetting(this);
                    break;
                }
            }
        } else {
            // Downloads start only when every permission in the group is held; otherwise the user
            // is sent to settings once if a permission has no rationale to show.
            final ArrayList<DailyAudio> checks = freeAudiaAdapter.getChecks();
            if (checks.size() == 0) {
                toast("还未选择音频~");
            } else {
                toast("开始下载，请稍候..");
                SPUtils.ins().saveBooleanData("start_download", true);
                SPUtils.ins().commit();
                isDown = false;
                rightView.setBackgroundResource(R.drawable.dedao_audiolist_download_icon);
                rightTextView.setText("批量下载");
                bottomLayout.setVisibility(View.GONE);
                freeAudiaAdapter.setDownloadStatus(false);
                RunnableUtils.runWithTryCatch(() -> {

                    for (int i = 0; !ListUtils.isEmpty(checks) && i < checks.size(); i++) {
                        DailyAudio dailyAudio = checks.get(i);
                        String audio_file_url = dailyAudio.getAudio_file_url();
                        // Any URL that does not end in ".mp3" is saved with ".mp4".
                        String suffix = ".mp4";
                        if (audio_file_url.endsWith(".mp3")) {
                            suffix = ".mp3";
                        }

                        // The key is also used as the file name at startDownload, so resource 42
                        // with an mp3 URL is stored as "jjld42.mp3" under task "jjld42.mp3".
                        String taskKey = "jjld" + dailyAudio.getResource_id() + suffix; // 唯一的,不能重复,保证文件和数据库的统一性
                        // getTask can yield nothing for an unknown key, but hasTask is tested
                        // first and short-circuits, so task.progress is read only when a task
                        // exists.
                        DownloadTask task = OkDownload.getInstance().getTask(taskKey);
                        // 已下载完成的任务不再重复下载
                        if (OkDownload.getInstance().hasTask(taskKey) && (task.progress.status == Progress.FINISH)) {
                        } else {
                            startDownload(taskKey, audio_file_url, dailyAudio);
                        }
                    }
                }, () -> {
                    toast("下载出错");
                });


                // Selections are cleared so the next batch starts empty.
                freeAudiaAdapter.clearChecks();
            }
        }
    }

    private void startDownload(String taskKey, String audio_file_url, DailyAudio dailyAudio) {
        // Items whose URL fails the check are skipped with no message.
        if (UrlUtil.checkUrlValid(audio_file_url)) {
            GetRequest<File> request = OkGo.<File>get(dailyAudio.getAudio_file_url())
                    .headers("aaa", "111")
                    .params("bbb", "222");

            // The bean goes along as extra1, unchecked and hidden, carrying the display name, and
            // the whole DailyAudio is kept as JSON in extra2 beside the saved task.
            FileNameBean fnb = new FileNameBean();
            fnb.setFileName(dailyAudio.getResource_name());
            fnb.setChecked(false);
            fnb.setVisible(false);
            OkDownload.request(taskKey, request)
                    .fileName(taskKey)
                    .extra1(fnb)
                    .extra2(JsonUtils.toJson(dailyAudio))
                    .save()
                    .register(mDownloadListener)
                    .start();
        }
    }

    @OnClick(R.id.clickLayout)
    public void download() {
        // Leaving select mode also clears selections; entering it keeps any earlier checks.
        // total() runs in both cases so the footer text matches.
        if (isDown) {
            isDown = false;
            rightView.setBackgroundResource(R.drawable.dedao_audiolist_download_icon);
            rightTextView.setText("批量下载");
            bottomLayout.setVisibility(View.GONE);
            freeAudiaAdapter.setDownloadStatus(false);
            freeAudiaAdapter.clearChecks();
        } else {
            isDown = true;
            rightView.setBackgroundResource(R.drawable.dedao_media_quxiao_icon);
            rightTextView.setText("取消");
            bottomLayout.setVisibility(View.VISIBLE);
            freeAudiaAdapter.setDownloadStatus(true);
        }

        total();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dedao_y2016_dajun_audiolist_layout;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Every task in the global map drops this listener; otherwise a running download would
        // keep calling notifyDataSetChanged on this destroyed activity's adapter.
        for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {
            task.unRegister(mDownloadListener);
        }
        super.onDestroy();
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.luojilab_title_color);
        titleTextView.setText("我来讲书");
        freeAudiaAdapter = new FreeAudioAdapterV2(this, new ArrayList<>(), R.layout.dedao_y2016_dajun_audiolist_child_layout);
        audioListView.setAdapter(freeAudiaAdapter);
        audioListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            boolean isdown = false;
            int first = -1;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Worked case: with page 1, pageSize 20 and 20 rows, the last visible position 19
                // equals 20 - 1, so page becomes 2 and a load starts. If page 2 then adds only 15
                // new rows, 35 != 40 and no further page is asked for.
                int i = audioListView.getLastVisiblePosition();
                totalCount = audioListView.getCount();
                if (!NetWorkUtil.isNetConnected(mActivity)) {
                    toast("当前无网络");
                } else {
                    // 滑到底部且当前页已满时加载下一页
                    if (i == (totalCount - 1) && i > 0 && totalCount == page * pageSize) {
                        KnowNewsActivity.this.showPDialog();
                        page++;
                        loadFreeAudios(start_time, mTAG_id);
                        // The fetch has not returned yet, so this sum is provisional; the next
                        // scroll-state change overwrites totalCount with the real count.
                        totalCount = totalCount + audioListView.getCount();
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.isdown = this.first <= view.getLastVisiblePosition();
                this.first = view.getLastVisiblePosition();
            }
        });


        // Retry reloads from page 1 with whatever tag is currently set.
        errorViewManager = new ErrorViewManager(this, globalLayout, () -> {
            clearFreeAudio();
            page = 1;
            loadFreeAudios(start_time, mTAG_id);
        });

        errorViewManager.showLoadingView();
        clearFreeAudio();
        // The first load passes no tag, so all free audios are requested by page and pageSize.
        loadFreeAudios(start_time, null);

    }

    @Override
    public Pair initPresenterModel() {
        return new Pair<>(new NewsPresenter(), new EmptyModel());
    }

    /**
     * 统计
     */
    public void total() {
        // Sums file_size over the checked items, e.g. 1048576 and 524288 give 1572864, then
        // formats the total with UnitUtils for the footer.
        final List<DailyAudio> checks = freeAudiaAdapter.getChecks();
        double totalSize = 0.0;
        for (DailyAudio item : checks) {
            totalSize += (double) item.getFile_size();
        }
        totalTextView.setText("已选择" + checks.size() + "条，共"
                + UnitUtils.getFormatSize(totalSize));

    }

    /**
     * 清除audio数据
     */
    public void clearFreeAudio() {
        audioKeys.clear();
        audioValues.clear();

    }

    /**
     * 加载音频数据
     *
     */
    private void loadFreeAudios(long start_time, final String audioTagId) {
        // Marked true for the whole fetch and reset in initDataWithUI only after the adapter
        // accepts the data. The start_time parameter shadows the field of the same name.
        isLodading = true;
        showPDialog();
        // A null tag selects the untagged paged call; any tag id, including "0", selects the
        // tagged call with the start time.
        if (audioTagId == null) {
            mPresenter.getNewFreeAudioList(page,pageSize);
        } else {
            mPresenter.getFreeAudioList(start_time, audioTagId, page, pageSize);
        }
    }

    /**
     * 获取免费音频
     *
     * @param data
     */
    @Override
    public void getFreeList(List<DailyAudio> data) {
        // The error view appears only when nothing has loaded so far (mp empty); an empty later
        // page goes to the "no more data" branch instead.
        if (ListUtils.isEmpty(data) && mp.isEmpty()) {
            dismissPDialog();
            errorViewManager.showDataErrorView();
        } else {
            dismissPDialog();
            // Removes in place any item whose resource id came on an earlier page and records new
            // ids with their URL. Example: page 1 held id 5, page 2 returns [5, 7], so only 7
            // stays.
            for (Iterator<DailyAudio> iterator = data.iterator(); iterator.hasNext(); ) {
                DailyAudio next = iterator.next();
                if (mp.containsKey(next.getResource_id())) {
                    iterator.remove();
                } else {
                    mp.put(next.getResource_id(), next.getAudio_file_url());
                }
            }
            if (!ListUtils.isEmpty(data)) {
                errorViewManager.dismissErrorView();
                initDataWithUI(data);
                // Holds the size of the last batch that had new items, so it is 0 only if no batch
                // ever displayed anything.
                currentSIze = data.size();

            } else {
                if (currentSIze == 0) { // 第一次进去没有免费公开课
                    errorViewManager.showOtherErrorView("暂无免费音频");
                }
                toast("没有更多数据了！");
                // Set once a load adds nothing new.
                isOk = true;
            }

        }


    }


    /**
     * 获取试听音频
     *
     * @param freeAudios
     */
    @Override
    public void getNewFreeList(List<NewFreeAudioBean> freeAudios) {
        if (ListUtils.isEmpty(freeAudios) && mp.isEmpty()) {
            dismissPDialog();
            errorViewManager.showDataErrorView();
        } else {
            dismissPDialog();
            // Same duplicate filter as getFreeList; the same mp is used, so ids are unique across
            // both result types.
            for (Iterator<NewFreeAudioBean> iterator = freeAudios.iterator(); iterator.hasNext(); ) {
                NewFreeAudioBean next =  iterator.next();
                if (mp.containsKey(next.getResource_id())) {
                    iterator.remove();
                } else {
                    mp.put(next.getResource_id(),next.getAudio_file_url());
                }
            }

            if (!ListUtils.isEmpty(freeAudios)) {
                errorViewManager.dismissErrorView();
                // The beans are converted to DailyAudio before display, while currentSIze counts
                // the filtered bean list.
                initDataWithUI(DailyAudio.convertNewFreeAudioListToDailyAudioList(freeAudios));
                currentSIze = freeAudios.size();

            } else {
                if (currentSIze == 0) { // 第一次进去没有免费公开课
                    errorViewManager.showOtherErrorView("暂无免费音频");
                }
                toast("没有更多数据了！");
                isOk = true;
            }

        }

    }

    public void showMenu(View anchor, final DailyAudio audio) {
        // Skips the popup once the activity is finishing, since it could no longer be attached to
        // a live window.
        if (isFinishing()) return;
        new HomeAudioItemPopoShow(this, audio.isCollected()).show(anchor, new HomeAudioItemPopoShow.OnPopouItemClickListener() {
            @Override
            public void onItemClick(int index) {
                // Index 1 likes the item; index 2 fills shareInfo, with a URL such as BASE_URL +
                // "app/audioDetail?ID=42" for resource 42.
                if (index == 1) {
                    dianzan(audio);
                } else if (index == 2) {
                    shareInfo = new ShareMsg();
                    shareInfo.type = 3;
                    shareInfo.title = audio.getResource_name();
                    shareInfo.desc = audio.getResource_content();
                    shareInfo.img_url = audio.getImage_url();
                    shareInfo.url = String.format("%sapp/audioDetail?ID=%d", RestApi.BASE_URL, audio.getResource_id());
                }
            }
        });
    }

    /**
     * 数组去重
     *
     * @param list
     * @return
     */
    public static List removeDuplicateWithOrder(List<DailyAudio> list) {
        // Keeps the first of each run of equal elements in original order, using DailyAudio.equals
        // through contains, so the cost grows with the square of the list size.
        List newList = new ArrayList();
        Iterator<DailyAudio> iter = list.iterator();
        while (iter.hasNext()) {
            DailyAudio element = iter.next();
            if (!newList.contains(element)) {
                newList.add(element);
            }
        }
        return newList;
    }
    /**
     * Paging and de-duplication state shared by loadFreeAudios, the scroll listener, both result
     * callbacks and onActivityResult; mp maps resource id to audio URL.
     */
    boolean isLodading = true;
    HashMap<Integer, String> mp = new HashMap<>();
    int page = 1;
    int pageSize = 20;
    boolean isOk = false;
    String mKey = "";
    int currentSIze;
    public void initDataWithUI(List<DailyAudio> freeAudios) {
        // The loop only logs each item; mKey ends up as the free-time date of the first item,
        // whatever the list length.
        for (int i = 0; i < freeAudios.size(); i++) {
            String fromat = DateUtils.getFromat("yyyy-MM-dd", freeAudios.get(i).getFree_time());
            mKey = DateUtils.getFromat("yyyy-MM-dd", freeAudios.get(0).getFree_time());
            CLog.d("ccc", "initDataWithUI_____freeAudios:" + freeAudios.get(i).getResource_name() + ",freeTime:" + fromat);
        }

        List list = removeDuplicateWithOrder(freeAudios);
        // Only the first page adds a date key; a later page whose first date matches replaces that
        // key's list in audioValues with the new batch.
        if (page == 1) {
            audioKeys.add(mKey);
        }
        audioListView.setVisibility(View.VISIBLE);
        try {
            audioValues.put(mKey, list);
            // setData appends this batch after the pages the adapter already shows.
            freeAudiaAdapter.setData(list);
            total();
            // Left true if setData throws, since the catch only logs.
            isLodading = false;
        } catch (Exception e) {
            Logger.e(e, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on a successful tag pick that carries an Intent; a missing TAG_ID reads as 0
        // and still becomes the tag "0".
        if (requestCodeForTag == requestCode && resultCode == Activity.RESULT_OK && data != null) {
            int mTAG_id = data.getIntExtra("TAG_ID", 0);
            this.mTAG_id = mTAG_id + "";
            clearFreeAudio();
            freeAudiaAdapter.clearData();
            page = 1;
            // Clearing mp with the adapter data lets items seen under the old tag show again under
            // the new one.
            mp.clear();
            loadFreeAudios(start_time, this.mTAG_id);
        }
    }

    /**
     * Checks network, then login (showing the login dialog when absent), before any request goes
     * out.
     */
    private void dianzan(final DailyAudio audio) {
        if (!NetWorkUtil.isNetConnected(this)) {
            toast("当前网络不可用");
        } else if (!UserManager.isLogin()) {
            toast("请先登录");
            LoginDialog mLoginDialog = new LoginDialog(this, R.style.loginDialog);
            mLoginDialog.show();
        } else {
            // A request is sent only when like_id is empty, and success sets it to "1", so later
            // taps on the same item send nothing.
            if (TextUtils.isEmpty(audio.like_id)) {
                RestApi.getNewInstance().getApiService().likeResourceNew(0, UserManager.getToken(), audio.getResource_id())
                        .compose(RxSchedulers.io_main())
                        .subscribe(new Action1<ResponseWrap<Object>>() {
                            @Override
                            public void call(ResponseWrap<Object> stringResponseWrap) {
                                if (stringResponseWrap.getOk()) {
                                    audio.like_id = "1";
                                    toast("点赞成功");
                                    // The unlike count drops by one but never below zero: 3
                                    // becomes 2, and 0 stays 0.
                                    audio.setUnlike_count((audio.getUnlike_count() - 1) <= 0 ? 0 : audio.getUnlike_count() - 1);
                                    audio.setLike_count(audio.getLike_count() + 1);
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

}
