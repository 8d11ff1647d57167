/*
 * Binds an NTitleBar's right button and tab layout fields to views found under a source view, and
 * makes the back button call goBack. unbind reverses this once by clearing the fields and removing
 * the click listener.
 */
package com.dranolor.travel.widgtes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class NTitleBar_ViewBinding implements Unbinder {
  private NTitleBar target;

  private View btnBackView;

  @UiThread
  public NTitleBar_ViewBinding(NTitleBar target) {
    // Uses the title bar itself as the root that views are looked up in.
    this(target, target);
  }

  @UiThread
  public NTitleBar_ViewBinding(final NTitleBar target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequired methods throw if the id is absent, and the quoted text names the
    // field in that error.
    target.btn_right = Utils.findRequiredViewAsType(source, R.id.title_btn_right, "field 'btn_right'", TextView.class);
    target.titleTab = Utils.findRequiredViewAsType(source, R.id.title_tab, "field 'titleTab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.title_btn_back, "method 'goBack'");
    // Kept so unbind can detach the click listener later.
    btnBackView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NTitleBar target = this.target;
    // A second unbind call fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btn_right = null;
    target.titleTab = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
