/*
 * Runnable that keeps one AudioPlayerActivity, supplied through lambdaFactory$. Each run calls the
 * activity's _lambda$null$10 with no arguments, and any exception thrown there goes to whoever
 * runs it.
 */
package com.dranolor.travel.ui.audio;

final class AudioPlayerActivity$$Lambda$10 implements Runnable {

    private final AudioPlayerActivity arg$1;

    private AudioPlayerActivity$$Lambda$10(AudioPlayerActivity audioPlayerActivity) {
        this.arg$1 = audioPlayerActivity;
    }

    private static Runnable get$Lambda(AudioPlayerActivity audioPlayerActivity) {
        return new AudioPlayerActivity$$Lambda$10(audioPlayerActivity);
    }

    public static Runnable lambdaFactory$(AudioPlayerActivity audioPlayerActivity) {
        return new AudioPlayerActivity$$Lambda$10(audioPlayerActivity);
    }

    @Override
    public void run() {
        this.arg$1._lambda$null$10();
    }
}
