/*
 * Shows the current user's finished audio downloads and lets them be played or deleted. notifyData
 * reads download records for the user's token or user id from the DBFlow table. It keeps only
 * records whose OkGo download task is finished and whose file still exists, then fills the
 * adapter. An edit mode adds check boxes, a select-all toggle and a delete action, while total()
 * keeps the selection summary and select-all state in step. A player callback, registered in
 * onResume and unregistered in onPause, keeps the adapter's playing-song highlight current.
 */
package com.dranolor.travel.ui.audio.manager;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.util.JsonUtils;
import com.base.util.ListUtils;
import com.base.util.RunnableUtils;
import com.dranolor.travel.App;
import com.dranolor.travel.Dedao_Config;
import com.dranolor.travel.R;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DownLoadRecord;
import com.dranolor.travel.data.pojo.DownLoadRecord_Table;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.adapter.AudioDownloadManagerAdapter;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.PermissionUtils;
import com.dranolor.travel.util.UserManager;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.widget.UnitUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.wenming.library.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LeftFragment extends TopBaseFragment {


    public static final String DOWNLOAD_OVER_ACTION = "DOWNLOAD_OVER_ACTION";
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private static String TAG = LeftFragment.class.getSimpleName();
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.globalLayout)
    LinearLayout globalLayout;
    /**
     * Created in initView; shows the empty-list message and reruns notifyData when its error view
     * is tapped.
     */
    private ErrorViewManager errorViewManager;

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dedao_y2016_dajun_audiolist_downloadmanager_left_fragment_layout;
    }

    @BindView(R.id.downloadListView)
    ListView downloadListView;
    @BindView(R.id.downloadNumTextView)
    TextView downloadNumTextView;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    @BindView(R.id.downloadEditButton)
    Button downloadEditButton;
    @BindView(R.id.allCheckBoxButton)
    Button allCheckBoxButton;
    @BindView(R.id.downloadDeleteButton)
    Button downloadDeleteButton;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    @BindView(R.id.selectAllButton)
    ImageView selectAllButton;

    /**
     * If fewer items are checked than the adapter holds, this forces the button selected and marks
     * every unchecked item; for example, with 3 items and 1 checked, all 3 become checked. If
     * every item is already checked, only the selected state of the button is flipped and the
     * items stay checked.
     */
    @OnClick({R.id.selectAllButton})
    public void selectAll() {
        if (selectAllButton.isSelected()) {
        }
        selectAllButton.setSelected(!selectAllButton.isSelected());
        if (audioDownloadManagerAdapter.getChecks().size() != audioDownloadManagerAdapter.getCount()) {

            selectAllButton.setSelected(true);
            ArrayList<DailyAudio> datas = audioDownloadManagerAdapter.getDatas();
            for (DailyAudio dailyAudio : datas) {
                if (!dailyAudio.isCheck()) {
                    dailyAudio.setCheck(true);
                }
            }
        }
    }

    /**
     * Mirrors the all-check button. The button click toggles it, total() recomputes it from the
     * real selection and selectStyle resets it to false.
     */
    private boolean isCheckAll = false;
    /**
     * Toggled by the edit button and read only by checkBottomLayout.
     */
    private boolean isEditState = false;
    private int memoInt2 = 0;

    /**
     * Each handler tests the adapter for null because it is only created in initView.
     */
    IPlayback.Callback mCallback = new IPlayback.Callback() {

        @Override
        public void onSwitchLast(@Nullable Song last) {
            if (audioDownloadManagerAdapter != null) {
                audioDownloadManagerAdapter.update(last);
            }
        }

        @Override
        public void onSwitchNext(@Nullable Song next) {
            if (audioDownloadManagerAdapter != null) {
                audioDownloadManagerAdapter.update(next);
            }
        }

        @Override
        public void onComplete(@Nullable Song next) {

        }

        @Override
        public void onPrepare(boolean isPlaying) {
        }

        @Override
        public void onPlayStatusChanged(boolean isPlaying) {
            if (audioDownloadManagerAdapter != null) {
                audioDownloadManagerAdapter.update(Player.getInstance().getPlayingSong());
            }
        }

    };

    /**
     * Edit mode shows the bottom bar, the all-check button and the count text, and relabels the
     * edit button "cancel". The other branch hides them and labels it "edit". The adapter listener
     * that reruns total() is only installed in the non-edit branch. Because isEditState starts
     * false, the first notifyData result installs it.
     */
    private void checkBottomLayout() {
        if (isEditState) {
            bottomLayout.setVisibility(View.VISIBLE);
            allCheckBoxButton.setVisibility(View.VISIBLE);
            downloadNumTextView.setVisibility(View.VISIBLE);
            downloadEditButton.setText("取消");
            audioDownloadManagerAdapter.setEdit(true);
        } else {
            audioDownloadManagerAdapter.setListener(
                    () -> total());
            bottomLayout.setVisibility(View.GONE);
            allCheckBoxButton.setVisibility(View.GONE);
            downloadNumTextView.setVisibility(View.GONE);
            downloadEditButton.setText("编辑");
            audioDownloadManagerAdapter.setEdit(false);
        }
    }

    // Drops download tasks whose file is no longer on disk.
    public void queryAll() {
        // The file path is AUDIO_PAHT plus the task tag, so a task's tag is also its file name;
        // the delete handler relies on the same naming. Stale tasks are collected first and
        // removed in a second pass, so the list returned by getAll is not walked while tasks are
        // deleted from it.
        List<Progress> all = DownloadManager.getInstance().getAll();
        List<Progress> invalid = new ArrayList<>();
        for (Progress pro : all) {
            if (!new File(Dedao_Config.AUDIO_PAHT + pro.tag).exists()) {
                invalid.add(pro);

            }
            CLog.e("pro-status" + pro.status + "---pro-tag" + pro.tag);
        }
        for (Progress pro : invalid) {
            DownloadManager.getInstance().delete(pro.tag);
        }
    }

    @Override
    public void initView() {
        // Runs before notifyData so that tasks whose files are gone are already removed when
        // records are matched to tasks.
        queryAll();
        audioDownloadManagerAdapter = new AudioDownloadManagerAdapter(mContext, AudioDownloadManagerAdapter.TYPE_FINISH);
        downloadListView.setAdapter(audioDownloadManagerAdapter);
        downloadListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // If permission is missing, opening the system settings stops at the first
                // permission whose rationale should not be shown. This is the case after a "don't
                // ask again" denial or when permission was never requested. If permission is
                // granted, the player starts at the tapped position with the whole adapter list.
                boolean hasPermission = PermissionUtils.initPhonePermission(getActivity());
                if (!hasPermission) {
                    for (String permission : PermissionUtils.permissionGroup) {
                        boolean havePermission = ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission);
                        if (!havePermission) {
                            PermissionUtils.goPermissionSetting(getActivity());
                            break;
                        }

                    }
                } else {
                    App.isPlayFreeAudio = false;
                    if (audioDownloadManagerAdapter != null) {
                        Log.d(TAG, "position:" + position + ",data.size:" + audioDownloadManagerAdapter.getDatas().size());
                        AudioPlayerActivity.start(mContext, position, true, false, audioDownloadManagerAdapter.getDatas(), "9999", "单条音频");
                    }
                }
            }
        });
        errorViewManager = new ErrorViewManager(getView(), globalLayout, new ErrorViewManager.ErrorViewClickListener() {
            @Override
            public void errorViewClick() {
                notifyData();
            }
        });
        // Shows the placeholder message straight away, because the query in notifyData is
        // asynchronous and only replaces it when its callback runs.
        errorViewManager.showOtherErrorView("下载的音频将会出现在这里");
        notifyData();
        selectStyle();
        downloadEditButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isEditState = !isEditState;
                checkBottomLayout();

            }
        });
        allCheckBoxButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // total() runs after checkAll and may overwrite isCheckAll, so the background is
                // chosen from its value. With an empty list, total() always sets isCheckAll back
                // to true, because 0 checked equals 0 items.
                isCheckAll = !isCheckAll;
                audioDownloadManagerAdapter.checkAll(isCheckAll);
                total();

                if (isCheckAll) {
                    allCheckBoxButton.setBackgroundResource(R.drawable.dedao_v2016_download_audio_checked_icon);
                } else {
                    allCheckBoxButton.setBackgroundResource(R.drawable.dedao_v2016_download_audio_default_icon);
                }
            }
        });


        downloadDeleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed here only for an empty selection. Otherwise it is
                // dismissed at the end of the notifyData callback.
                showPDialog();
                RunnableUtils.runWithTryCatch( () -> {
                    ArrayList<DailyAudio> checks = audioDownloadManagerAdapter.getChecks();
                    if (checks.size() <= 0) {
                        dismissPDialog();
                        toast("还没选择要删除的资源哦");
                    } else {
                        if (!ListUtils.isEmpty(checks)) {
                            File file = new File(Dedao_Config.AUDIO_PAHT);

                            // When every listed item is selected and the directory exists, the
                            // whole audio directory is removed and recreated empty. The per-item
                            // loop below then still clears tasks and records.
                            if (checks.size() == audioDownloadManagerAdapter.getCount() && file.isDirectory()
                                    && file.exists()) {
                                FileUtil.deleteDir(file);
                                file = new File(Dedao_Config.AUDIO_PAHT);
                                if (!file.exists()) {
                                    file.mkdirs();
                                }
                            }
                            for (DailyAudio dailyAudio : checks) {
                                // The task key is "jjld" plus the resource id plus an extension:
                                // ".mp3" if the URL contains ".mp3", otherwise ".mp4". For
                                // example, resource id 42 with a URL ending in "a.mp3" gives
                                // "jjld42.mp3". notifyData rewrites the URL to a local path with
                                // the same extension, so the key matches.
                                String taskKey = "jjld" + dailyAudio.getResource_id() + (dailyAudio.getAudio_file_url().contains(".mp3") ? ".mp3" : ".mp4");

                                DownloadManager.getInstance().delete(taskKey);
                                // The where clause matches task_url against the key together with
                                // the user's token, and again together with the user id. This
                                // mirrors the two tokens under which notifyData reads records.
                                SQLite.delete()
                                        .from(DownLoadRecord.class)
                                        .where(DownLoadRecord_Table.token.eq(UserManager.getDownloadRecordTableToken()), DownLoadRecord_Table.task_url.eq(taskKey))
                                        .or(DownLoadRecord_Table.token.eq(UserManager.getDownloadRecordTableUserId()))
                                        .and(DownLoadRecord_Table.task_url.eq(taskKey))
                                        .execute();
                                // Downloaded files are named by their task key, so only the file
                                // whose name equals the key is deleted.
                                if (file.exists()) {
                                    File[] files = file.listFiles();
                                    for (int i = 0; i < files.length; i++) {
                                        String fName = files[i].getName();
                                        if (taskKey.equals(fName)) {
                                            files[i].delete();
                                        }
                                    }
                                }
                            }
                        }
                        // Recomputes the summary right away; notifyData then rebuilds the list
                        // from the database asynchronously.
                        total();
                        notifyData();
                    }
                });
            }
        });
    }

    /**
     * Clears all checks and sets the all-check background from the current isCheckAll before
     * resetting it to false. On the first call from initView, isCheckAll is still false, so the
     * default icon is used.
     */
    void selectStyle() {

        audioDownloadManagerAdapter.clearAllCheck();


        if (isCheckAll) {
            allCheckBoxButton.setBackgroundResource(R.drawable.dedao_v2016_download_audio_checked_icon);

        } else {
            allCheckBoxButton.setBackgroundResource(R.drawable.dedao_v2016_download_audio_default_icon);
        }
        isCheckAll = false;

    }

    @Override
    public void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        // Keeps the activity in the inherited mActivity field.
        mActivity = paramActivity;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback events from updating the list while the fragment is not visible. onResume
        // registers the callback again.
        Player.getInstance().unregisterCallback(mCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The playback service arrives through a callback. The highlight is refreshed from the
        // current playing song before the callback is registered, so changes made while paused are
        // picked up.
        App.getInstance().getPlaybackService(playbackService -> {
            if (audioDownloadManagerAdapter != null) {
                audioDownloadManagerAdapter.update(Player.getInstance().getPlayingSong());
            }

            playbackService.registerCallback(mCallback);
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    AudioDownloadManagerAdapter audioDownloadManagerAdapter;

    /**
     * Reads records for the user's token or user id, newest id first, since false sorts
     * descending. The result is handled in an asynchronous callback, and nothing is done when the
     * adapter has not been created yet.
     */
    void notifyData() {
        if (audioDownloadManagerAdapter != null) {
            SQLite.select()
                    .from(DownLoadRecord.class)
                    .where(DownLoadRecord_Table.token.eq(UserManager.getDownloadRecordTableToken()))
                    .or(DownLoadRecord_Table.token.eq(UserManager.getDownloadRecordTableUserId()))
                    .orderBy(DownLoadRecord_Table.id, false)
                    .async()
                    .queryListResultCallback((transaction, tResult) -> {
                        if (!ListUtils.isEmpty(tResult)) {
                            RunnableUtils.runWithTryCatch( () -> {
                                ArrayList<DailyAudio> audios = new ArrayList<>();
                                ArrayList<String> listed = new ArrayList<>();
                                for (DownLoadRecord downLoadRecord : tResult) {
                                    // Records with no matching download task are skipped, and so is
                                    // a further record of a task already listed.
                                    Progress progress = DownloadManager.getInstance().get(downLoadRecord.task_url);
                                    // For example, two records with task_url "jjld42.mp3" produce
                                    // one list entry, taken from the newer record because of the
                                    // descending order.
                                    if (progress == null || listed.contains(downLoadRecord.task_url)) {
                                        continue;
                                    }
                                    listed.add(downLoadRecord.task_url);
                                    // Only finished tasks are listed, so records of downloads
                                    // still in progress or paused are left out.
                                    if (progress.status == Progress.FINISH) {
                                        DailyAudio dailyAudio = JsonUtils.getObject(downLoadRecord.model_json, DailyAudio.class);
                                        String suffix = "";
                                        if (dailyAudio.getAudio_file_url().contains(".mp3")) {
                                            suffix = ".mp3";
                                        } else {
                                            suffix = ".mp4";
                                        }

                                        // Points the audio at its local file, so the player opened
                                        // from the item click plays the downloaded copy. The
                                        // delete handler still derives the same extension from
                                        // this path.
                                        dailyAudio.setAudio_file_url(Dedao_Config.AUDIO_PAHT + "jjld" + dailyAudio.getResource_id() + suffix);


                                        if (dailyAudio == null) {
                                            return;
                                        }
                                        File file = new File(dailyAudio.getAudio_file_url());
                                        // When a finished task's file is missing, its task is
                                        // deleted and return leaves the whole runnable. The
                                        // adapter then keeps its previous contents for this pass,
                                        // and the remaining records are not examined. The next
                                        // notifyData call no longer finds that task.
                                        if (!file.exists()) {
                                            DownloadManager.getInstance().delete(downLoadRecord.task_url);
                                            return;
                                        }
                                        audios.add(dailyAudio);
                                    }
                                }
                                // Replaces the adapter contents, recomputes the selection summary
                                // and reapplies the edit-mode layout before choosing the empty
                                // view or the list.
                                audioDownloadManagerAdapter.clear();
                                audioDownloadManagerAdapter.getDatas().addAll(audios);
                                CLog.e("adapter" + audios.size());
                                audioDownloadManagerAdapter.notifyDataSetChanged();
                                total();
                                checkBottomLayout();
                                if (audioDownloadManagerAdapter.getCount() > 0) {
                                    errorViewManager.dismissErrorView();
                                } else {
                                    errorViewManager.showOtherErrorView("下载的音频将会出现在这里");
                                }
                            });

                        } else {
                            // The database returned no records for this user, so the list is
                            // cleared and a different empty message is shown, one that sends the
                            // user back to the home page to choose content.
                            audioDownloadManagerAdapter.clear();
                            total();
                            checkBottomLayout();
                            if (audioDownloadManagerAdapter.getCount() > 0) {
                                errorViewManager.dismissErrorView();
                            } else {
                                errorViewManager.showOtherErrorView("您还未下载过音频，返回首页选择您喜欢的内容吧！");
                            }
                        }
                        // Runs after both branches, closing any dialog opened by the delete
                        // handler.
                        dismissPDialog();
                    })
                    .execute();


        }
    }

    /**
     * Redraws the current adapter data at once while the asynchronous query is still pending; the
     * query callback redraws again when it finishes.
     */
    public void refreshData() {
        notifyData();
        audioDownloadManagerAdapter.notifyDataSetChanged();
    }


    /**
     * Sums getFile_size over checked items and formats the total with UnitUtils. For example,
     * checked sizes 1024 and 2048 give 3072. When every item is checked, the all-check icon,
     * selectAllButton and isCheckAll are set; with zero items this always holds. The else branch
     * resets the icon and isCheckAll but leaves selectAllButton's selected state unchanged.
     */
    public void total() {
        ArrayList<DailyAudio> checkedAudios = audioDownloadManagerAdapter.getChecks();
        double totalSize = 0;
        for (DailyAudio checked : checkedAudios) {
            totalSize += checked.getFile_size();
        }
        totalTextView.setText("已选择" + checkedAudios.size() + "条，共" + UnitUtils.getFormatSize(totalSize));
        if (checkedAudios.size() == audioDownloadManagerAdapter.getCount()) {
            allCheckBoxButton.setBackgroundResource(R.drawable.dedao_v2016_download_audio_checked_icon);
            selectAllButton.setSelected(true);
            isCheckAll = true;
        } else {
            allCheckBoxButton.setBackgroundResource(R.drawable.dedao_v2016_download_audio_default_icon);
            isCheckAll = false;
        }
    }

}
