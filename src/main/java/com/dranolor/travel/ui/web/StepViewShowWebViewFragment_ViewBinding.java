/*
 * Binds the fragment's webview_container FrameLayout from the inflated view into its
 * webviewContainer field, and clears the field again on unbind. findRequiredViewAsType throws if
 * the id is absent or is not a FrameLayout. unbind may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.dranolor.travel.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class StepViewShowWebViewFragment_ViewBinding implements Unbinder {
  private StepViewShowWebViewFragment target;

  @UiThread
  public StepViewShowWebViewFragment_ViewBinding(StepViewShowWebViewFragment target,
      View source) {
    this.target = target;

    target.webviewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webviewContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StepViewShowWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webviewContainer = null;
  }
}
