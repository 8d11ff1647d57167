/*
 * Binds the one date-label view of a group row to its GroupHolder field, and unbind() clears it
 * again. A missing or mistyped view makes the lookup throw, naming the field.
 */
package com.dranolor.travel.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class FreeAudiaAdapter$GroupHolder_ViewBinding implements Unbinder {
  private FreeAudiaAdapter.GroupHolder target;

  @UiThread
  public FreeAudiaAdapter$GroupHolder_ViewBinding(FreeAudiaAdapter.GroupHolder target, View source) {
    this.target = target;

    target.parentNameTextView = Utils.findRequiredViewAsType(source, R.id.parentNameTextView, "field 'parentNameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeAudiaAdapter.GroupHolder target = this.target;
    // Calling unbind() twice throws, because the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentNameTextView = null;
  }
}
