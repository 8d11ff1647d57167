// Stand-in for GSYVideoPlayer's base player view (video renderer, not served): renders nothing and
// plays nothing; once started its position is the start position it was given, its duration 0.
package com.shuyu.gsyvideoplayer.video.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class GSYVideoPlayer extends FrameLayout {

    private long mSeekOnStart;
    private boolean mStarted;

    public GSYVideoPlayer(Context context) {
        super(context);
    }

    public GSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSeekOnStart(long seekOnStart) {
        mSeekOnStart = seekOnStart;
    }

    public void startPlayLogic() {
        mStarted = true;
    }

    public void onVideoPause() {
    }

    public void onVideoResume() {
    }

    public void release() {
    }

    public int getCurrentPositionWhenPlaying() {
        return mStarted ? (int) mSeekOnStart : 0;
    }

    public int getDuration() {
        return 0;
    }
}
