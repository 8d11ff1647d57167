package com.dranolor.travel.event;

import com.dranolor.travel.data.entry.Song;

/**
 * Asks the player screen to play song; posted on the "PlaySongEvent" channel.
 */
public class PlaySongEvent {

    /**
     * Public and mutable: set it before posting on "PlaySongEvent".
     */
    public Song song;
}
