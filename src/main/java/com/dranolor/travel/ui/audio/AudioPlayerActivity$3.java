/*
 * Download listener that shows audio download events in AudioPlayerActivity's download label and
 * icon. onProgress and onFinish pass their view updates to RunnableUtils.runWithTryCatch through
 * small runnables. Each update is applied only when the event belongs to the item at
 * currentPosition in mDailyAudios: progress is matched by download URL, and completion by the
 * resource_id read from the JSON in extra2.
 */
package com.dranolor.travel.ui.audio;

import com.base.util.JsonUtils;
import com.base.util.RunnableUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.util.CLog;
import com.lzy.okgo.model.Progress;
import com.lzy.okserver.download.DownloadListener;

import java.io.File;

class AudioPlayerActivity$3 extends DownloadListener {
    /**
     * Owning activity, which supplies mDailyAudios, currentPosition and the views updated here.
     */
    final AudioPlayerActivity this$0;

    AudioPlayerActivity$3(AudioPlayerActivity audioPlayerActivity, Object obj) {
        super(obj);
        this.this$0 = audioPlayerActivity;
    }

    @Override
    public void onStart(Progress progress) {
        this.this$0.toast("开始下载");
    }

    @Override
    public void onProgress(Progress progress) {
        if (progress != null && progress.totalSize > 0) {
            // Percent with two decimals: 512 of 1024 bytes gives 512*10000/1024 = 5000, then 50.0.
            // Integer division runs first; a zero or unknown (-1) totalSize is skipped above.
            float percent = progress.currentSize * 10000L / progress.totalSize * 1.0F / 100.0F;
            CLog.e("tag:" + progress.currentSize + "----" + progress.totalSize + "百分比:" + percent);
            // The current audio is picked now and stored in the runnable, which changes the label
            // only if its URL matches this download.
            RunnableUtils.runWithTryCatch(AudioPlayerActivity$3$$Lambda$1.lambdaFactory$(this, progress, (DailyAudio) this.this$0.mDailyAudios.get(this.this$0.currentPosition)));
        }
    }

    final void _lambda$onProgress$0(Progress progress, DailyAudio dailyAudio) {
        if (progress.url.equals(dailyAudio.getAudio_file_url())) {
            // Same percent as logged above: 512 of 1024 bytes gives 5000, shown as 50.0%.
            // totalSize is above zero here, because only onProgress creates this call and it
            // checks that first.
            this.this$0.downloadTextView.setText((((float) ((((long) Math.round((progress.currentSize * 10000) / progress.totalSize)) * 1) * 1.0f)) / 100.0f) + "%");
        }
    }

    @Override
    public void onRemove(Progress progress) {
    }

    @Override
    public void onError(Progress progress) {
        if (progress.exception != null) {
            progress.exception.printStackTrace();
        }
    }

    @Override
    public void onFinish(File file, Progress progress) {
        RunnableUtils.runWithTryCatch(AudioPlayerActivity$3$$Lambda$2.lambdaFactory$(this, progress));
    }

    final void _lambda$onFinish$1(Progress progress) {
        // extra2 must hold a DailyAudio as JSON; a finished download for any item other than the
        // current one leaves the views untouched.
        if (((DailyAudio) this.this$0.mDailyAudios.get(this.this$0.currentPosition)).getResource_id() == ((DailyAudio) JsonUtils.getObject((String) progress.extra2, DailyAudio.class)).getResource_id()) {
            this.this$0.downloadTextView.setText("已下载");
            this.this$0.downloadImageView.setBackgroundResource(R.drawable.download_finish);
        }
    }
}
