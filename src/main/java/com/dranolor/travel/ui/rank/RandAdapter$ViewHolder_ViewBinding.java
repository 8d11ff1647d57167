/*
 * Looks up each view field of RandAdapter.ViewHolder by id inside a source view and sets it, then
 * clears them all again on unbind. The constructor fills ten fields, nine of them cast to a
 * concrete widget type, and ButterKnife's Utils throws if a required id is absent. The unbind
 * method nulls the same ten fields and works only once: a second call finds target already null
 * and throws.
 */
package com.dranolor.travel.ui.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class RandAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; it is set to null during unbind, which marks this
   * binding as used up.
   */
  private RandAdapter.ViewHolder target;

  @UiThread
  public RandAdapter$ViewHolder_ViewBinding(RandAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mediaImageView = Utils.findRequiredViewAsType(source, R.id.mediaImageView, "field 'mediaImageView'", ImageView.class);
    target.audioStypeView = Utils.findRequiredViewAsType(source, R.id.audioStypeView, "field 'audioStypeView'", TextView.class);
    target.audioTopLayout = Utils.findRequiredViewAsType(source, R.id.audioTopLayout, "field 'audioTopLayout'", RelativeLayout.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.desTextView = Utils.findRequiredViewAsType(source, R.id.desTextView, "field 'desTextView'", TextView.class);
    target.saveTimeTextView = Utils.findRequiredViewAsType(source, R.id.saveTimeTextView, "field 'saveTimeTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.addBuyCenterButton = Utils.findRequiredViewAsType(source, R.id.addBuyCenterButton, "field 'addBuyCenterButton'", Button.class);
    // The audio_icon field is a plain View, so it is found without a type cast.
    target.audio_icon = Utils.findRequiredView(source, R.id.audio_icon, "field 'audio_icon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local first lets the method clear this.target and still null out the holder's
    // fields.
    RandAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaImageView = null;
    target.audioStypeView = null;
    target.audioTopLayout = null;
    target.durationTextView = null;
    target.nameTextView = null;
    target.desTextView = null;
    target.saveTimeTextView = null;
    target.priceTextView = null;
    target.addBuyCenterButton = null;
    target.audio_icon = null;
  }
}
