/*
 * Runnable built in AudioPlayerActivity$3.onProgress that carries the listener, the download
 * Progress and a DailyAudio; each run calls the listener's _lambda$onProgress$0 with the Progress
 * and the DailyAudio.
 */
package com.dranolor.travel.ui.audio;

import com.dranolor.travel.data.pojo.DailyAudio;
import com.lzy.okgo.model.Progress;

final class AudioPlayerActivity$3$$Lambda$1 implements Runnable {

    private final AudioPlayerActivity$3 arg$1;
    private final Progress arg$2;
    private final DailyAudio arg$3;

    private AudioPlayerActivity$3$$Lambda$1(AudioPlayerActivity$3 downloadListener, Progress progress, DailyAudio dailyAudio) {
        this.arg$1 = downloadListener;
        this.arg$2 = progress;
        // The DailyAudio is the activity's current item, read when the runnable was made, so the
        // URL check in _lambda$onProgress$0 uses that item even if currentPosition changes before
        // the run.
        this.arg$3 = dailyAudio;
    }

    private static Runnable get$Lambda(AudioPlayerActivity$3 downloadListener, Progress progress, DailyAudio dailyAudio) {
        return new AudioPlayerActivity$3$$Lambda$1(downloadListener, progress, dailyAudio);
    }

    public static Runnable lambdaFactory$(AudioPlayerActivity$3 downloadListener, Progress progress, DailyAudio dailyAudio) {
        return new AudioPlayerActivity$3$$Lambda$1(downloadListener, progress, dailyAudio);
    }

    @Override
    public void run() {
        this.arg$1._lambda$onProgress$0(this.arg$2, this.arg$3);
    }
}
