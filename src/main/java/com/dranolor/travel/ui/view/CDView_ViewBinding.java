/*
 * Connects CDView's album image field to the view with that id found under a source view. The
 * one-argument constructor uses the target itself as the source. unbind clears both the field and
 * the stored target, and a second unbind throws.
 */
package com.dranolor.travel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class CDView_ViewBinding implements Unbinder {
  private CDView target;

  @UiThread
  public CDView_ViewBinding(CDView target) {
    this(target, target);
  }

  @UiThread
  public CDView_ViewBinding(CDView target, View source) {
    this.target = target;

    // Fails at once if the id is missing or is not an ImageView, so a layout mismatch shows up at
    // bind time.
    target.cdViewAlbum = Utils.findRequiredViewAsType(source, R.id.cd_view_album, "field 'cdViewAlbum'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CDView target = this.target;
    // A null target means unbind already ran, so calling it a second time is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cdViewAlbum = null;
  }
}
