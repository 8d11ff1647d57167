// Replacement of OkServer 2's UploadTask (not served): sends one request (a multipart POST with the
// file) over okhttp3 on the upload pool, converts the answer with the request's converter and
// reports to its listeners on the main thread. Upload records are kept in memory only (no caller
// reads them back).
package com.lzy.okserver.upload;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.lzy.okserver.OkUpload;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Response;

public class UploadTask<T> implements Runnable {

    public Progress progress;

    private final Request<T, ? extends Request> request;
    private final Map<Object, UploadListener<T>> listeners = new ConcurrentHashMap<>();

    public UploadTask(String tag, Request<T, ? extends Request> request) {
        this.request = request;
        progress = new Progress();
        progress.tag = tag;
        progress.url = request.getUrl();
        progress.status = Progress.NONE;
        progress.request = request;
    }

    public UploadTask<T> save() {
        OkUpload.getInstance().getTaskMap().put(progress.tag, this);
        return this;
    }

    public UploadTask<T> register(UploadListener<T> listener) {
        if (listener != null) listeners.put(listener.tag, listener);
        return this;
    }

    public void start() {
        int status = progress.status;
        if (status == Progress.NONE || status == Progress.PAUSE || status == Progress.ERROR) {
            progress.exception = null;
            progress.status = Progress.WAITING;
            post(new Runnable() {
                @Override
                public void run() {
                    for (UploadListener<T> listener : listeners.values()) {
                        listener.onStart(progress);
                        listener.onProgress(progress);
                    }
                }
            });
            OkUpload.getInstance().getThreadPool().execute(this);
        }
    }

    @Override
    public void run() {
        progress.status = Progress.LOADING;
        postProgress();
        Response response = null;
        try {
            response = request.getRawCall(null).execute();
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code() + " for " + progress.url);
            final T body = request.getConverter().convertResponse(response);
            // The fraction goes straight from its start value to 1 here, so every onProgress
            // before this shows no bytes sent; OkServer's UploadTask updates it as the body is
            // written.
            progress.fraction = 1.0f;
            progress.status = Progress.FINISH;
            // a finished task leaves the map, so the next request with this tag uploads again
            OkUpload.getInstance().getTaskMap().remove(progress.tag, this);
            post(new Runnable() {
                @Override
                public void run() {
                    for (UploadListener<T> listener : listeners.values()) {
                        listener.onProgress(progress);
                        listener.onFinish(body, progress);
                    }
                }
            });
        } catch (Throwable e) {
            progress.status = Progress.ERROR;
            progress.exception = e;
            post(new Runnable() {
                @Override
                public void run() {
                    for (UploadListener<T> listener : listeners.values()) {
                        listener.onProgress(progress);
                        listener.onError(progress);
                    }
                }
            });
        } finally {
            if (response != null) response.close();
        }
    }

    private void postProgress() {
        post(new Runnable() {
            @Override
            public void run() {
                for (UploadListener<T> listener : listeners.values()) listener.onProgress(progress);
            }
        });
    }

    private static void post(Runnable runnable) {
        OkGo.getInstance().getDelivery().post(runnable);
    }
}
