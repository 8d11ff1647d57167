/*
 * Binds CardViewList's nine view fields by resource id and clears them again. The constructor
 * looks each id up under source and assigns the view to target, and unbind nulls the same fields
 * once.
 */
package com.dranolor.travel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

/**
 * Class for managing view references and state for views of {@link CardViewList}.
 */
public class CardViewList_ViewBinding implements Unbinder {
  private CardViewList target;

  @UiThread
  public CardViewList_ViewBinding(CardViewList target) {
    // The single-argument form searches the ids under the CardViewList itself.
    this(target, target);
  }

  @UiThread
  public CardViewList_ViewBinding(CardViewList target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or if the view is not of the requested
    // class. The quoted field name appears in that error.
    target.bookCardLayout = Utils.findRequiredViewAsType(source, R.id.bookCardLayout, "field 'bookCardLayout'", LinearLayout.class);
    target.dailyBookTitleText = Utils.findRequiredViewAsType(source, R.id.dailyBookTitleText, "field 'dailyBookTitleText'", TextView.class);
    target.bookNameText = Utils.findRequiredViewAsType(source, R.id.bookNameText, "field 'bookNameText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.descriptionText, "field 'descriptionText'", TextView.class);
    target.readNumText = Utils.findRequiredViewAsType(source, R.id.readNumText, "field 'readNumText'", TextView.class);
    target.saybook = Utils.findRequiredViewAsType(source, R.id.saybook, "field 'saybook'", TextView.class);
    target.saybook1 = Utils.findRequiredViewAsType(source, R.id.saybook1, "field 'saybook1'", TextView.class);
    target.authorNameText = Utils.findRequiredViewAsType(source, R.id.authorNameText, "field 'authorNameText'", TextView.class);
    target.mediaImageView = Utils.findRequiredViewAsType(source, R.id.mediaImageView, "field 'mediaImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardViewList target = this.target;
    // A second unbind throws, because the first one set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookCardLayout = null;
    target.dailyBookTitleText = null;
    target.bookNameText = null;
    target.descriptionText = null;
    target.readNumText = null;
    target.saybook = null;
    target.saybook1 = null;
    target.authorNameText = null;
    target.mediaImageView = null;
  }
}
