/*
 * Links YLSXHolder's four view fields to views in a row, looking each one up by its id in the
 * source view. unbind clears them again. A second unbind finds target already null and throws
 * IllegalStateException.
 */
package com.dranolor.travel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.TagsView;
import com.dranolor.travel.widgtes.RadiusImageView;

public class YLSXHolder_ViewBinding implements Unbinder {
  private YLSXHolder target;

  @UiThread
  public YLSXHolder_ViewBinding(YLSXHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type; the quoted
    // field name goes into that error message.
    target.tour = Utils.findRequiredViewAsType(source, R.id.tour_name, "field 'tour'", TextView.class);
    target.tourIntro = Utils.findRequiredViewAsType(source, R.id.tour_introduce, "field 'tourIntro'", TextView.class);
    target.bookCover = Utils.findRequiredViewAsType(source, R.id.book_cover, "field 'bookCover'", RadiusImageView.class);
    target.tourTags = Utils.findRequiredViewAsType(source, R.id.tour_tags, "field 'tourTags'", TagsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YLSXHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tour = null;
    target.tourIntro = null;
    target.bookCover = null;
    target.tourTags = null;
  }
}
