/*
 * Binds the ten view fields of an AudioDownloadManagerAdapter row holder to views found in a row
 * layout, and clears them again. The constructor fills every field by resource id, and unbind may
 * then run once, after which the holder no longer refers to those views.
 */
package com.dranolor.travel.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class AudioDownloadManagerAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is null once unbind has run.
   */
  private AudioDownloadManagerAdapter.ViewHolder target;

  @UiThread
  public AudioDownloadManagerAdapter$ViewHolder_ViewBinding(AudioDownloadManagerAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the layout or has the wrong view type,
    // and the quoted field name goes into that error message.
    target.downloadCheckButton = Utils.findRequiredViewAsType(source, R.id.downloadCheckButton, "field 'downloadCheckButton'", Button.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    // Kept as a plain View, so no type check is made for this field.
    target.downloadedIcon = Utils.findRequiredView(source, R.id.downloadedIcon, "field 'downloadedIcon'");
    target.childDownloadStateTextView = Utils.findRequiredViewAsType(source, R.id.childDownloadStateTextView, "field 'childDownloadStateTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.sizeTextView, "field 'sizeTextView'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", LinearLayout.class);
    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progressTextView, "field 'progressTextView'", TextView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.allLayout, "field 'allLayout'", RelativeLayout.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.moreButton, "field 'moreButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioDownloadManagerAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated call is detected by the check above.
    this.target = null;

    target.downloadCheckButton = null;
    target.nameTextView = null;
    target.downloadedIcon = null;
    target.childDownloadStateTextView = null;
    target.timeTextView = null;
    target.sizeTextView = null;
    target.tagLayout = null;
    target.progressTextView = null;
    target.allLayout = null;
    target.moreButton = null;
  }
}
