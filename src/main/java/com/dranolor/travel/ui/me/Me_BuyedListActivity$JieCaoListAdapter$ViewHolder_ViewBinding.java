/*
 * Fills the five view fields of a purchase-list row holder from the row's root view, and clears
 * them in unbind. Each id is looked up with a required lookup, so a row layout missing
 * nameTextView, timeTextView, priceTextView, bottomLine or shadow fails while the holder is being
 * built. The field names passed to the lookups are used in those error messages.
 */
package com.dranolor.travel.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class Me_BuyedListActivity$JieCaoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private Me_BuyedListActivity.JieCaoListAdapter.ViewHolder target;

  @UiThread
  public Me_BuyedListActivity$JieCaoListAdapter$ViewHolder_ViewBinding(Me_BuyedListActivity.JieCaoListAdapter.ViewHolder target,
      View source) {
    // target is kept only so that unbind can clear the same holder later.
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.timeTextView, "field 'timeTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.shadow = Utils.findRequiredView(source, R.id.shadow, "field 'shadow'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Me_BuyedListActivity.JieCaoListAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
    target.timeTextView = null;
    target.priceTextView = null;
    target.bottomLine = null;
    target.shadow = null;
  }
}
