package com.dranolor.travel.data.entry;

import com.dranolor.travel.player.PlayMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The songs the player walks through, the index of the current one and the play mode, plus the
 * column the list came from (sent with the learning records).
 */
public class PlayList {

    private List<Song> songs = new ArrayList<>();
    /**
     * Not shifted when songs are inserted or removed: with index 2, adding 3 songs at index 0
     * leaves index 2 on a new song and moves the old one to 5.
     */
    private int playingIndex = 0;
    private PlayMode playMode = PlayMode.getDefault();
    private String columnId;
    private String columnName;

    /**
     * One Random per list, used only in shuffle mode.
     */
    private final Random random = new Random();

    public PlayList() {
    }

    public PlayList(Song song) {
        songs.add(song);
    }

    /**
     * The live list: changes made to it change this play list.
     */
    public List<Song> getSongs() {
        return songs;
    }

    public void setSongs(List<Song> songs) {
        // Null becomes an empty list; any other list is kept as given, so the caller's later
        // changes show here.
        this.songs = songs == null ? new ArrayList<Song>() : songs;
    }

    public void addSong(Song song) {
        songs.add(song);
    }

    /**
     * Inserts the songs at index, so index 0 puts them before the songs already held.
     */
    public void addSong(List<Song> songs, int index) {
        // index must be 0..size, or addAll throws IndexOutOfBoundsException.
        this.songs.addAll(index, songs);
    }

    public int getNumOfSongs() {
        return songs.size();
    }

    public int getPlayingIndex() {
        return playingIndex;
    }

    public void setPlayingIndex(int playingIndex) {
        this.playingIndex = playingIndex;
    }

    /**
     * The song at the playing index, or null when the index is outside the list.
     */
    public Song getCurrentSong() {
        if (playingIndex >= 0 && playingIndex < songs.size()) {
            return songs.get(playingIndex);
        }
        return null;
    }

    public PlayMode getPlayMode() {
        return playMode;
    }

    public void setPlayMode(PlayMode playMode) {
        this.playMode = playMode;
    }

    public boolean hasLast() {
        // True for any non-empty list, because last() wraps around.
        return !songs.isEmpty();
    }

    /**
     * Moves to the previous song (the last one before the first) or, in shuffle mode, to a random
     * one, and returns it.
     */
    public Song last() {
        if (playMode == PlayMode.SHUFFLE) {
            // nextInt(0) throws on an empty list, so check hasLast() first; shuffle may pick the
            // current song again.
            playingIndex = random.nextInt(songs.size());
        } else {
            // e.g. index 0 of 5 songs moves to 4.
            playingIndex = playingIndex - 1 < 0 ? songs.size() - 1 : playingIndex - 1;
        }
        return songs.get(playingIndex);
    }

    /**
     * fromComplete: asked because the current song ended; in list mode the last song then has no
     * next one.
     */
    public boolean hasNext(boolean fromComplete) {
        if (songs.isEmpty()) {
            return false;
        }
        // e.g. 5 songs at index 4 in list mode: false when fromComplete, true otherwise, and
        // next() then wraps to 0. Other modes give true for any non-empty list.
        return !(fromComplete && playMode == PlayMode.LIST && playingIndex + 1 >= songs.size());
    }

    /**
     * Moves to the next song (the first one after the last) or, in shuffle mode, to a random one,
     * and returns it.
     */
    public Song next() {
        if (playMode == PlayMode.SHUFFLE) {
            playingIndex = random.nextInt(songs.size());
        } else {
            // e.g. index 4 of 5 moves to 0; an index already past the end also restarts at 0.
            playingIndex = playingIndex + 1 >= songs.size() ? 0 : playingIndex + 1;
        }
        return songs.get(playingIndex);
    }

    public String getColumnId() {
        return columnId;
    }

    public void setColumnId(String columnId) {
        this.columnId = columnId;
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }
}
