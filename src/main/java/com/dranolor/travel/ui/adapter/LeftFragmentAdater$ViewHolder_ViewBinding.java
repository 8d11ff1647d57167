/*
 * Fills and clears the view fields of a LeftFragmentAdater.ViewHolder. The constructor looks up
 * each view in the row layout by id and assigns it to the holder, and unbind sets those fields
 * back to null.
 */
package com.dranolor.travel.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.NumberProgressBar;

public class LeftFragmentAdater$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private LeftFragmentAdater.ViewHolder target;

  @UiThread
  public LeftFragmentAdater$ViewHolder_ViewBinding(LeftFragmentAdater.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field when the id is missing
    // from source, and it also casts the view to the given type, so the row layout must contain
    // every id bound here.
    target.downloadCheckButton = Utils.findRequiredViewAsType(source, R.id.downloadCheckButton, "field 'downloadCheckButton'", RadioButton.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    // downloadedIcon and line are kept as plain View, so no cast is done for them.
    target.downloadedIcon = Utils.findRequiredView(source, R.id.downloadedIcon, "field 'downloadedIcon'");
    target.childDownloadStateTextView = Utils.findRequiredViewAsType(source, R.id.childDownloadStateTextView, "field 'childDownloadStateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.sizeTextView, "field 'sizeTextView'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", LinearLayout.class);
    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progressTextView, "field 'progressTextView'", TextView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.allLayout, "field 'allLayout'", RelativeLayout.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pbProgress, "field 'pbProgress'", NumberProgressBar.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftFragmentAdater.ViewHolder target = this.target;
    // Calling unbind twice throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.downloadCheckButton = null;
    target.nameTextView = null;
    target.downloadedIcon = null;
    target.childDownloadStateTextView = null;
    target.timeTextView = null;
    target.sizeTextView = null;
    target.tagLayout = null;
    target.progressTextView = null;
    target.allLayout = null;
    target.pbProgress = null;
    target.line = null;
  }
}
