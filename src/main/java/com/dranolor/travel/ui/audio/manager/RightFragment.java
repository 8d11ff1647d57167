/*
 * Shows the audio downloads that are still in progress and lets the user pause or resume them all
 * or clear them. refreshData reads every stored download Progress from the OkGo DownloadManager on
 * a new thread and keeps those that are loading, waiting, unstarted or paused. For each one it
 * looks up the DownLoadRecord by URL tag in DBFlow, parses the saved JSON into a DailyAudio and
 * hands the list to notifyData on the main thread. notifyData refills the adapter and switches the
 * empty view through ErrorViewManager. onResume sets the left button from whether any task is
 * loading and then refreshes; onDestroy unregisters the task listeners.
 */
package com.dranolor.travel.ui.audio.manager;

import android.app.Activity;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.util.JsonUtils;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DownLoadRecord;
import com.dranolor.travel.data.pojo.DownLoadRecord_Table;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.adapter.AudioDownloadManagerAdapter;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.util.CLog;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;
import com.orhanobut.logger.Logger;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;

/**
 * Implements OnAllTaskEndListener so that it can hide the header bar once OkDownload reports that
 * every task has ended; removeListener detaches it.
 */
public class RightFragment extends TopBaseFragment implements XExecutor.OnAllTaskEndListener {


    @BindView(R.id.leftView)
    View leftView;
    @BindView(R.id.leftTextView)
    TextView leftTextView;
    @BindView(R.id.leftLayout)
    LinearLayout leftLayout;
    @BindView(R.id.rightLayout)
    LinearLayout rightLayout;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;

    @BindView(R.id.downloadListView)
    ListView downloadListView;

    @Override
    public void onResume() {
        super.onResume();

        // stillHasTask scans the whole download database, so the button reflects any loading
        // download, not only the ones shown in this list.
        if (stillHasTask(Progress.LOADING)) {
            leftView.setBackgroundResource(R.drawable.dedao_v2016_icon_download_pause);
            leftTextView.setText("全部暂停");
        } else {
            leftView.setBackgroundResource(R.drawable.dedao_v2016_icon_download_download);
            leftTextView.setText("开始下载");
        }
        refreshData();

    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Time of the last tap on the left button, in epoch milliseconds. Starting at 0 means the
     * first tap always takes the refresh branch.
     */
    private long mCurrentTime = 0;
    private ErrorViewManager errorViewManager;

    @Override
    public int getLayoutId() {
        return R.layout.dedao_y2016_dajun_audiolist_downloadmanager_right_fragment_layout;
    }

    @Override
    public void initView() {
        // A second tap within two seconds pauses or resumes; otherwise the list is refreshed
        leftLayout.setOnClickListener(v -> {
            // Example: a tap at 10000 ms refreshes and records 10000; a tap at 11500 ms is 1500 ms
            // later, under 2000, so it pauses or resumes. Each tap resets the timestamp, so a run
            // of rapid taps keeps landing in this branch.
            if ((System.currentTimeMillis() - this.mCurrentTime) < 2000) {
                mCurrentTime = System.currentTimeMillis();
                // Loading takes priority. If any task is loading, everything is paused; only when
                // none are loading but some are paused are they all started. Otherwise a quick tap
                // does nothing.
                if (stillHasTask(Progress.LOADING)) {
                    Map<String, DownloadTask> map = OkDownload.getInstance().getTaskMap();
                    OkDownload.getInstance().pauseAll();
                    leftTextView.setText("全部暂停");
                    leftView.setBackgroundResource(R.drawable.dedao_v2016_icon_download_pause);
                    toast("已暂停下载");

                } else if (stillHasTask(Progress.PAUSE)) {
                    OkDownload.getInstance().startAll();
                    leftTextView.setText("继续下载");
                    leftView.setBackgroundResource(R.drawable.dedao_v2016_icon_download_download);
                    toast("正在暂停下载任务");
                }
            } else {
                mCurrentTime = System.currentTimeMillis();
                refreshData();
            }
        });
        // TYPE_ING selects the adapter mode for in-progress items; mActivity is assigned in
        // onAttach.
        audioDownloadManagerAdapter = new AudioDownloadManagerAdapter(mActivity, AudioDownloadManagerAdapter.TYPE_ING);
        downloadListView.setAdapter(audioDownloadManagerAdapter);
        downloadListView.setOnItemClickListener((parent, view, position, id) -> {

        });
        rightLayout.setOnClickListener(v -> {
            // Tags are collected first and removed in a second loop, so removals do not change the
            // task map while its values are being walked.
            List<String> tasks = new ArrayList<>();

            for (DownloadTask task : OkDownload.getInstance().getTaskMap().values()) {

                // Finished and failed tasks are kept; every other status is cleared.
                if (task.progress.status != Progress.FINISH && task.progress.status != Progress.ERROR) {
                    tasks.add(task.progress.tag);
                }
            }
            for (String tag : tasks) {
                DownloadTask task = OkDownload.getInstance().getTask(tag);
                // remove(false) keeps any partly downloaded file on disk. If the tag no longer has
                // a live task, its database row is deleted directly instead.
                if (task != null) {
                    task.remove(false);
                } else {
                    DownloadManager.getInstance().delete(tag);
                }
            }
            refreshData();
        });
        // The retry click reloads the list. The hint text stays visible until the first refresh
        // completes.
        errorViewManager = new ErrorViewManager(getView(), globalLayout, (ErrorViewManager.ErrorViewClickListener) () -> this.refreshData());
        errorViewManager.showOtherErrorView("在这里可以管理正在下载的音频");
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    /**
     * Returns true if at least one stored Progress has the given status, and false when the
     * database is empty. It reads every row and logs each status without stopping at the first
     * match, so its cost grows with the number of stored downloads.
     */
    public boolean stillHasTask(int downStatus) {
        boolean b = false;

        List<Progress> progressList = DownloadManager.getInstance().getAll();

        for (Progress progress : progressList) {

            CLog.d("RightFragment", "downStatus:" + progress.status);

            if (progress.status == downStatus) {
                b = true;
            }
        }
        return b;
    }

    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    @BindView(R.id.globalLayout)
    RelativeLayout globalLayout;
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    private AudioDownloadManagerAdapter audioDownloadManagerAdapter;


    /**
     * Replaces the adapter contents rather than appending to them. An empty list switches to the
     * empty-state message; otherwise the error view is hidden. Runs on the main thread as the
     * onNext of refreshData.
     */
    final void notifyData(List<DailyAudio> localArrayList) {

        audioDownloadManagerAdapter.clear();
        audioDownloadManagerAdapter.getDatas().addAll(localArrayList);
        audioDownloadManagerAdapter.notifyDataSetChanged();
        if (audioDownloadManagerAdapter.getCount() > 0) {
            errorViewManager.dismissErrorView();
        } else {
            errorViewManager.showOtherErrorView("暂时没有下载中的音频，返回首页去逛逛");
        }
    }

    @Override
    public void onAttach(final Activity paramActivity) {
        super.onAttach(paramActivity);
        // Kept for the adapter built in initView.
        mActivity = paramActivity;
    }

    final void refreshData() {
        // Runs the scan on a new thread and delivers the result on the main thread through
        // newThread_main. The loading view is shown on subscribe.
        Observable.<ArrayList<DailyAudio>>create(subscriber -> {
            ArrayList<DailyAudio> localArrayList = new ArrayList<>();
            for (Progress progress : DownloadManager.getInstance().getAll()) {
                // Null entries and finished or failed downloads are skipped.
                if (progress != null && (progress.status == Progress.LOADING || progress.status == Progress.WAITING || progress.status == Progress.NONE || progress.status == Progress.PAUSE)) {
                    DownLoadRecord downLoadRecord;
                    downLoadRecord = SQLite.select()
                            .from(DownLoadRecord.class)
                            .where(DownLoadRecord_Table.task_url.eq(progress.tag))
                            .querySingle();
                    // A download with no DownLoadRecord for its URL, or whose stored JSON does not
                    // parse to a DailyAudio, is left out silently. The list can therefore be
                    // shorter than the number of active tasks.
                    if (downLoadRecord != null) {
                        DailyAudio dailyAudio = JsonUtils.getObject(downLoadRecord.model_json, DailyAudio.class);
                        if (dailyAudio != null) {
                            localArrayList.add(dailyAudio);
                        }
                    }
                }
            }

            subscriber.onNext(localArrayList);
            subscriber.onCompleted();
        }).compose(RxSchedulers.newThread_main())
                .doOnSubscribe(() -> errorViewManager.showLoadingView())
                .subscribe(this::notifyData, throwable -> {
                    errorViewManager.showOtherErrorView("在这里可以管理正在下载的音频");
                    Logger.e(throwable, "");
                });

    }


    @Override
    public void onAllTaskEnd() {
        toast("下载完毕");
        // Hides the header buttons, since no running tasks are left for them to act on.
        topLayout.setVisibility(View.GONE);

    }

    public void removeListener() {
        List<Progress> lists = DownloadManager.getInstance().getDownloading();

        // restore turns the still-downloading rows into tasks in the task map, so the loop below
        // reaches them too. Each task then drops the listener registered under its own tag, and
        // the fragment stops receiving all-end callbacks.
        OkDownload.restore(lists);
        Map<String, DownloadTask> taskMap = OkDownload.getInstance().getTaskMap();
        for (DownloadTask task : taskMap.values()) {
            task.unRegister(task.progress.tag);
        }
        OkDownload.getInstance().removeOnAllTaskEndListener(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here stops task callbacks from reaching the fragment after its views are gone.
        removeListener();
    }
}
