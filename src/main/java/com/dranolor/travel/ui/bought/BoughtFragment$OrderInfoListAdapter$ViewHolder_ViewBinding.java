/*
 * Fills the three view fields of an order-list row holder from the row's root view, and clears
 * them again on unbind. Each field is looked up by id with Butter Knife's findRequiredViewAsType,
 * which fails at bind time if the view is missing or of another type. The quoted field name is
 * what that failure message reports.
 */
package com.dranolor.travel.ui.bought;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class BoughtFragment$OrderInfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BoughtFragment.OrderInfoListAdapter.ViewHolder target;

  @UiThread
  public BoughtFragment$OrderInfoListAdapter$ViewHolder_ViewBinding(
      BoughtFragment.OrderInfoListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.bookImageView = Utils.findRequiredViewAsType(source, R.id.bookImageView, "field 'bookImageView'", ImageView.class);
    target.audioImageView = Utils.findRequiredViewAsType(source, R.id.audioImageView, "field 'audioImageView'", ImageView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtFragment.OrderInfoListAdapter.ViewHolder target = this.target;
    // Clearing target on the first call means the binding can be unbound only once; a second call
    // throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookImageView = null;
    target.audioImageView = null;
    target.nameTextView = null;
  }
}
