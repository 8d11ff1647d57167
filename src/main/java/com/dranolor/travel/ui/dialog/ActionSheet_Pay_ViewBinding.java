/*
 * Connects ActionSheet_Pay's three click targets to its handler methods and undoes that on unbind.
 * The views are looked up in the dialog's decor view. Each gets a debouncing listener, so rapid
 * double taps fire a handler once. The views are kept in fields only so unbind can detach them
 * later.
 */
package com.dranolor.travel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class ActionSheet_Pay_ViewBinding implements Unbinder {
  private ActionSheet_Pay target;

  private View t1View;
  private View t2View;
  private View cancelView;

  @UiThread
  public ActionSheet_Pay_ViewBinding(ActionSheet_Pay target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActionSheet_Pay_ViewBinding(final ActionSheet_Pay target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description names the
    // handler method in that error.
    view = Utils.findRequiredView(source, R.id.T_1, "method 't1Click'");
    t1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.t1Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.T_2, "method 't2Click'");
    t2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.t2Click();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionSheet_Pay target = this.target;
    // unbind may run only once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    t1View.setOnClickListener(null);
    t1View = null;
    t2View.setOnClickListener(null);
    t2View = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
