/*
 * RxJava Action1 that holds an AudioPlayerActivity and passes every received value straight to its
 * _lambda$initRxListener$2, uncast and possibly null, so any type check is left to that method.
 */
package com.dranolor.travel.ui.audio;

import rx.functions.Action1;

final class AudioPlayerActivity$$Lambda$3 implements Action1 {

    private final AudioPlayerActivity arg$1;

    private AudioPlayerActivity$$Lambda$3(AudioPlayerActivity audioPlayerActivity) {
        this.arg$1 = audioPlayerActivity;
    }

    private static Action1 get$Lambda(AudioPlayerActivity audioPlayerActivity) {
        return new AudioPlayerActivity$$Lambda$3(audioPlayerActivity);
    }

    public static Action1 lambdaFactory$(AudioPlayerActivity audioPlayerActivity) {
        return new AudioPlayerActivity$$Lambda$3(audioPlayerActivity);
    }

    @Override
    public void call(Object obj) {
        this.arg$1._lambda$initRxListener$2(obj);
    }
}
