/*
 * Fills BuyItemButton's three @BindView fields from its view tree and clears them again in unbind.
 * A missing id or a wrong view type fails through the Utils lookups while the binding is being
 * built.
 */
package com.dranolor.travel.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class BuyItemButton_ViewBinding implements Unbinder {
  private BuyItemButton target;

  @UiThread
  public BuyItemButton_ViewBinding(BuyItemButton target) {
    // Uses the button itself as the root to search for its children.
    this(target, target);
  }

  @UiThread
  public BuyItemButton_ViewBinding(BuyItemButton target, View source) {
    this.target = target;

    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.getItButton = Utils.findRequiredViewAsType(source, R.id.getItButton, "field 'getItButton'", Button.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyItemButton target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTextView = null;
    target.getItButton = null;
    target.bottomLine = null;
  }
}
