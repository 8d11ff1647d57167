// Stand-in for SuperVideoPlayer's MediaController (video controls, not served): renders nothing; the
// tree uses only its page types.
package com.android.tedcoder.wkvideoplayer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {

    public enum PageType {
        EXPAND, SHRINK
    }

    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
