/*
 * Binds the dialog's share list to its `recyclerView` field and clears it again on unbind. One
 * `Unbinder` instance serves one bind-and-unbind cycle of one target.
 */
package com.dranolor.travel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class CShareDialog_ViewBinding implements Unbinder {
  private CShareDialog target;

  @UiThread
  public CShareDialog_ViewBinding(CShareDialog target) {
    // Looks the view up in the dialog window's decor view, so the window's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CShareDialog_ViewBinding(CShareDialog target, View source) {
    this.target = target;

    // Throws when no view with this id exists or it is not a `RecyclerView`, rather than leaving
    // the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.share_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CShareDialog target = this.target;
    // A second `unbind()` fails here, because the first call has already nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
