/*
 * ButterKnife binding for PlayerListHolder. Created on the UI thread, it looks up each annotated
 * view by id in source and assigns it to the holder's field, failing if a required view is
 * missing. unbind clears all eleven fields and detaches the holder, so it can run only once.
 */
package com.dranolor.travel.ui;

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

public class PlayerListHolder_ViewBinding implements Unbinder {
  private PlayerListHolder target;

  @UiThread
  public PlayerListHolder_ViewBinding(PlayerListHolder target, View source) {
    this.target = target;

    target.downloadCheckButton = Utils.findRequiredViewAsType(source, R.id.downloadCheckButton, "field 'downloadCheckButton'", RadioButton.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    // downloadedIcon and line are bound as plain Views, with no type check, matching their
    // declared field types.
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
    PlayerListHolder target = this.target;
    // A second unbind throws, because target is nulled before the fields are cleared.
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
    target.pbProgress = null;
    target.line = null;
  }
}
