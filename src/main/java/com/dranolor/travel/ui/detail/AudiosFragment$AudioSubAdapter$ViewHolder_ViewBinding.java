/*
 * Binds the eight view fields of the audio list ViewHolder to children of an item view by resource
 * id and clears them again on unbind; ButterKnife.bind creates it from the ViewHolder constructor,
 * and each instance serves one holder for one bind and unbind cycle.
 */
package com.dranolor.travel.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class AudiosFragment$AudioSubAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AudiosFragment.AudioSubAdapter.ViewHolder target;

  @UiThread
  public AudiosFragment$AudioSubAdapter$ViewHolder_ViewBinding(AudiosFragment.AudioSubAdapter.ViewHolder target,
      View source) {
    // The holder is kept so that unbind can null the same fields later.
    this.target = target;

    // Each lookup is required: if an id is missing from the item layout, the lookup throws and
    // names the field in its message; childDownloadedIcon alone is kept as a plain View.
    target.childNameTextView = Utils.findRequiredViewAsType(source, R.id.childNameTextView, "field 'childNameTextView'", TextView.class);
    target.childDownloadedIcon = Utils.findRequiredView(source, R.id.childDownloadedIcon, "field 'childDownloadedIcon'");
    target.childDownloadStateTextView = Utils.findRequiredViewAsType(source, R.id.childDownloadStateTextView, "field 'childDownloadStateTextView'", TextView.class);
    target.publishTimeTextView = Utils.findRequiredViewAsType(source, R.id.publishTimeTextView, "field 'publishTimeTextView'", TextView.class);
    target.childTimeTextView = Utils.findRequiredViewAsType(source, R.id.childTimeTextView, "field 'childTimeTextView'", TextView.class);
    target.sizeTextView = Utils.findRequiredViewAsType(source, R.id.sizeTextView, "field 'sizeTextView'", TextView.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tagLayout, "field 'tagLayout'", LinearLayout.class);
    target.moreButton = Utils.findRequiredViewAsType(source, R.id.moreButton, "field 'moreButton'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudiosFragment.AudioSubAdapter.ViewHolder target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.childNameTextView = null;
    target.childDownloadedIcon = null;
    target.childDownloadStateTextView = null;
    target.publishTimeTextView = null;
    target.childTimeTextView = null;
    target.sizeTextView = null;
    target.tagLayout = null;
    target.moreButton = null;
  }
}
