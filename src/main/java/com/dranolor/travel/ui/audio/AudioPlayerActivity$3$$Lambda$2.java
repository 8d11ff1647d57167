/*
 * Runnable made in AudioPlayerActivity$3.onFinish that keeps the listener and the finished
 * download's Progress, and on run calls _lambda$onFinish$1. That method reads the activity's
 * current item at run time, unlike AudioPlayerActivity$3$$Lambda$1, which fixes the item at
 * creation.
 */
package com.dranolor.travel.ui.audio;

import com.lzy.okgo.model.Progress;

final class AudioPlayerActivity$3$$Lambda$2 implements Runnable {

    private final AudioPlayerActivity$3 arg$1;
    private final Progress arg$2;

    private AudioPlayerActivity$3$$Lambda$2(AudioPlayerActivity$3 downloadListener, Progress progress) {
        this.arg$1 = downloadListener;
        this.arg$2 = progress;
    }

    private static Runnable get$Lambda(AudioPlayerActivity$3 downloadListener, Progress progress) {
        return new AudioPlayerActivity$3$$Lambda$2(downloadListener, progress);
    }

    public static Runnable lambdaFactory$(AudioPlayerActivity$3 downloadListener, Progress progress) {
        return new AudioPlayerActivity$3$$Lambda$2(downloadListener, progress);
    }

    @Override
    public void run() {
        this.arg$1._lambda$onFinish$1(this.arg$2);
    }
}
