package com.dranolor.travel.player;

import android.media.MediaPlayer;

/**
 * Receives buffering progress from a MediaPlayer.
 */
public interface AudioPlayerCallBack {
    /**
     * 缓冲
     *
     * @param mp
     * @param percent, 0 到 100
     */
    void onBufferingUpdate(MediaPlayer mp, int percent);
}
