/*
 * RxJava Action0 that holds an AudioPlayerActivity and a DailyAudio; when called, it passes that
 * DailyAudio to the activity's _lambda$love$9.
 */
package com.dranolor.travel.ui.audio;

import com.dranolor.travel.data.pojo.DailyAudio;

import rx.functions.Action0;

final class AudioPlayerActivity$$Lambda$7 implements Action0 {

    private final AudioPlayerActivity arg$1;
    private final DailyAudio arg$2;

    private AudioPlayerActivity$$Lambda$7(AudioPlayerActivity audioPlayerActivity, DailyAudio dailyAudio) {
        this.arg$1 = audioPlayerActivity;
        // Action0 takes no arguments, so the DailyAudio has to be captured here when the action is
        // made, and every call reuses this same reference.
        this.arg$2 = dailyAudio;
    }

    private static Action0 get$Lambda(AudioPlayerActivity audioPlayerActivity, DailyAudio dailyAudio) {
        return new AudioPlayerActivity$$Lambda$7(audioPlayerActivity, dailyAudio);
    }

    public static Action0 lambdaFactory$(AudioPlayerActivity audioPlayerActivity, DailyAudio dailyAudio) {
        return new AudioPlayerActivity$$Lambda$7(audioPlayerActivity, dailyAudio);
    }

    @Override
    public void call() {
        this.arg$1._lambda$love$9(this.arg$2);
    }
}
