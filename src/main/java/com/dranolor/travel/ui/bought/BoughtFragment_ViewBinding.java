/*
 * Links a fragment's layout to its fields and click handlers, then releases them. The constructor
 * finds each required view in the given source view and stores thirteen of them in the fragment's
 * fields. It also attaches debounced click listeners to five views and keeps those five in its own
 * fields so that unbind can remove the listeners later. unbind nulls every fragment field it set
 * and detaches every listener, and it may run only once.
 */
package com.dranolor.travel.ui.bought;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.widgtes.ColorGridView;
import com.lzy.widget.BadgeView;

public class BoughtFragment_ViewBinding implements Unbinder {
  private BoughtFragment target;

  /**
   * Each of these five fields holds a view that was given a click listener. view2131625299 is the
   * only one the fragment does not also keep as a field.
   */
  private View view2131624694;

  private View view2131625300;

  private View view2131625301;

  private View view2131625302;

  private View view2131625299;

  @UiThread
  public BoughtFragment_ViewBinding(final BoughtFragment target, View source) {
    this.target = target;

    View view;
    // A single lookup serves both the field and the click handler. The view is found once, cast to
    // LinearLayout, and then given its listener. The cast fails with an error if the layout
    // declares a different type.
    view = Utils.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'search'");
    target.searchButton = Utils.castView(view, R.id.searchButton, "field 'searchButton'", LinearLayout.class);
    view2131624694 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
    // click, so a fast double tap calls search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.rvSubscribedArticles = Utils.findRequiredViewAsType(source, R.id.rv_subscribed_articles, "field 'rvSubscribedArticles'", ColorGridView.class);
    // indicator is bound as a plain View with no cast, so any view type in the layout is accepted.
    target.indicator = Utils.findRequiredView(source, R.id.indicator, "field 'indicator'");
    // Same pattern as searchButton: the buyall view fills the allBuy field and its click also
    // calls the allBuy method.
    view = Utils.findRequiredView(source, R.id.buyall, "field 'allBuy' and method 'allBuy'");
    target.allBuy = Utils.castView(view, R.id.buyall, "field 'allBuy'", TextView.class);
    view2131625300 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.mySubscribe, "field 'mySubscribe' and method 'mySubscribe'");
    target.mySubscribe = Utils.castView(view, R.id.mySubscribe, "field 'mySubscribe'", TextView.class);
    view2131625301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mySubscribe();
      }
    });
    view = Utils.findRequiredView(source, R.id.subSeries, "field 'subSeries' and method 'subSeries'");
    target.subSeries = Utils.castView(view, R.id.subSeries, "field 'subSeries'", TextView.class);
    view2131625302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subSeries();
      }
    });
    target.badgeView = Utils.findRequiredViewAsType(source, R.id.badgeView, "field 'badgeView'", BadgeView.class);
    // The shopcart view gets only a listener. No fragment field is set, so its reference lives
    // only in view2131625299.
    view = Utils.findRequiredView(source, R.id.shopcart, "method 'shopcart'");
    view2131625299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopcart();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that a second unbind throws above instead of touching
    // the fragment again.
    this.target = null;

    // Nulling the thirteen fields drops the fragment's references to this layout's views. The
    // fields must not be used after unbind.
    target.searchButton = null;
    target.swipeRefreshLayout = null;
    target.errorImageView = null;
    target.progressBar = null;
    target.errorTextView = null;
    target.clickLayout = null;
    target.errorLayout = null;
    target.rvSubscribedArticles = null;
    target.indicator = null;
    target.allBuy = null;
    target.mySubscribe = null;
    target.subSeries = null;
    target.badgeView = null;

    // Detaching the listeners means clicks on views that outlive the binding no longer call into
    // the fragment.
    view2131624694.setOnClickListener(null);
    view2131624694 = null;
    view2131625300.setOnClickListener(null);
    view2131625300 = null;
    view2131625301.setOnClickListener(null);
    view2131625301 = null;
    view2131625302.setOnClickListener(null);
    view2131625302 = null;
    view2131625299.setOnClickListener(null);
    view2131625299 = null;
  }
}
