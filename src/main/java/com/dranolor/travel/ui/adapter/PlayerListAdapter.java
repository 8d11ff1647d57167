/*
 * Shows a list of daily audio items and drives their downloads through OkDownload. The constructor
 * loads saved download progress from DownloadManager, restores it into OkDownload and attaches a
 * listener to each task still loading. Each row then finds its task by a tag built from the item's
 * resource id and file extension, and that same tag names the downloaded file. Listeners redraw
 * the whole list on progress and on finish. setData must be called before the list is shown or
 * startDownload runs, because mDailyAudios starts null and is read without a check.
 */
package com.dranolor.travel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.RxManager;
import com.base.util.JsonUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.FileNameBean;
import com.dranolor.travel.ui.PlayerListHolder;
import com.dranolor.travel.util.UrlUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.download.DownloadListener;
import com.lzy.okserver.download.DownloadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayerListAdapter extends RecyclerView.Adapter<PlayerListHolder> {
    /**
     * Passed unchanged to every holder next to the row's own position; set only in the
     * constructor.
     */
    private int mCurPos;

    Context con;

    /**
     * The same listener is handed to every bound holder.
     */
    LeftFragmentAdater.OnclickListener onclickListener;

    ArrayList<DailyAudio> mDailyAudios;

    /**
     * Holds the last result of createTag and is overwritten on every call; onBindViewHolder and
     * startDownload use locals of the same name instead.
     */
    String tag;

    public PlayerListAdapter(Context con, LeftFragmentAdater.OnclickListener onclickListener, int curPos) {
        this.onclickListener = onclickListener;
        this.con = con;
        mCurPos = curPos;
        getAllTask();
    }


    public void setData(ArrayList<DailyAudio> mDailyAudios) {
        this.mDailyAudios = mDailyAudios;
    }

    /**
     * Read once at construction and not refreshed afterwards.
     */
    private List<Progress> all;
    private OkDownload instance;

    private void getAllTask() {
        all = DownloadManager.getInstance().getAll();
        // Restoring first puts the saved tasks into OkDownload, so the getTask calls below can
        // find them by tag.
        OkDownload.restore(all);
        instance = OkDownload.getInstance();
        for (Progress progress : all) {
            // Only tasks that are still loading get a listener here; paused, failed or finished
            // tasks stay unobserved until startDownload runs.
            if (progress.status == Progress.LOADING) {
                instance.getTask(progress.tag).register(new MDownListener(progress.tag));
            }
        }
    }

    @Override
    public PlayerListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(con)
                .inflate(R.layout.dedao_y2016_dajun_audiolist_downloadmanager_item_layout, parent, false);
        // The holder receives the whole list, not just the item for one row.
        return new PlayerListHolder(view, mDailyAudios);
    }

    @Override
    public void onBindViewHolder(PlayerListHolder holder, int position) {
        holder.setonlicklistener(onclickListener);
        holder.setData(mDailyAudios.get(position), position, mCurPos);
        holder.itemView.setTag(position);
        // 根据tag从taskMap中获取对应的task
        String tag = createTag(mDailyAudios.get(position));
        // The tag must be built the same way as in startDown, or a row would not find the task
        // created for it.
        DownloadTask task = instance.getTask(tag);
        holder.refresh(task);
    }

    /**
     * Walks the whole list: a paused or failed task is started again and gets a listener, a missing task is
     * created. Tasks in any other state only get a new listener and the start_download event.
     */
    public void startDownload() {
        for (DailyAudio dailyAudio : mDailyAudios) {
            String tag = createTag(dailyAudio);
            /**
             * 判断下载的任务是是否存在在taskMap 中
             */
            if (instance.hasTask(tag)) {
                DownloadTask task = instance.getTask(tag);
                if (task.progress.status == Progress.PAUSE || task.progress.status == Progress.ERROR) {
                    startDown(tag, dailyAudio.getAudio_file_url(), dailyAudio);
                }
                task.register(new MDownListener(tag));

                // Posted once for each item that already has a task, so several existing tasks
                // post several events; items that get a new task post none.
                RxManager.getInstance().post("start_download", "down");
            } else {
                startDown(tag, dailyAudio.getAudio_file_url(), dailyAudio);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDailyAudios.size();
    }

    /**
     * Example: resource id 42 with a URL ending in ".mp3" gives "jjld42.mp3"; any other ending,
     * ".m4a" included, gives "jjld42.mp4".
     */
    public String createTag(DailyAudio da) {
        if (da.getAudio_file_url().endsWith(".mp3")) {
            tag = "jjld" + da.getResource_id() + ".mp3";
        } else {
            tag = "jjld" + da.getResource_id() + ".mp4";
        }
        return tag;
    }

    /**
     * 移除下载监听
     */
    public void removeDownListener() {
        // Walks every task OkDownload holds, including tasks for items outside this list.
        Map<String, DownloadTask> taskMap = instance.getTaskMap();
        for (DownloadTask task : taskMap.values()) {
            // Listeners are keyed by the task tag (see MDownListener), so this removes the
            // listener registered under that tag.
            task.unRegister(task.progress.tag);
        }
    }

    /**
     * 音频下载
     */
    private void startDown(String taskKey, String audioFileUrl, DailyAudio dailyAudio) {
        // An invalid URL is skipped without notice, so that item gets no task and its row has none
        // to show.
        if (UrlUtil.checkUrlValid(audioFileUrl)) {
            GetRequest<File> request = OkGo.<File>get(dailyAudio.getAudio_file_url()).headers("aaa", "111").params("bbb", "222");
            // Stored as extra1 with the resource name, unchecked, hidden and tag type 3.
            FileNameBean fnb = new FileNameBean();
            fnb.setFileName(dailyAudio.getResource_name());
            fnb.setChecked(false);
            fnb.setVisible(false);
            fnb.setTagType(3);
            // save() stores the progress before start(), so the next construction can restore this
            // task from DownloadManager.
            OkDownload.request(taskKey, request)  // 唯一的tag
                    .fileName(taskKey)
                    .extra1(fnb)
                    .extra2(JsonUtils.toJson(dailyAudio))
                    .save()
                    .register(new MDownListener(taskKey))
                    .start();
        }
    }

    /**
     * Registered under the task's tag; only progress and finish update the UI, and errors are just
     * logged.
     */
    private class MDownListener extends DownloadListener {

        public MDownListener(Object tag) {
            super(tag);
        }

        @Override
        public void onStart(Progress progress) {
        }


        @Override
        public void onProgress(Progress progress) {
            // Redraws every row on each progress tick, not only the row whose task changed.
            PlayerListAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onError(Progress progress) {
            // The list is not redrawn on error, so a row keeps its last state until it is bound
            // again.
            Throwable throwable = progress.exception;
            if (throwable != null) throwable.printStackTrace();
        }

        @Override
        public void onFinish(File file, Progress progress) {
            PlayerListAdapter.this.notifyDataSetChanged();
        }

        @Override
        public void onRemove(Progress progress) {
        }
    }

}
