/*
 * Binds the sleep-timer dialog's close area, four duration options and two cancel views to its
 * fields, and nulls them all on unbind. Each lookup is required, so a missing id fails at bind
 * time instead of leaving a null field.
 */
package com.dranolor.travel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class CountDownTimerDlg_ViewBinding implements Unbinder {
  private CountDownTimerDlg target;

  @UiThread
  public CountDownTimerDlg_ViewBinding(CountDownTimerDlg target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CountDownTimerDlg_ViewBinding(CountDownTimerDlg target, View source) {
    this.target = target;

    // `closeView` is bound as a plain `View` without a type check; every other field is checked as
    // a `TextView`.
    target.closeView = Utils.findRequiredView(source, R.id.close_view, "field 'closeView'");
    target.count30 = Utils.findRequiredViewAsType(source, R.id.count30, "field 'count30'", TextView.class);
    target.count45 = Utils.findRequiredViewAsType(source, R.id.count45, "field 'count45'", TextView.class);
    target.count60 = Utils.findRequiredViewAsType(source, R.id.count60, "field 'count60'", TextView.class);
    target.count90 = Utils.findRequiredViewAsType(source, R.id.count90, "field 'count90'", TextView.class);
    target.cancelCount = Utils.findRequiredViewAsType(source, R.id.cancel_count, "field 'cancelCount'", TextView.class);
    target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancel_view, "field 'cancelView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CountDownTimerDlg target = this.target;
    // Guards against a second unbind, since `target` is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every bound field so the dialog no longer holds its views after unbinding.
    target.closeView = null;
    target.count30 = null;
    target.count45 = null;
    target.count60 = null;
    target.count90 = null;
    target.cancelCount = null;
    target.cancelView = null;
  }
}
