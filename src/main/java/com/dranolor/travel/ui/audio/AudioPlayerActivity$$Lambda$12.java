/*
 * RxJava Action1 that keeps an AudioPlayerActivity and a DailyAudio; when called, it forwards the
 * DailyAudio and the received value to the activity's _lambda$null$6.
 */
package com.dranolor.travel.ui.audio;

import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.ResponseWrap;

import rx.functions.Action1;

final class AudioPlayerActivity$$Lambda$12 implements Action1 {

    private final AudioPlayerActivity arg$1;
    private final DailyAudio arg$2;

    private AudioPlayerActivity$$Lambda$12(AudioPlayerActivity audioPlayerActivity, DailyAudio dailyAudio) {
        this.arg$1 = audioPlayerActivity;
        this.arg$2 = dailyAudio;
    }

    private static Action1 get$Lambda(AudioPlayerActivity audioPlayerActivity, DailyAudio dailyAudio) {
        return new AudioPlayerActivity$$Lambda$12(audioPlayerActivity, dailyAudio);
    }

    public static Action1 lambdaFactory$(AudioPlayerActivity audioPlayerActivity, DailyAudio dailyAudio) {
        return new AudioPlayerActivity$$Lambda$12(audioPlayerActivity, dailyAudio);
    }

    @Override
    public void call(Object obj) {
        // The value is cast to ResponseWrap without a check, so a value of any other type throws
        // ClassCastException here, while null passes through the cast.
        this.arg$1._lambda$null$6(this.arg$2, (ResponseWrap) obj);
    }
}
