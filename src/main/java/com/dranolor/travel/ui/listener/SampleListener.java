package com.dranolor.travel.ui.listener;

import com.shuyu.gsyvideoplayer.listener.StandardVideoAllCallBack;

/**
 * Video player callback that does nothing by default; callers override the events they need.
 */
public class SampleListener implements StandardVideoAllCallBack {

    /**
     * Empty bodies: these events are ignored unless a subclass overrides them.
     */
    @Override
    public void onPrepared(String url, Object... objects) {
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
    }
}
