/*
 * Connects a HomeProfessionalBookView's image and text fields to the matching child views under a
 * source view, and sends debounced clicks on the seeMore view to target.seeMore(). The constructor
 * fills every field before returning, and ButterKnife's required-view lookups fail if an id is
 * missing or has the wrong type. unbind() reverses the work by clearing the fields and detaching
 * the listener, and it may run only once.
 */
package com.dranolor.travel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class HomeProfessionalBookView_ViewBinding implements Unbinder {
  private HomeProfessionalBookView target;

  /**
   * Keeps the clicked view so unbind() can remove its listener later.
   */
  private View view2131625434;

  @UiThread
  public HomeProfessionalBookView_ViewBinding(HomeProfessionalBookView target) {
    // The view itself is the root searched for its child ids.
    this(target, target);
  }

  @UiThread
  public HomeProfessionalBookView_ViewBinding(final HomeProfessionalBookView target, View source) {
    this.target = target;

    View view;
    target.professionnal = Utils.findRequiredViewAsType(source, R.id.professionnal, "field 'professionnal'", ImageView.class);
    target.bookCover1 = Utils.findRequiredViewAsType(source, R.id.book_cover1, "field 'bookCover1'", ImageView.class);
    target.bookCover2 = Utils.findRequiredViewAsType(source, R.id.book_cover2, "field 'bookCover2'", ImageView.class);
    target.bookCover3 = Utils.findRequiredViewAsType(source, R.id.book_cover3, "field 'bookCover3'", ImageView.class);
    target.book_name1 = Utils.findRequiredViewAsType(source, R.id.book_name1, "field 'book_name1'", TextView.class);
    target.book_name2 = Utils.findRequiredViewAsType(source, R.id.book_name2, "field 'book_name2'", TextView.class);
    target.book_name3 = Utils.findRequiredViewAsType(source, R.id.book_name3, "field 'book_name3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.seeMore, "method 'seeMore'");
    // Stored before the listener is attached so that unbind() can reach the same view.
    view2131625434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProfessionalBookView target = this.target;
    // A second unbind() finds target already null and throws, so each binding is released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.professionnal = null;
    target.bookCover1 = null;
    target.bookCover2 = null;
    target.bookCover3 = null;
    target.book_name1 = null;
    target.book_name2 = null;
    target.book_name3 = null;

    // Removing the listener drops the anonymous listener's captured reference to target.
    view2131625434.setOnClickListener(null);
    view2131625434 = null;
  }
}
