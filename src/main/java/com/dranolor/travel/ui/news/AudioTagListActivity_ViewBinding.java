/*
 * Butter Knife view binding for AudioTagListActivity. The constructor looks up the close button,
 * bottom line and list view by id and assigns them to the activity's fields. It also routes
 * close-button clicks to the activity's back(). unbind reverses this by nulling those fields and
 * detaching the click listener, and it may run only once per binding.
 */
package com.dranolor.travel.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class AudioTagListActivity_ViewBinding implements Unbinder {
  private AudioTagListActivity target;

  private View closeButtonView;

  @UiThread
  public AudioTagListActivity_ViewBinding(AudioTagListActivity target) {
    // Binds against the activity window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioTagListActivity_ViewBinding(final AudioTagListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string is used in that error
    // message.
    view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'back'");
    target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", Button.class);
    // Keeps the button view so unbind can later remove its click listener.
    closeButtonView = view;
    // The debouncing listener ignores a click that arrives before the previous one has finished
    // posting, so rapid taps call back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.audioTagListView = Utils.findRequiredViewAsType(source, R.id.audioTagListView, "field 'audioTagListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioTagListActivity target = this.target;
    // A second unbind fails here, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.closeButton = null;
    target.bottomLine = null;
    target.audioTagListView = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
  }
}
