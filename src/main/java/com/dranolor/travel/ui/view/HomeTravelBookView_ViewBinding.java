/*
 * Binds HomeTravelBookView's title, two link text views and RecyclerView to the children of a
 * source view. Both link views get debounced listeners that call target.seeMore(), so the two
 * links behave the same. unbind() clears the fields, detaches both listeners, and throws if it is
 * called twice.
 */
package com.dranolor.travel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class HomeTravelBookView_ViewBinding implements Unbinder {
  private HomeTravelBookView target;

  /**
   * Holds the seeMore view so unbind() can remove its listener.
   */
  private View view2131625437;

  /**
   * Holds the seeAll view for the same reason.
   */
  private View view2131625439;

  @UiThread
  public HomeTravelBookView_ViewBinding(HomeTravelBookView target) {
    this(target, target);
  }

  @UiThread
  public HomeTravelBookView_ViewBinding(final HomeTravelBookView target, View source) {
    this.target = target;

    View view;
    target.moduleTitle = Utils.findRequiredViewAsType(source, R.id.home_travelBook_moduleTitle, "field 'moduleTitle'", TextView.class);
    // The view is looked up once and used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.home_travelBook_seeMore, "field 'tvSeeMore' and method 'seeMore'");
    // castView checks the type of a view that was already found, so the lookup is not repeated.
    target.tvSeeMore = Utils.castView(view, R.id.home_travelBook_seeMore, "field 'tvSeeMore'", TextView.class);
    view2131625437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMore();
      }
    });
    target.bookList = Utils.findRequiredViewAsType(source, R.id.home_travelBook_rv, "field 'bookList'", RecyclerView.class);
    // The same lookup-then-cast pattern as the first link, also routed to seeMore().
    view = Utils.findRequiredView(source, R.id.home_travelBook_seeAll, "field 'tvSeeAll' and method 'seeMore'");
    target.tvSeeAll = Utils.castView(view, R.id.home_travelBook_seeAll, "field 'tvSeeAll'", TextView.class);
    view2131625439 = view;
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
    HomeTravelBookView target = this.target;
    // Guards against releasing the binding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.moduleTitle = null;
    target.tvSeeMore = null;
    target.bookList = null;
    target.tvSeeAll = null;

    // Both listeners are cleared so that neither one keeps a reference to target.
    view2131625437.setOnClickListener(null);
    view2131625437 = null;
    view2131625439.setOnClickListener(null);
    view2131625439 = null;
  }
}
