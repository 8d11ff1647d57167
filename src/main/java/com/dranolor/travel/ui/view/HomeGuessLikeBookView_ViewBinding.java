/*
 * Connects HomeGuessLikeBookView's annotated fields and its seeMore handler to the views found
 * under a source view. The constructor looks up the six cover and name views plus change_image and
 * stores them in the target. It then gives change_image and change debouncing click listeners that
 * both call seeMore, and keeps both views so unbind can detach the listeners. unbind nulls the
 * target's fields and listeners.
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

public class HomeGuessLikeBookView_ViewBinding implements Unbinder {
  private HomeGuessLikeBookView target;

  /**
   * The change_image view, kept so unbind can remove its click listener.
   */
  private View view2131625433;

  /**
   * The change view, kept so unbind can remove its click listener.
   */
  private View view2131625432;

  @UiThread public HomeGuessLikeBookView_ViewBinding(HomeGuessLikeBookView target) {
    // Uses the target view itself as the root to search for child ids.
    this(target, target);
  }

  @UiThread
  public HomeGuessLikeBookView_ViewBinding(final HomeGuessLikeBookView target, View source) {
    this.target = target;

    View view;
    target.bookCover1 = Utils.findRequiredViewAsType(source, R.id.book_cover1, "field 'bookCover1'", ImageView.class);
    target.bookCover2 = Utils.findRequiredViewAsType(source, R.id.book_cover2, "field 'bookCover2'", ImageView.class);
    target.bookCover3 = Utils.findRequiredViewAsType(source, R.id.book_cover3, "field 'bookCover3'", ImageView.class);
    target.book_name1 = Utils.findRequiredViewAsType(source, R.id.book_name1, "field 'book_name1'", TextView.class);
    target.book_name2 = Utils.findRequiredViewAsType(source, R.id.book_name2, "field 'book_name2'", TextView.class);
    target.book_name3 = Utils.findRequiredViewAsType(source, R.id.book_name3, "field 'book_name3'", TextView.class);
    // change_image both fills a field and receives a click handler, so it is looked up once as a
    // plain View and then cast separately.
    view = Utils.findRequiredView(source, R.id.change_image, "field 'changeImage' and method 'seeMore'");
    target.changeImage = Utils.castView(view, R.id.change_image, "field 'changeImage'", ImageView.class);
    view2131625433=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.change, "method 'seeMore'");
    view2131625432=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMore();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    HomeGuessLikeBookView target = this.target;
    // The target reference is cleared first, so a second call to unbind throws instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookCover1 = null;
    target.bookCover2 = null;
    target.bookCover3 = null;
    target.book_name1 = null;
    target.book_name2 = null;
    target.book_name3 = null;
    target.changeImage = null;

    view2131625433.setOnClickListener(null);
    view2131625433 = null;
    view2131625432.setOnClickListener(null);
    view2131625432 = null;
  }
}
