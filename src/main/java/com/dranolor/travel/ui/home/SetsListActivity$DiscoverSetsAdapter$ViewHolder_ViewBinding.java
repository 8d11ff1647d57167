/*
 * Copies the five row views of a series-list ViewHolder out of an inflated item view into that
 * holder's fields, and clears them again on unbind. The constructor runs when the ViewHolder calls
 * ButterKnife.bind. Each lookup uses ButterKnife's required-view helper, which throws if the id is
 * missing from the layout or if the view found has a different type.
 */
package com.dranolor.travel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class SetsListActivity$DiscoverSetsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetsListActivity.DiscoverSetsAdapter.ViewHolder target;

  @UiThread
  public SetsListActivity$DiscoverSetsAdapter$ViewHolder_ViewBinding(SetsListActivity.DiscoverSetsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The quoted text names the target field, so a failed lookup's message says which field could
    // not be filled.
    target.setsImageView = Utils.findRequiredViewAsType(source, R.id.setsImageView, "field 'setsImageView'", ImageView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.imgLayout, "field 'imgLayout'", RelativeLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.desTextView = Utils.findRequiredViewAsType(source, R.id.desTextView, "field 'desTextView'", TextView.class);
    target.bookCount = Utils.findRequiredViewAsType(source, R.id.bookCount, "field 'bookCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetsListActivity.DiscoverSetsAdapter.ViewHolder target = this.target;
    // Each binding can be unbound only once. target is nulled first, so a second call finds null
    // and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setsImageView = null;
    target.imgLayout = null;
    target.nameTextView = null;
    target.desTextView = null;
    target.bookCount = null;
  }
}
