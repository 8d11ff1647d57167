// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the try-read list screen's views into the activity and makes backButton call
 * target.back(). unbind nulls every field and removes that click listener.
 */
public class TryReadSubscribeListActivity_ViewBinding implements Unbinder {
  private TryReadSubscribeListActivity target;

  /**
   * Keeps the back button view so that unbind can detach its click listener.
   */
  private View view2131230926;

  @UiThread
  public TryReadSubscribeListActivity_ViewBinding(TryReadSubscribeListActivity target) {
    // Uses the decor view as the search root, so every id must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TryReadSubscribeListActivity_ViewBinding(final TryReadSubscribeListActivity target,
      View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field and the click method. The description names both
    // so that a missing view is reported for each.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    // castView checks that the view already found is a Button before it is stored.
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", Button.class);
    view2131230926 = view;
    // The debouncing listener drops a second click in the same frame, so a quick double tap calls
    // back() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter, so this call does not depend on the field
        // that unbind nulls.
        target.back();
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    // playerBtn must be a LinearLayout in the layout, even though its name suggests a button.
    target.playerBtn = Utils.findRequiredViewAsType(source, R.id.player_btn, "field 'playerBtn'", LinearLayout.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", RelativeLayout.class);
    target.playerImageView = Utils.findRequiredViewAsType(source, R.id.playerImageView, "field 'playerImageView'", ImageView.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TryReadSubscribeListActivity target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all twelve view fields, using the local copy of target.
    target.backButton = null;
    target.titleTextView = null;
    target.clickLayout = null;
    target.playerBtn = null;
    target.playerLayout = null;
    target.playerImageView = null;
    target.errorImageView = null;
    target.errorTextView = null;
    target.errorLayout = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.progressBar = null;

    // Removing the listener matters because the anonymous listener holds the activity; without
    // this, the button would keep it reachable.
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
  }
}
