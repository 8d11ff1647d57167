/*
 * Runnable that captures an AudioPlayerActivity and an int; when run, it calls the activity's
 * _lambda$onBufferingUpdate$12 with that int.
 */
package com.dranolor.travel.ui.audio;

final class AudioPlayerActivity$$Lambda$9 implements Runnable {

    private final AudioPlayerActivity arg$1;
    private final int arg$2;

    private AudioPlayerActivity$$Lambda$9(AudioPlayerActivity audioPlayerActivity, int i) {
        this.arg$1 = audioPlayerActivity;
        // The int is copied when the runnable is made, so a later run still delivers the value
        // from creation time, not any newer one.
        this.arg$2 = i;
    }

    private static Runnable get$Lambda(AudioPlayerActivity audioPlayerActivity, int i) {
        return new AudioPlayerActivity$$Lambda$9(audioPlayerActivity, i);
    }

    public static Runnable lambdaFactory$(AudioPlayerActivity audioPlayerActivity, int i) {
        return new AudioPlayerActivity$$Lambda$9(audioPlayerActivity, i);
    }

    @Override
    public void run() {
        this.arg$1._lambda$onBufferingUpdate$12(this.arg$2);
    }
}
