/*
 * RxJava Action1 that holds one AudioPlayerActivity; each call passes the received value to the
 * activity's _lambda$null$7.
 */
package com.dranolor.travel.ui.audio;

import rx.functions.Action1;

final class AudioPlayerActivity$$Lambda$13 implements Action1 {

    private final AudioPlayerActivity arg$1;

    private AudioPlayerActivity$$Lambda$13(AudioPlayerActivity audioPlayerActivity) {
        this.arg$1 = audioPlayerActivity;
    }

    private static Action1 get$Lambda(AudioPlayerActivity audioPlayerActivity) {
        return new AudioPlayerActivity$$Lambda$13(audioPlayerActivity);
    }

    public static Action1 lambdaFactory$(AudioPlayerActivity audioPlayerActivity) {
        return new AudioPlayerActivity$$Lambda$13(audioPlayerActivity);
    }

    @Override
    public void call(Object obj) {
        // The cast expects a Throwable, so any other non-null type fails with ClassCastException
        // before the activity method runs.
        this.arg$1._lambda$null$7((Throwable) obj);
    }
}
