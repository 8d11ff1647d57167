// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the video player, back button and title into the activity and routes back-button clicks to
 * onBackClick. unbind nulls the three fields and detaches the listener.
 */
public class VideoPlayerActivity_ViewBinding implements Unbinder {
  private VideoPlayerActivity target;

  /**
   * Holds the back button view so that unbind can clear its click listener.
   */
  private View view2131231032;

  @UiThread
  public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
    // Searches from the decor view, so all three ids must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoPlayerActivity_ViewBinding(final VideoPlayerActivity target, View source) {
    this.target = target;

    View view;
    // The view at detail_player must be a StandardGSYVideoPlayer or a subclass of it.
    target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
    // A single lookup feeds both the backBtn field and the click method; castView then requires an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.video_player_btn_back, "field 'backBtn' and method 'onBackClick'");
    target.backBtn = Utils.castView(view, R.id.video_player_btn_back, "field 'backBtn'", ImageView.class);
    view2131231032 = view;
    // Debounced, so two taps in the same frame call onBackClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.video_player_tv_title, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPlayerActivity target = this.target;
    // Throws when unbind is called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.detailPlayer = null;
    target.backBtn = null;
    target.titleTv = null;

    // The listener captures the activity, so it is detached here along with the fields.
    view2131231032.setOnClickListener(null);
    view2131231032 = null;
  }
}
