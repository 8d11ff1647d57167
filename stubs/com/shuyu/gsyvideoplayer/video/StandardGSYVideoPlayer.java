// Stand-in for GSYVideoPlayer's StandardGSYVideoPlayer (video renderer, not served): renders nothing;
// its title, back and full-screen controls are empty child views, and it never opens a full-screen
// window.
package com.shuyu.gsyvideoplayer.video;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

/**
 * init adds three child views, so the title, back and full-screen getters return non-null views;
 * lock listeners are dropped.
 */
public class StandardGSYVideoPlayer extends GSYVideoPlayer {

    private TextView titleTextView;
    private ImageView backButton;
    private ImageView fullscreenButton;

    public StandardGSYVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public StandardGSYVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        titleTextView = new TextView(context);
        backButton = new ImageView(context);
        fullscreenButton = new ImageView(context);
        addView(titleTextView);
        addView(backButton);
        addView(fullscreenButton);
    }

    public static boolean backFromWindowFull(Context context) {
        return false;
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    public ImageView getBackButton() {
        return backButton;
    }

    public ImageView getFullscreenButton() {
        return fullscreenButton;
    }

    public void setLockClickListener(LockClickListener listener) {
    }

    /**
     * Returns null, unlike the library, which returns the new full-screen player.
     */
    public GSYVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        return null;
    }

    public GSYVideoPlayer getFullWindowPlayer() {
        return null;
    }

    public void onConfigurationChanged(Activity activity, Configuration newConfig, OrientationUtils orientationUtils) {
    }
}
