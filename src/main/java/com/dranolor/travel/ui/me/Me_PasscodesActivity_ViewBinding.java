/*
 * Connects Me_PasscodesActivity's seven annotated fields to views in its layout, all looked up
 * from the same root. No listeners are attached here, because the activity wires its copy buttons
 * itself in initView. unbind clears every field and may run only once.
 */
package com.dranolor.travel.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.MeComTitleBar;

public class Me_PasscodesActivity_ViewBinding implements Unbinder {
  private Me_PasscodesActivity target;

  @UiThread
  public Me_PasscodesActivity_ViewBinding(Me_PasscodesActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Me_PasscodesActivity_ViewBinding(Me_PasscodesActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleBar'", MeComTitleBar.class);
    target.passCode1 = Utils.findRequiredViewAsType(source, R.id.passcode_1, "field 'passCode1'", TextView.class);
    target.passCode2 = Utils.findRequiredViewAsType(source, R.id.passcode_2, "field 'passCode2'", TextView.class);
    target.click1 = Utils.findRequiredViewAsType(source, R.id.click_1, "field 'click1'", Button.class);
    target.click2 = Utils.findRequiredViewAsType(source, R.id.click_2, "field 'click2'", Button.class);
    target.passcodeLayout = Utils.findRequiredViewAsType(source, R.id.passcodeLayout, "field 'passcodeLayout'", LinearLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Me_PasscodesActivity target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.passCode1 = null;
    target.passCode2 = null;
    target.click1 = null;
    target.click2 = null;
    target.passcodeLayout = null;
    target.errorLayout = null;
  }
}
