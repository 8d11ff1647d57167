/*
 * ButterKnife binding for FreeAudioView. It looks up the list, detail text and play button by id,
 * wires the view with id jjMoreLayout to seeAll, and unbind clears those fields and the listener.
 */
package com.dranolor.travel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class FreeAudioView_ViewBinding implements Unbinder {
  private FreeAudioView target;

  private View jjMoreLayoutView;

  @UiThread
  public FreeAudioView_ViewBinding(FreeAudioView target) {
    this(target, target);
  }

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent from source or its view
   * has another type, so the layout must contain all four ids. The debouncing listener ignores
   * taps that come too soon after one it handled.
   */
  @UiThread
  public FreeAudioView_ViewBinding(final FreeAudioView target, View source) {
    this.target = target;

    View view;
    target.audioListView = Utils.findRequiredViewAsType(source, R.id.audioListView, "field 'audioListView'", ListView.class);
    target.audioDetailTextView = Utils.findRequiredViewAsType(source, R.id.audioDetailTextView, "field 'audioDetailTextView'", TextView.class);
    target.playButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.jjMoreLayout, "method 'seeAll'");
    jjMoreLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAll();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call, since the first sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    FreeAudioView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.audioListView = null;
    target.audioDetailTextView = null;
    target.playButton = null;

    jjMoreLayoutView.setOnClickListener(null);
    jjMoreLayoutView = null;
  }
}
