// Stand-in for SuperVideoPlayer's player view (video renderer, not served): renders nothing and plays
// nothing; it only remembers whether it was told to play, and reports position and duration 0.
package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SuperVideoPlayer extends RelativeLayout {

    public interface VideoPlayCallbackImpl {
        void onCloseVideo();

        void onSwitchPageType();

        void onPlayFinish();
    }

    private boolean playing;

    public SuperVideoPlayer(Context context) {
        super(context);
    }

    public SuperVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The callback is ignored here, so onPlayFinish, onCloseVideo and onSwitchPageType never fire,
     * unlike the library's player, which calls them when playback ends, closes or switches page
     * type.
     */
    public void setVideoPlayCallback(VideoPlayCallbackImpl callback) {
    }

    public void setVideoPlayerCompletionListener(MediaPlayer.OnCompletionListener listener) {
    }

    public void hideController(boolean hide) {
    }

    public void showCloseButton(boolean show) {
    }

    public void setAutoHideController(boolean autoHide) {
    }

    public void setPageType(MediaController.PageType pageType) {
    }

    public void loadAndPlay(Uri uri, int seekTime) {
        playing = true;
    }

    public void goOnPlay() {
        playing = true;
    }

    public void pausePlay(boolean isShowController) {
        playing = false;
    }

    public void stopPlay() {
        playing = false;
    }

    public void close() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void seekToPos(int position) {
    }

    public int getCurrentVideoPosition() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }
}
