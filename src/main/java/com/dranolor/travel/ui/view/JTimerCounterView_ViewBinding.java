/*
 * Binds JTimerCounterView's countdown image and its clickable layout to children of a source view.
 * No listeners are attached here, so unbind() only clears the two fields. A second call to
 * unbind() throws.
 */
package com.dranolor.travel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class JTimerCounterView_ViewBinding implements Unbinder {
  private JTimerCounterView target;

  @UiThread
  public JTimerCounterView_ViewBinding(JTimerCounterView target) {
    this(target, target);
  }

  @UiThread
  public JTimerCounterView_ViewBinding(JTimerCounterView target, View source) {
    this.target = target;

    target.counter = Utils.findRequiredViewAsType(source, R.id.tv_counter, "field 'counter'", ImageView.class);
    // Fails unless the timer_counter_layout view is a JTimerCounterView.
    target.mLayout = Utils.findRequiredViewAsType(source, R.id.timer_counter_layout, "field 'mLayout'", JTimerCounterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JTimerCounterView target = this.target;
    // Makes the binding release only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.counter = null;
    target.mLayout = null;
  }
}
