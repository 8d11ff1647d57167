/*
 * Binds the ten view fields of DetailAudioActivity.ViewHolder to children of a row view, and
 * clears them again. The constructor looks up each child by resource id in the given source view
 * and stores it in the holder, casting it where a class is given. unbind sets the same fields to
 * null. The binding holds the holder only between these two calls, so unbind works once per
 * binding.
 */
package com.dranolor.travel.ui.audio;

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

public class DetailAudioActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set by the constructor and nulled by unbind; null means the bindings
   * are already cleared.
   */
  private DetailAudioActivity.ViewHolder target;

  @UiThread
  public DetailAudioActivity$ViewHolder_ViewBinding(DetailAudioActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field name in its message, if source lacks the
    // id or the view has another class. So source must be a row layout that has all ten ids.
    target.downloadCheckButton = Utils.findRequiredViewAsType(source, R.id.downloadCheckButton, "field 'downloadCheckButton'", Button.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    // Uses the untyped lookup because downloadedIcon is declared as a plain View.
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
    DetailAudioActivity.ViewHolder target = this.target;
    // A second unbind reaches this check with target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
