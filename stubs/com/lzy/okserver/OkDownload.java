// Replacement of OkServer 2's OkDownload (not served): the download tasks by tag, the download folder
// and the shared thread pool.
package com.lzy.okserver;

import android.content.Context;
import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.download.DownloadTask;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class OkDownload {

    private static OkDownload instance;

    private final Context context = OkGo.getInstance().getContext();
    private String folder;
    private final XExecutor threadPool = new XExecutor(3);
    private final Map<String, DownloadTask> taskMap = new ConcurrentHashMap<>();

    /** One per application: a new init(app) (a new process, or a new test) gets its own. */
    public static synchronized OkDownload getInstance() {
        // The instance is replaced whenever the app context changes, while OkDownload keeps one
        // holder-created instance for the whole process.
        if (instance == null || instance.context != OkGo.getInstance().getContext()) instance = new OkDownload();
        return instance;
    }

    private OkDownload() {
        // The stub does not create this folder here; it is made only when a task runs.
        folder = Environment.getExternalStorageDirectory() + File.separator + "download" + File.separator;
        // records left waiting or loading by an earlier process are not running any more
        for (Progress progress : DownloadManager.getInstance().getDownloading()) {
            if (progress.status == Progress.WAITING || progress.status == Progress.LOADING) {
                progress.status = Progress.PAUSE;
                DownloadManager.getInstance().replace(progress);
            }
        }
    }

    public static DownloadTask request(String tag, Request<File, ? extends Request> request) {
        Map<String, DownloadTask> map = getInstance().taskMap;
        DownloadTask task = map.get(tag);
        if (task == null) {
            task = new DownloadTask(tag, request);
            map.put(tag, task);
        }
        return task;
    }

    public static DownloadTask restore(Progress progress) {
        Map<String, DownloadTask> map = getInstance().taskMap;
        DownloadTask task = map.get(progress.tag);
        if (task == null) {
            task = new DownloadTask(progress);
            map.put(progress.tag, task);
        }
        return task;
    }

    public static List<DownloadTask> restore(List<Progress> progressList) {
        List<DownloadTask> tasks = new ArrayList<>();
        for (Progress progress : progressList) tasks.add(restore(progress));
        return tasks;
    }

    public void startAll() {
        for (DownloadTask task : taskMap.values()) task.start();
    }

    public void pauseAll() {
        // queued ones first, so none of them starts when a running one stops
        for (DownloadTask task : taskMap.values()) {
            if (task.progress.status != Progress.LOADING) task.pause();
        }
        for (DownloadTask task : taskMap.values()) {
            if (task.progress.status == Progress.LOADING) task.pause();
        }
    }

    public String getFolder() {
        return folder;
    }

    public OkDownload setFolder(String folder) {
        this.folder = folder;
        return this;
    }

    public XExecutor getThreadPool() {
        return threadPool;
    }

    public Map<String, DownloadTask> getTaskMap() {
        return taskMap;
    }

    public DownloadTask getTask(String tag) {
        return taskMap.get(tag);
    }

    public boolean hasTask(String tag) {
        return taskMap.containsKey(tag);
    }

    public DownloadTask removeTask(String tag) {
        return taskMap.remove(tag);
    }

    public void addOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.addOnAllTaskEndListener(listener);
    }

    public void removeOnAllTaskEndListener(XExecutor.OnAllTaskEndListener listener) {
        threadPool.removeOnAllTaskEndListener(listener);
    }
}
