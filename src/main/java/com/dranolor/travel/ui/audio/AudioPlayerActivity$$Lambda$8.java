/*
 * RxJava Action0 that holds one AudioPlayerActivity; each call runs its _lambda$download$11 with
 * no arguments. Unlike AudioPlayerActivity$$Lambda$7, it carries no DailyAudio and hands no item
 * to the activity.
 */
package com.dranolor.travel.ui.audio;

import rx.functions.Action0;

final class AudioPlayerActivity$$Lambda$8 implements Action0 {

    private final AudioPlayerActivity arg$1;

    private AudioPlayerActivity$$Lambda$8(AudioPlayerActivity audioPlayerActivity) {
        this.arg$1 = audioPlayerActivity;
    }

    private static Action0 get$Lambda(AudioPlayerActivity audioPlayerActivity) {
        return new AudioPlayerActivity$$Lambda$8(audioPlayerActivity);
    }

    public static Action0 lambdaFactory$(AudioPlayerActivity audioPlayerActivity) {
        return new AudioPlayerActivity$$Lambda$8(audioPlayerActivity);
    }

    @Override
    public void call() {
        this.arg$1._lambda$download$11();
    }
}
