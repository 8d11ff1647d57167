// Stand-in for GSYVideoPlayer's StandardVideoAllCallBack (video renderer, not served): the player
// events the tree listens to; the stand-in player never calls them.
package com.shuyu.gsyvideoplayer.listener;

public interface StandardVideoAllCallBack {

    void onPrepared(String url, Object... objects);

    void onEnterFullscreen(String url, Object... objects);

    void onQuitFullscreen(String url, Object... objects);
}
