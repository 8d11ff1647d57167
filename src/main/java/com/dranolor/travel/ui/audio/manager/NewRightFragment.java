/*
 * Hosts a download list (LeftFragmentAdater in mode 2) with controls that pause or resume every
 * task of the shared OkDownload instance and clear the unfinished ones. initView wires the
 * adapter, the empty-state view and the end-of-tasks listener, then starts or pauses every task
 * according to a saved boolean flag. The left button flips that flag, its own label and the
 * download state together, and the label text itself serves as the record of the current mode. The
 * right button asks for confirmation, then pauses all tasks, removes each unfinished one and
 * reloads the adapter. onAllTaskEnd hides the top bar once no stored record is unfinished, and
 * onDestroy unregisters the listener and the adapter.
 */
package com.dranolor.travel.ui.audio.manager;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.DownLoadRecord;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.adapter.LeftFragmentAdater;
import com.dranolor.travel.ui.base.TopBaseFragment;
import com.dranolor.travel.util.SPUtils;
import com.dranolor.travel.widgtes.alertview.AlertBuilder;
import com.dranolor.travel.widgtes.alertview.Effectstype;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

//正在下载fragment
public class NewRightFragment extends TopBaseFragment implements LeftFragmentAdater.OnclickListener, XExecutor.OnAllTaskEndListener {
    /**
     * Bound by NewRightFragment_ViewBinding, and null again after it unbinds.
     */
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
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.globalLayout)
    RelativeLayout globalLayout;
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

    /**
     * Shared download queue, taken in initView; every start, pause and removal in this fragment
     * goes through it.
     */
    private OkDownload okDownload;
    private LeftFragmentAdater adapter;
    private ErrorViewManager errorViewManager;
    /**
     * Scratch buffer for clearTask, emptied and refilled on each call with the tasks to remove.
     */
    ArrayList<DownloadTask> list=new ArrayList<>();
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }
    @Override
    public int getLayoutId() {
        return R.layout.dedao_y2016_dajun_audiolist_downloadmanager_right_fragment_layout;
    }

    @Override
    public void initView() {
        // The listener registered here is removed in onDestroy, so the shared instance stops
        // calling onAllTaskEnd on this fragment once it is destroyed.
        okDownload = OkDownload.getInstance();
        okDownload.addOnAllTaskEndListener(this);
        adapter = new LeftFragmentAdater(getContext(),this,2);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(getContext()));
        errorViewManager = new ErrorViewManager(getView(), globalLayout, () -> toast("没有数据了"));
        // Runs before queryData and the flag check, so the empty state depends only on the
        // adapter's item count right after it is created.
        updateErrorUi();
        queryData();
        // The flag defaults to true when it was never saved, so a first visit shows the pause-all
        // label and calls stopUi, which starts every task. A saved false shows the start label and
        // calls startUi, which pauses every task. Because queryData has already started all tasks
        // if any was unfinished, a saved false starts the tasks and then pauses them again.
        boolean start_download = SPUtils.ins().getBooleanData("start_download",true);
        if(start_download){
            leftTextView.setText("全部暂停");
            stopUi();
        }else{
            leftTextView.setText("开始下载");
            startUi();
        }
    }
    /**
     * Calls stopUi at the first task whose status is not FINISH, which starts every task and shows
     * the pause icon; with no tasks, or only finished ones, it does nothing.
     */
    private void queryData() {
        Map<String, DownloadTask> taskMap = okDownload.getTaskMap();
        Collection<DownloadTask> tasks = taskMap.values();
        for (DownloadTask task:tasks){
            int status = task.progress.status;
            if(status!=Progress.FINISH){
                stopUi();
                break;
            }
        }
    }
    private void updateErrorUi() {
        // With items the error view is dismissed; with none, the top bar is hidden and an
        // explanatory message is shown in its place.
        if (adapter.getItemCount() > 0) {
            errorViewManager.dismissErrorView();
        } else {
            topLayout.setVisibility(View.GONE);
            errorViewManager.showOtherErrorView("在这里可以管理正在下载的音频");
        }
    }
    @Override
    public Pair initPresenterModel() {
        return null;
    }
    @Override
    public void onclick() {
    }

    @Override
    public void playData(DailyAudio downloadTask, int position) {

    }

    @Override
    public void deleteData(DailyAudio msg, ArrayList<DownLoadRecord> list) {
    }

    /**
     * Builds a tag from the resource id and the URL's extension: resource id 42 with URL "a.mp3"
     * gives "jjld42.mp3", while any URL without ".mp3" anywhere in it gets ".mp4". A null URL
     * throws NullPointerException from contains.
     */
    public String getTags(DailyAudio da){
        String tag = "";
        if (da.getAudio_file_url().contains(".mp3")) {
            tag = "jjld" + da.getResource_id() + ".mp3";
        } else {
            tag = "jjld" + da.getResource_id() + ".mp4";
        }
        return tag;
    }
    @OnClick(R.id.leftLayout)
    public void stopAll() {
        // The pause-all label means tasks are running, so a click saves false, relabels to start
        // and pauses every task. Any other label saves true, relabels to pause-all and starts
        // every task.
        String text = leftTextView.getText().toString();
        if(text.equals("全部暂停")){
            commitData(false);
            leftTextView.setText("开始下载");
            startUi();
        }else{
            commitData(true);
            leftTextView.setText("全部暂停");
            stopUi();
        }
        // Redraws every row so the item views reflect the new running or paused state.
        adapter.notifyDataSetChanged();
    }
    /**
     * Persists the flag under the key initView reads, so the chosen mode is restored the next time
     * the view is set up.
     */
    public void commitData(boolean flag){
        SPUtils instance = SPUtils.ins();
        instance.saveBooleanData("start_download",flag);
        instance.commit();
    }
    /**
     * Shows the pause icon, meaning the next click pauses, and starts every task in the queue.
     */
    private void stopUi(){
        leftView.setBackground(getResources().getDrawable(R.drawable.dedao_v2016_icon_download_pause));
        okDownload.startAll();
    }
    /**
     * Shows the download icon, meaning the next click resumes, and pauses every task in the queue.
     */
    private void startUi(){
        leftView.setBackground(getResources().getDrawable(R.drawable.dedao_v2016_icon_download_download));
        okDownload.pauseAll();
    }

    @OnClick(R.id.rightLayout)
    public void clearAll() {
        toastAlert();
    }
    private void toastAlert() {
       final AlertBuilder ab = AlertBuilder.getInstance(getActivity());
        // Only the OK button changes state: it clears tasks, reloads the adapter, hides the top
        // bar and closes the dialog. Cancel only closes the dialog.
        ab.withTitle("清空任务")
                .withMessage("确认清空所有下载任务吗？")
                .withEffect(Effectstype.SlideBottom)
                .withOkButtonText("确定")
                .withCancelButtonText("取消")
                .setOnOkButtonClick(v -> {
                    clearTask();
                    refresh();
                    topLayout.setVisibility(View.GONE);
                    ab.dismiss();
                })
               .setOnCacnelButtonClick(v->{ab.dismiss();}).show();
    }

    /**
     * Pauses every task first so that no transfer is running when its task is removed. Unfinished
     * tasks are then collected into list before any removal, so deleteDatas never runs while this
     * loop is walking the map's values.
     */
    private void clearTask(){
        //清除不是FINISH状态的任务
        okDownload.pauseAll();
        list.clear();
        Map<String, DownloadTask> taskMap = okDownload.getTaskMap();
        Collection<DownloadTask> tasks = taskMap.values();
        for (DownloadTask task:tasks){
            int status = task.progress.status;
            if(status!=Progress.FINISH){
                list.add(task);
            }
        }
        // When nothing is unfinished, no task is removed and a toast is shown; finished tasks are
        // left in place either way.
        if (list.size() == 0) {
            toast("暂无下载列表！");
        } else {
            for (DownloadTask t : list) {
                deleteDatas(t);
            }
        }
    }

    /**
     * Calls remove(true) on every task in the current map whose progress tag equals the given
     * task's tag.
     */
    public void deleteDatas(DownloadTask downloadTask){
        Map<String, DownloadTask> taskMap = okDownload.getTaskMap();
        Collection<DownloadTask> tasks = taskMap.values();
        for (DownloadTask task:tasks){
            if(task.progress.tag.equals(downloadTask.progress.tag)){
                task.remove(true);
            }
        }
    }
    /**
     * Reloads the adapter in mode 2, the same mode it was created with.
     */
    public void refresh() {
        adapter.updateData(2);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        okDownload.removeOnAllTaskEndListener(this);
        adapter.unRegister();
    }

    @Override
    public void onAllTaskEnd() {
        // Counts the stored progress records from DownloadManager, not just the tasks in the
        // OkDownload map, whose status is not FINISH. The top bar is hidden only when that count
        // is zero. topLayout is null after the binding is unbound, so a callback arriving after
        // the views are gone changes nothing.
        int bool = 0;
        List<Progress> all = DownloadManager.getInstance().getAll();
        for(Progress progress:all){
            int status = progress.status;
            if(status!=Progress.FINISH){
                bool++;
            }
        }
        // 没有正在下载的任务
        if (bool == 0 && topLayout != null) {
            topLayout.setVisibility(View.GONE);
        }
    }
}
