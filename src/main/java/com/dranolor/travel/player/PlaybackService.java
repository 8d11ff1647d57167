/*
 * Exposes the shared Player through the IPlayback calls so that a client bound in the same process
 * can drive playback. Each method forwards to Player.getInstance() and returns that result
 * unchanged, so the service itself holds no playback state, list or callbacks. Clients reach the
 * service object through LocalBinder, which onBind hands out, and destroying the service releases
 * the player.
 */
package com.dranolor.travel.player;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.SurfaceHolder;

import com.dranolor.travel.data.entry.PlayList;
import com.dranolor.travel.data.entry.Song;

/**
 * The service that keeps audio playing; it plays through the shared Player and is bound by
 * App.getPlaybackService().
 */
public class PlaybackService extends Service implements IPlayback {

    /**
     * Works only for clients in the same process, because getService hands back the service object
     * itself rather than a proxy.
     */
    public class LocalBinder extends Binder {
        public PlaybackService getService() {
            return PlaybackService.this;
        }
    }

    /**
     * One binder is created per service instance, and onBind returns it for every intent.
     */
    private final IBinder mBinder = new LocalBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public void onDestroy() {
        // The player is released before the service finishes destroying itself, so playback stops
        // together with the service.
        Player.getInstance().releasePlayer();
        super.onDestroy();
    }

    /**
     * Not part of IPlayback, so callers need the concrete PlaybackService from LocalBinder to read
     * the list.
     */
    public PlayList getPlayList() {
        return Player.getInstance().getPlayList();
    }

    @Override
    public void setPlayList(PlayList list) {
        Player.getInstance().setPlayList(list);
    }

    @Override
    public void setDisPlay(SurfaceHolder holder) {
        Player.getInstance().setDisPlay(holder);
    }

    @Override
    public boolean play() {
        return Player.getInstance().play();
    }

    @Override
    public boolean play(PlayList list) {
        return Player.getInstance().play(list);
    }

    @Override
    public boolean play(PlayList list, int startIndex) {
        return Player.getInstance().play(list, startIndex);
    }

    @Override
    public boolean play(Song song) {
        return Player.getInstance().play(song);
    }

    @Override
    public boolean playLast() {
        return Player.getInstance().playLast();
    }

    @Override
    public boolean playNext() {
        return Player.getInstance().playNext();
    }

    @Override
    public void playAtIndex(int index) {
        Player.getInstance().playAtIndex(index);
    }

    @Override
    public boolean pause() {
        return Player.getInstance().pause();
    }

    @Override
    public boolean isPlaying() {
        return Player.getInstance().isPlaying();
    }

    @Override
    public boolean isPause() {
        return Player.getInstance().isPause();
    }

    @Override
    public int getProgress() {
        return Player.getInstance().getProgress();
    }

    @Override
    public int getDuration() {
        return Player.getInstance().getDuration();
    }

    @Override
    @Nullable
    public Song getPlayingSong() {
        return Player.getInstance().getPlayingSong();
    }

    @Override
    public boolean seekTo(int progress) {
        return Player.getInstance().seekTo(progress);
    }

    @Override
    public void setPlayMode(PlayMode playMode) {
        Player.getInstance().setPlayMode(playMode);
    }

    @Override
    public void releasePlayer() {
        Player.getInstance().releasePlayer();
    }

    @Override
    public void registerCallback(Callback callback) {
        // Callbacks are stored by the shared Player, not by this service, so a client must
        // unregister through here or through removeCallbacks to stop receiving events.
        Player.getInstance().registerCallback(callback);
    }

    @Override
    public void unregisterCallback(Callback callback) {
        Player.getInstance().unregisterCallback(callback);
    }

    @Override
    public void removeCallbacks() {
        Player.getInstance().removeCallbacks();
    }
}
