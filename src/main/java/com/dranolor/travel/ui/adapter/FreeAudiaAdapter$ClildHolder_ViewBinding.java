/*
 * Binds the views of one child row of the free-audio list to the fields of a ClildHolder and
 * releases them again. The constructor looks up each view by id in the inflated row and stores it
 * on the holder. A view that is missing or of the wrong type makes the lookup throw, and the
 * description string names the field in that error. unbind() must come after construction, and it
 * clears every field so the holder no longer keeps the row's views.
 */
package com.dranolor.travel.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class FreeAudiaAdapter$ClildHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; set to null by the first unbind() call, which marks the binding as
   * released.
   */
  private FreeAudiaAdapter.ClildHolder target;

  @UiThread
  public FreeAudiaAdapter$ClildHolder_ViewBinding(FreeAudiaAdapter.ClildHolder target, View source) {
    this.target = target;

    target.checkButton = Utils.findRequiredViewAsType(source, R.id.checkButton, "field 'checkButton'", Button.class);
    target.childNameTextView = Utils.findRequiredViewAsType(source, R.id.childNameTextView, "field 'childNameTextView'", TextView.class);
    // This field is a plain View, so it is looked up without a type cast.
    target.childDownloadedIcon = Utils.findRequiredView(source, R.id.childDownloadedIcon, "field 'childDownloadedIcon'");
    target.childDownloadStateTextView = Utils.findRequiredViewAsType(source, R.id.childDownloadStateTextView, "field 'childDownloadStateTextView'", TextView.class);
    target.childTimeTextView = Utils.findRequiredViewAsType(source, R.id.childTimeTextView, "field 'childTimeTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.sizeTextView, "field 'sizeTextView'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", LinearLayout.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.moreButton, "field 'moreButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeAudiaAdapter.ClildHolder target = this.target;
    // A second unbind() call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the release counts as done even while the
    // nulling below runs.
    this.target = null;

    target.checkButton = null;
    target.childNameTextView = null;
    target.childDownloadedIcon = null;
    target.childDownloadStateTextView = null;
    target.childTimeTextView = null;
    target.sizeTextView = null;
    target.tagLayout = null;
    target.moreButton = null;
  }
}
