/*
 * Connects WeekAdapter.ViewHolder's two fields to the views with matching ids inside an item root,
 * and clears them again on unbind. Because unbind nulls its target, a second unbind throws
 * IllegalStateException.
 */
package com.dranolor.travel.ui.saybook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class WeekAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WeekAdapter.ViewHolder target;

  @UiThread
  public WeekAdapter$ViewHolder_ViewBinding(WeekAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredView fails when the id is missing, and the string names the field in that error.
    target.dayTextView = Utils.findRequiredViewAsType(source, R.id.dayTextView, "field 'dayTextView'", TextView.class);
    target.circleView = Utils.findRequiredView(source, R.id.circleView, "field 'circleView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WeekAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dayTextView = null;
    target.circleView = null;
  }
}
