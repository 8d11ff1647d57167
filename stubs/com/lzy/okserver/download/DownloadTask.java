// Replacement of OkServer 2's DownloadTask (not served): fetches one URL over okhttp3 into the download
// folder (resuming with a Range header when part of the file is there), keeps its Progress in
// DownloadManager and reports to its listeners on the main thread.
package com.lzy.okserver.download;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.db.DownloadManager;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkDownload;
import com.lzy.okserver.task.XExecutor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask implements Runnable {

    private static final long REFRESH_MS = 300;

    public Progress progress;

    private final Map<Object, DownloadListener> listeners = new ConcurrentHashMap<>();
    private final XExecutor executor;
    private volatile boolean pauseRequested;
    private volatile boolean removed;

    public DownloadTask(String tag, Request<File, ? extends Request> request) {
        progress = new Progress();
        progress.tag = tag;
        progress.folder = OkDownload.getInstance().getFolder();
        progress.url = request.getUrl();
        progress.status = Progress.NONE;
        progress.request = request;
        executor = OkDownload.getInstance().getThreadPool();
    }

    public DownloadTask(Progress progress) {
        this.progress = progress;
        if (progress.request == null) progress.request = new GetRequest<File>(progress.url);
        executor = OkDownload.getInstance().getThreadPool();
    }

    public DownloadTask fileName(String fileName) {
        progress.fileName = fileName;
        return this;
    }

    public DownloadTask extra1(Serializable extra1) {
        progress.extra1 = extra1;
        return this;
    }

    public DownloadTask extra2(Serializable extra2) {
        progress.extra2 = extra2;
        return this;
    }

    public DownloadTask extra3(Serializable extra3) {
        progress.extra3 = extra3;
        return this;
    }

    public DownloadTask save() {
        DownloadManager.getInstance().replace(progress);
        return this;
    }

    public DownloadTask register(DownloadListener listener) {
        if (listener != null) listeners.put(listener.tag, listener);
        return this;
    }

    public void unRegister(DownloadListener listener) {
        listeners.remove(listener.tag);
    }

    public void unRegister(String tag) {
        listeners.remove(tag);
    }

    public void start() {
        int status = progress.status;
        // Unlike OkServer's DownloadTask, this stub does not throw when the task was never saved
        // or is no longer in OkDownload's map.
        if (status == Progress.NONE || status == Progress.PAUSE || status == Progress.ERROR) {
            pauseRequested = false;
            progress.speed = 0;
            progress.exception = null;
            post(new Runnable() {
                @Override
                public void run() {
                    for (DownloadListener listener : listeners.values()) listener.onStart(progress);
                }
            });
            progress.status = Progress.WAITING;
            updateDatabase();
            postProgress();
            executor.execute(this);
        } else if (status == Progress.FINISH) {
            // Only the file's existence is checked; OkServer also requires the file length to
            // equal totalSize before reporting finish.
            if (progress.filePath != null && new File(progress.filePath).exists()) {
                postFinish(new File(progress.filePath));
            } else {
                postError(new FileNotFoundException("the file of task " + progress.tag + " is gone, download it again"));
            }
        }
    }

    public void pause() {
        pauseRequested = true;
        // a task still in the queue never runs: report the pause here; a running one stops itself
        if (executor.remove(this)) postPause();
    }

    public DownloadTask remove(boolean isDeleteFile) {
        pause();
        removed = true;
        if (isDeleteFile && progress.filePath != null) new File(progress.filePath).delete();
        DownloadManager.getInstance().delete(progress.tag);
        OkDownload.getInstance().removeTask(progress.tag);
        post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners.values()) listener.onRemove(progress);
                listeners.clear();
            }
        });
        return this;
    }

    @Override
    public void run() {
        if (pauseRequested) {
            postPause();
            return;
        }
        Response response = null;
        try {
            File folder = new File(progress.folder);
            folder.mkdirs();
            // The name comes only from the last URL path segment, with the query and fragment cut
            // off; OkServer first tries the response's Content-Disposition header.
            if (progress.fileName == null) {
                String path = progress.url.replaceAll("[?#].*$", "");
                progress.fileName = path.substring(path.lastIndexOf('/') + 1);
            }
            File file = new File(folder, progress.fileName);
            progress.filePath = file.getAbsolutePath();
            long start = progress.currentSize;
            Map<String, String> range = null;
            // If the file on disk is missing or its length differs from currentSize, this stub
            // silently starts again from byte 0, whereas OkServer reports an error when the
            // partial file is missing.
            if (start > 0 && file.length() == start) {
                range = Collections.singletonMap("Range", "bytes=" + start + "-");
            } else {
                start = 0;
            }
            response = progress.request.getRawCall(range).execute();
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + progress.url);
            if (response.code() != 206) start = 0;
            ResponseBody body = response.body();
            long length = body.contentLength();
            progress.totalSize = length < 0 ? -1 : start + length;
            progress.currentSize = start;
            progress.fraction = fraction();
            progress.status = Progress.LOADING;
            updateDatabase();
            postProgress();

            InputStream in = body.byteStream();
            FileOutputStream out = new FileOutputStream(file, start > 0);
            try {
                byte[] buffer = new byte[8192];
                long lastTime = System.currentTimeMillis();
                long lastSize = progress.currentSize;
                int read;
                while (!pauseRequested && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    progress.currentSize += read;
                    long now = System.currentTimeMillis();
                    if (now - lastTime >= REFRESH_MS) {
                        progress.speed = (progress.currentSize - lastSize) * 1000 / (now - lastTime);
                        progress.fraction = fraction();
                        lastTime = now;
                        lastSize = progress.currentSize;
                        updateDatabase();
                        postProgress();
                    }
                }
            } finally {
                out.close();
            }
            if (pauseRequested) {
                postPause();
                return;
            }
            if (progress.totalSize < 0) progress.totalSize = progress.currentSize;
            postFinish(file);
        } catch (Throwable e) {
            if (pauseRequested) postPause();
            else postError(e);
        } finally {
            if (response != null) response.close();
        }
    }

    private float fraction() {
        return progress.totalSize > 0 ? progress.currentSize * 1.0f / progress.totalSize : 0;
    }

    private void updateDatabase() {
        if (!removed) DownloadManager.getInstance().replace(progress);
    }

    private void postPause() {
        progress.speed = 0;
        progress.status = Progress.PAUSE;
        updateDatabase();
        postProgress();
    }

    private void postError(Throwable e) {
        progress.speed = 0;
        progress.status = Progress.ERROR;
        progress.exception = e;
        updateDatabase();
        post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners.values()) {
                    listener.onProgress(progress);
                    listener.onError(progress);
                }
            }
        });
    }

    private void postFinish(final File file) {
        progress.speed = 0;
        progress.fraction = 1.0f;
        progress.status = Progress.FINISH;
        updateDatabase();
        post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners.values()) {
                    listener.onProgress(progress);
                    listener.onFinish(file, progress);
                }
            }
        });
    }

    private void postProgress() {
        post(new Runnable() {
            @Override
            public void run() {
                for (DownloadListener listener : listeners.values()) listener.onProgress(progress);
            }
        });
    }

    private static void post(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }
}
