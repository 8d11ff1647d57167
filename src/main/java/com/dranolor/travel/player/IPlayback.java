/*
 * Declares the playback contract that PlaybackService fulfils by forwarding to the shared Player.
 * A play list is set, or passed to one of the play overloads with an optional start index.
 * Transport calls then move through that list, and queries report progress, duration and the
 * playing song. Listeners added through registerCallback hear of track switches, completion, play
 * state and preparation.
 */
package com.dranolor.travel.player;

import android.support.annotation.Nullable;
import android.view.SurfaceHolder;

import com.dranolor.travel.data.entry.PlayList;
import com.dranolor.travel.data.entry.Song;

/**
 * Playback of a play list, with callbacks for its state.
 */
public interface IPlayback {

    void setPlayList(PlayList list);

    void setDisPlay(SurfaceHolder holder);

    boolean play();

    boolean play(PlayList list);

    boolean play(PlayList list, int startIndex);

    boolean play(Song song);

    boolean playLast();

    boolean playNext();

    void playAtIndex(int index);

    boolean pause();

    boolean isPlaying();

    boolean isPause();

    int getProgress();

    int getDuration();

    @Nullable
    Song getPlayingSong();

    boolean seekTo(int progress);

    void setPlayMode(PlayMode playMode);

    void releasePlayer();

    void registerCallback(Callback callback);

    void unregisterCallback(Callback callback);

    void removeCallbacks();

    /**
     * The switch and completion events may carry a null song, so every listener must accept null
     * there.
     */
    interface Callback {

        void onSwitchLast(@Nullable Song last);

        void onSwitchNext(@Nullable Song next);

        void onComplete(@Nullable Song next);

        void onPlayStatusChanged(boolean isPlaying);

        void onPrepare(boolean isPrepared);
    }
}
