/*
 * Runnable that keeps a single AudioPlayerActivity; each run calls its _lambda$textText$5. Nothing
 * else is captured, so the call sees only the activity's own state at the moment it runs.
 */
package com.dranolor.travel.ui.audio;

final class AudioPlayerActivity$$Lambda$6 implements Runnable {

    private final AudioPlayerActivity arg$1;

    private AudioPlayerActivity$$Lambda$6(AudioPlayerActivity audioPlayerActivity) {
        this.arg$1 = audioPlayerActivity;
    }

    private static Runnable get$Lambda(AudioPlayerActivity audioPlayerActivity) {
        return new AudioPlayerActivity$$Lambda$6(audioPlayerActivity);
    }

    public static Runnable lambdaFactory$(AudioPlayerActivity audioPlayerActivity) {
        return new AudioPlayerActivity$$Lambda$6(audioPlayerActivity);
    }

    @Override
    public void run() {
        this.arg$1._lambda$textText$5();
    }
}
