/*
 * Runnable created by lambdaFactory$ around one AudioPlayerActivity; running it calls the
 * activity's _lambda$updateCurrentInfo$4 with no arguments, so that method works from the
 * activity's state when the runnable runs, not when it was made.
 */
package com.dranolor.travel.ui.audio;

final class AudioPlayerActivity$$Lambda$5 implements Runnable {

    private final AudioPlayerActivity arg$1;

    private AudioPlayerActivity$$Lambda$5(AudioPlayerActivity audioPlayerActivity) {
        this.arg$1 = audioPlayerActivity;
    }

    private static Runnable get$Lambda(AudioPlayerActivity audioPlayerActivity) {
        return new AudioPlayerActivity$$Lambda$5(audioPlayerActivity);
    }

    public static Runnable lambdaFactory$(AudioPlayerActivity audioPlayerActivity) {
        return new AudioPlayerActivity$$Lambda$5(audioPlayerActivity);
    }

    @Override
    public void run() {
        this.arg$1._lambda$updateCurrentInfo$4();
    }
}
