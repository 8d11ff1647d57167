/*
 * Finds each row view of the cart adapter's view holder by id inside the row's root view, stores
 * it in the holder's fields, and clears them again in unbind. The constructor must run before any
 * of the holder's fields are read. unbind drops the holder reference first, so a second unbind
 * fails instead of quietly repeating.
 */
package com.dranolor.travel.ui.buy.shopingCar;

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

public class ShoppingCartActivity$ShoppingCartAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private ShoppingCartActivity.ShoppingCartAdapter.ViewHolder target;

  @UiThread
  public ShoppingCartActivity$ShoppingCartAdapter$ViewHolder_ViewBinding(
      ShoppingCartActivity.ShoppingCartAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing from the row layout or the view is not of
    // the given class. The quoted text names the field in that error.
    target.checkMediaBox = Utils.findRequiredViewAsType(source, R.id.checkMediaBox, "field 'checkMediaBox'", Button.class);
    target.mediaImageView = Utils.findRequiredViewAsType(source, R.id.mediaImageView, "field 'mediaImageView'", ImageView.class);
    target.audioStypeView = Utils.findRequiredViewAsType(source, R.id.audioStypeView, "field 'audioStypeView'", TextView.class);
    target.audioTopLayout = Utils.findRequiredViewAsType(source, R.id.audioTopLayout, "field 'audioTopLayout'", RelativeLayout.class);
    target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.desTextView = Utils.findRequiredViewAsType(source, R.id.desTextView, "field 'desTextView'", TextView.class);
    target.saveTimeTextView = Utils.findRequiredViewAsType(source, R.id.saveTimeTextView, "field 'saveTimeTextView'", TextView.class);
    target.jiecaoTextView = Utils.findRequiredViewAsType(source, R.id.jiecaoTextView, "field 'jiecaoTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.allLayout = Utils.findRequiredViewAsType(source, R.id.allLayout, "field 'allLayout'", RelativeLayout.class);
    // Looked up without a class check because the holder declares this field as a plain View.
    target.audioIcon = Utils.findRequiredView(source, R.id.audio_icon, "field 'audioIcon'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity.ShoppingCartAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran once, so this second call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkMediaBox = null;
    target.mediaImageView = null;
    target.audioStypeView = null;
    target.audioTopLayout = null;
    target.durationTextView = null;
    target.nameTextView = null;
    target.desTextView = null;
    target.saveTimeTextView = null;
    target.jiecaoTextView = null;
    target.priceTextView = null;
    target.allLayout = null;
    target.audioIcon = null;
  }
}
