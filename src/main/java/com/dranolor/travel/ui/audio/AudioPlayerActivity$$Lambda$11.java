/*
 * Runnable built by lambdaFactory$ from an AudioPlayerActivity and a DailyAudio; each run hands
 * that same DailyAudio to the activity's _lambda$null$8.
 */
package com.dranolor.travel.ui.audio;

import com.dranolor.travel.data.pojo.DailyAudio;

final class AudioPlayerActivity$$Lambda$11 implements Runnable {

    private final AudioPlayerActivity arg$1;
    private final DailyAudio arg$2;

    private AudioPlayerActivity$$Lambda$11(AudioPlayerActivity audioPlayerActivity, DailyAudio dailyAudio) {
        this.arg$1 = audioPlayerActivity;
        // The DailyAudio reference is fixed here, so every run passes the same object, whatever
        // the activity holds by then.
        this.arg$2 = dailyAudio;
    }

    private static Runnable get$Lambda(AudioPlayerActivity audioPlayerActivity, DailyAudio dailyAudio) {
        return new AudioPlayerActivity$$Lambda$11(audioPlayerActivity, dailyAudio);
    }

    public static Runnable lambdaFactory$(AudioPlayerActivity audioPlayerActivity, DailyAudio dailyAudio) {
        return new AudioPlayerActivity$$Lambda$11(audioPlayerActivity, dailyAudio);
    }

    @Override
    public void run() {
        this.arg$1._lambda$null$8(this.arg$2);
    }
}
