// Stand-in for GSYVideoPlayer's LockClickListener (video renderer, not served): the lock button's
// callback; the stand-in player never calls it.
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {

    void onClick(View view, boolean lock);
}
