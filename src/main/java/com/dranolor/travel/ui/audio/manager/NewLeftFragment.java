/*
 * Shows downloaded and in-progress audio in a RecyclerView and lets the user play items or delete
 * them one at a time or in bulk. The adapter holds the data: getData returns a Message whose obj
 * holds the OkDownload tasks and whose bundle key "old" holds stored DownLoadRecord rows, and
 * getTotalSize returns the selected count in arg1 and a size text in obj. Edit mode is not a flag
 * but the label of downloadEditButton ("取消" while editing), which refresh, playData and editable
 * all compare against. Deletions are confirmed in an AlertBuilder dialog, remove tasks from
 * OkDownload and records from storage, then refresh rebuilds the list and the empty-state view.
 */
package com.dranolor.travel.ui.audio.manager;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.util.JsonUtils;
import com.base.util.RunnableUtils;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DownLoadRecord;
import com.dranolor.travel.data.pojo.FileNameBean;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.adapter.LeftFragmentAdater;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.widgtes.alertview.AlertBuilder;
import com.dranolor.travel.widgtes.alertview.Effectstype;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Registers with OkDownload for all-task-end callbacks and serves as the adapter's listener for
 * row clicks, play requests and delete requests.
 */
public class NewLeftFragment extends TopBaseFragment implements XExecutor.OnAllTaskEndListener, LeftFragmentAdater.OnclickListener {

    @BindView(R.id.allCheckBoxButton)
    CheckBox allCheckBoxButton;
    @BindView(R.id.downloadNumTextView)
    TextView downloadNumTextView;
    @BindView(R.id.downloadEditButton)
    Button downloadEditButton;
    @BindView(R.id.topLayout)
    LinearLayout topLayout;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.totalTextView)
    TextView totalTextView;
    @BindView(R.id.downloadDeleteButton)
    Button downloadDeleteButton;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.globalLayout)
    LinearLayout globalLayout;


    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.selectAllButton)
    ImageView selectAllButton;
    /**
     * Created in initView once the view exists; updateErrorUi uses it to show or hide the
     * empty-list message.
     */
    private ErrorViewManager errorViewManager;


    private OkDownload okDownload;
    private LeftFragmentAdater adapter;


    @Override
    public int getLayoutId() {
        return R.layout.dedao_y2016_dajun_audiolist_downloadmanager_left_fragment_layout;
    }

    @Override

    public void initView() {
        // The OkDownload singleton; the same instance is used to unregister in onDestroy and to
        // find tasks by tag when deleting.
        okDownload = OkDownload.getInstance();

        // Built with this fragment as its listener, so row events arrive in onclick, playData and
        // deleteData.
        adapter = new LeftFragmentAdater(getContext(), this,  1);
        rv.setAdapter(adapter);
        adapter.updateData(0);
        // LinearLayoutManager defaults to vertical, giving a single-column list.
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        rv.setAdapter(adapter);
        // Paired with the removal in onDestroy; the singleton keeps a reference to every
        // registered listener until it is removed.
        okDownload.addOnAllTaskEndListener(this);

        //空列表提示界面
        errorViewManager = new ErrorViewManager(getView(),globalLayout,()->{
        });
        // Must come after errorViewManager is assigned, because updateErrorUi dereferences it.
        updateErrorUi();

    }

    /**
     * Any positive item count hides the message; only zero items shows it.
     */
    private void updateErrorUi() {
        if(adapter.getItemCount()> 0){
            errorViewManager.dismissErrorView();
        }else {
            errorViewManager.showOtherErrorView("下载的音频将会出现在这里");
        }
    }

    @Override
    public Pair initPresenterModel() {
        // No presenter or model pair is created for this fragment.
        return null;
    }

    @Override
    public void onAllTaskEnd() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so the list matches the download state each time the fragment
        // becomes visible again.
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the listener registration from initView and calls the adapter's unRegister.
        okDownload.removeOnAllTaskEndListener(this);
        adapter.unRegister();
    }

    /**
     * Reloads the adapter data, then reapplies the current mode. If the button reads "取消"
     * (editing), the checkboxes and bottom bar stay visible and every item is unchecked; otherwise
     * both are hidden. Selections therefore never survive a refresh.
     */
    public void refresh() {
        adapter.updateData(1);
        adapter.notifyDataSetChanged();
        if (downloadEditButton.getText().toString().equals("取消")) {
            adapter.setVisibility(true);
        }else {
            adapter.setVisibility(false);
        }

        if(downloadEditButton.getText().toString().equals("取消")){
            allCheckBoxButton.setVisibility(View.VISIBLE);
            allCheckBoxButton.setChecked(false);
            bottomLayout.setVisibility(View.VISIBLE);
            adapter.setVisibility(true);
            adapter.setAllChecked(false);

        }else {
            allCheckBoxButton.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            adapter.setVisibility(false);
        }

        // Runs last so the empty-state check sees the reloaded item count.
        updateErrorUi();
    }

    /**
     * 编辑或者取消
     */
    @OnClick(R.id.downloadEditButton)
    public void editable() {
        // The label doubles as the mode: "编辑" means normal mode, so a press enters editing and
        // relabels the button "取消", and any other label leaves editing.
        if (downloadEditButton.getText().toString().equals("编辑")) {
            downloadEditButton.setText("取消");
            allCheckBoxButton.setVisibility(View.VISIBLE);
            allCheckBoxButton.setChecked(false);
            bottomLayout.setVisibility(View.VISIBLE);
            adapter.setVisibility(true);
            adapter.setAllChecked(false);
        } else {
            downloadEditButton.setText("编辑");
            allCheckBoxButton.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            adapter.setVisibility(false);
        }
        // Recomputes the footer so it matches the selection that was just reset or hidden.
        updateClickData();

    }


    /**
     * 获取是否选中了
     */
    boolean getCheck = false;

    /**
     * 全部选中或者全部取消
     */
    @OnClick(R.id.allCheckBoxButton)
    public void checkAll() {
        // A CheckBox toggles itself before its click handler runs, so isChecked already reflects
        // the user's new choice.
        if (allCheckBoxButton.isChecked()) {
            adapter.setAllChecked(true);
        } else {
            adapter.setAllChecked(false);
        }

        updateClickData();
    }

    /**
     * 点击的时候需要处理逻辑
     */
    @Override
    public void onclick() {
        // Each row selection change recomputes the footer count and size, and can tick or untick
        // the select-all box.
        updateClickData();
    }

    /**
     * 非编辑状态下播放已下载的音频列表
     */
    @Override
    public void playData(DailyAudio downloadTask, int pos) {
        // In editing mode a tap does nothing, so rows can be checked without starting playback.
        if (downloadEditButton.getText().toString().equals("取消")) {
        } else {
            App.isPlayFreeAudio = false;
            if (adapter != null) {
                // The playlist is built as stored records first, then live tasks; pos is passed
                // through unchanged, so it must index this combined order.
                ArrayList<DailyAudio> da = new ArrayList<>();
                Message msg = (Message) adapter.getData();
                ArrayList<DownLoadRecord> record = (ArrayList<DownLoadRecord>) msg.getData().getSerializable("old");
                // When there are no records, the live tasks alone form the playlist.
                if(record != null){
                    for (DownLoadRecord dlr : record) {
                        da.add(JsonUtils.getObject(dlr.model_json, DailyAudio.class));
                    }
                }
                ArrayList<DownloadTask> data = (ArrayList<DownloadTask>) msg.obj;
                for (DownloadTask dt : data) {
                    da.add(DailyAudio.convertDataByProgress(dt.progress));
                }
                AudioPlayerActivity.start(mContext, pos, true, false, da, "9999", "单条音频");
            }
        }
    }

    @Override
    public void deleteData(DailyAudio downloadTask, ArrayList<DownLoadRecord> d) {
        toastAlert(downloadTask, d);
    }

    AlertBuilder alertBuilder;

    /**
     * On confirm the label is reset to "编辑" before deleting, so the refresh that follows leaves
     * edit mode; cancel only closes the dialog.
     */
    private void toastAlert(DailyAudio da, ArrayList<DownLoadRecord> d) {
        RunnableUtils.runWithTryCatch(() -> {
            AlertBuilder alertBuilder = AlertBuilder.getInstance(getActivity());
            alertBuilder.withTitle("删除文件")
                    .withMessage("确认删除 " + da.getResource_name() + " 吗？")
                    .withEffect(Effectstype.SlideBottom)
                    .withOkButtonText("确定")
                    .withCancelButtonText("取消")
                    .setOnOkButtonClick(v -> {
                        alertBuilder.dismiss();
                        downloadEditButton.setText("编辑");
                        deleteDatas(da, d);
                        refresh();
                    }).setOnCacnelButtonClick(v -> alertBuilder.dismiss())
                    .show();

        });


    }

    /**
     * 更新底部的已选中的数量以及总共的大小
     */
    public void updateClickData() {
        // Ticks select-all when the selected count equals the item count: 3 of 3 ticks it and 2 of
        // 3 unticks it, and an empty list with 0 selected also ticks it.
        Message ms =  adapter.getTotalSize();
        totalTextView.setText("已选择" + ms.arg1 + "条," + "共" + ms.obj.toString());
        allCheckBoxButton.setChecked(ms.arg1 == adapter.getItemCount());

    }

    /**
     * 删除单个文件
     */
    public void deleteDatas(DailyAudio downloadTask, ArrayList<DownLoadRecord> d) {
        // Rebuilds the stored file name from the resource id and extension: resource id 42 with a
        // URL ending ".mp3" gives "jjld42.mp3", and any other ending maps to ".mp4".
        String t_url = "jjld" + downloadTask.getResource_id() + (downloadTask.getAudio_file_url().endsWith(".mp3") ? ".mp3" : ".mp4");
        Map<String, DownloadTask> taskMap = okDownload.getTaskMap();
        for(DownloadTask task: taskMap.values()) {
            // Tasks are matched by progress tag using the same naming rule; remove(true) also
            // deletes the downloaded file.
            if (task.progress.tag.equals(getTags(downloadTask))) {
                task.remove(true);
            }
        }

        if (d.size() > 0) {

            for (DownLoadRecord dlr : d) {
                // Records are matched on task_url against that name, and every match is deleted,
                // so duplicates all go.
                if (dlr.task_url.equals(t_url)) {
                    dlr.delete();
                }

            }
        }
        // The success toast appears even when no task or record matched.
        toast("删除成功");

    }

    /**
     * Uses the same rule as t_url in deleteDatas; both must change together so task and record
     * matches stay consistent.
     */
    public String getTags(DailyAudio da){
        return da.getAudio_file_url().endsWith(".mp3") ? "jjld" + da.getResource_id() + ".mp3" : "jjld" + da.getResource_id() + ".mp4";

    }


    /**
     * 删除数据,需要同时删除数据库数据和下载缓存的数据
     */
    public void deleteListData(List<DownloadTask> task, ArrayList<DownLoadRecord> records) {
        // Removes each task together with its file, then each stored record (records may be null),
        // and ends with refresh so the list, mode and empty view reflect the deletion.
        for (DownloadTask task1 : task) {
            task1.remove(true);
        }

        if (records != null && records.size() > 0) {
            for (DownLoadRecord dlr : records) {
                dlr.delete();
            }
        }

        refresh();

    }


    /**
     * 删除选中的数据
     */
    @OnClick(R.id.downloadDeleteButton)
    public void deleteListData() {
        // Reads the adapter's selected count; zero or less stops here with a toast and no dialog.
        int checkNum = adapter.getTotalSize().arg1;

        if (checkNum <= 0) {
            dismissPDialog();
            toast("还没选择要删除的资源哦");
        } else {

            // Kept in a field so the button lambdas dismiss this same dialog.
            alertBuilder = AlertBuilder.getInstance(getActivity());
            alertBuilder.withTitle("删除文件")
                    .withMessage("确认删除已选中的下载文件吗？")
                    .withEffect(Effectstype.SlideBottom)
                    .withOkButtonText("确定")
                    .withCancelButtonText("取消")
                    .setOnOkButtonClick(v -> {
                        Message msg = (Message) adapter.getData();
                        ArrayList<DownLoadRecord> record = (ArrayList<DownLoadRecord>) msg.getData().getSerializable("old");
                        ArrayList<DownloadTask> data = (ArrayList<DownloadTask>) msg.obj;

                        // With select-all ticked, everything the adapter holds is deleted.
                        // Otherwise selection is read per item: a task's flag is in the
                        // FileNameBean stored in progress.extra1, and a record's is isCheck on its
                        // parsed model_json.
                        if (allCheckBoxButton.isChecked()) {
                            deleteListData(data, record);
                        } else {
                            getCheck = false;
                            List<DownloadTask> deleteList = new ArrayList<>();

                            FileNameBean fnb = new FileNameBean();
                            for (DownloadTask dt : data) {
                                fnb = (FileNameBean) dt.progress.extra1;
                                if (fnb.isChecked()) {
                                    deleteList.add(dt);
                                }

                            }
                            ArrayList<DownLoadRecord> deleteRecords = new ArrayList<>();
                            for (DownLoadRecord r : record) {
                                if (JsonUtils.getObject(r.model_json, DailyAudio.class).isCheck()) {
                                    deleteRecords.add(r);
                                }
                            }

                            deleteListData(deleteList, deleteRecords);
                        }
                        // Dismissed only after deletion and refresh have finished.
                        alertBuilder.dismiss();
                    }).setOnCacnelButtonClick(v -> alertBuilder.dismiss())
                    .show();

        }

    }
}
