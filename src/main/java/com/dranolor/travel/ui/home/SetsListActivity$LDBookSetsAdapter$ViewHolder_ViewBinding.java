/*
 * Fills the book-list ViewHolder's image, image container, name, description and book-count views
 * from one inflated row, and nulls them again on unbind. ButterKnife.bind in the holder's
 * constructor creates this object. Every lookup is required: a missing id or a view of another
 * class makes ButterKnife throw rather than leave a field null.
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

public class SetsListActivity$LDBookSetsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SetsListActivity.LDBookSetsAdapter.ViewHolder target;

  @UiThread
  public SetsListActivity$LDBookSetsAdapter$ViewHolder_ViewBinding(SetsListActivity.LDBookSetsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The field-name string only feeds the exception message when this lookup fails.
    target.setsImageView = Utils.findRequiredViewAsType(source, R.id.setsImageView, "field 'setsImageView'", ImageView.class);
    target.imgLayout = Utils.findRequiredViewAsType(source, R.id.imgLayout, "field 'imgLayout'", RelativeLayout.class);
    target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
    target.desTextView = Utils.findRequiredViewAsType(source, R.id.desTextView, "field 'desTextView'", TextView.class);
    target.bookCount = Utils.findRequiredViewAsType(source, R.id.bookCount, "field 'bookCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetsListActivity.LDBookSetsAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so clearing happens at most once
    // per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setsImageView = null;
    target.imgLayout = null;
    target.nameTextView = null;
    target.desTextView = null;
    target.bookCount = null;
  }
}
