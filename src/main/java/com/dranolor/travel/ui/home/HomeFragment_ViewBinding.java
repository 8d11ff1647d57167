/*
 * Connects HomeFragment's annotated fields and click methods to views in its layout. The
 * constructor looks up each view by id and assigns it to the matching field, then attaches
 * debounced click listeners to the open-travel and search views that call openTravel and search.
 * unbind undoes this by nulling every field and clearing both listeners, and throws
 * IllegalStateException if it is called a second time.
 */
package com.dranolor.travel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.HomeGuessLikeBookView;
import com.dranolor.travel.ui.view.HomeProfessionalBookView;
import com.dranolor.travel.ui.view.HomeTravelBookView;
import com.dranolor.travel.widgtes.HomeScrollView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept so that unbind can remove the click listener from the open-travel view.
   */
  private View view2131625312;

  /**
   * Kept so that unbind can remove the click listener from the search view.
   */
  private View view2131625298;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails with the quoted field name if the id is missing from the layout or the view
    // has another type, so the layout and the field types must agree.
    target.homeScrollView = Utils.findRequiredViewAsType(source, R.id.home_scroll, "field 'homeScrollView'", HomeScrollView.class);
    target.tabSearch = Utils.findRequiredViewAsType(source, R.id.tab_search, "field 'tabSearch'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner_pager, "field 'banner'", BGABanner.class);
    target.searchLine = Utils.findRequiredView(source, R.id.search_line, "field 'searchLine'");
    target.travelBookView = Utils.findRequiredViewAsType(source, R.id.home_travelBookView, "field 'travelBookView'", HomeTravelBookView.class);
    target.cardList = Utils.findRequiredViewAsType(source, R.id.card_list, "field 'cardList'", CardViewList.class);
    target.professionalView = Utils.findRequiredViewAsType(source, R.id.professionalView, "field 'professionalView'", HomeProfessionalBookView.class);
    target.guessLikeBookView = Utils.findRequiredViewAsType(source, R.id.guessLike, "field 'guessLikeBookView'", HomeGuessLikeBookView.class);
    target.mctb_tv_title = Utils.findRequiredViewAsType(source, R.id.mctb_tv_title, "field 'mctb_tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.home_open_travel, "method 'openTravel'");
    view2131625312 = view;
    // The debouncing listener ignores a click that follows too closely after one it has accepted,
    // so a quick double tap calls openTravel once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTravel();
      }
    });
    view = Utils.findRequiredView(source, R.id.search_default_text, "method 'search'");
    view2131625298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target before anything else means a second unbind throws instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeScrollView = null;
    target.tabSearch = null;
    target.refreshLayout = null;
    target.banner = null;
    target.searchLine = null;
    target.travelBookView = null;
    target.cardList = null;
    target.professionalView = null;
    target.guessLikeBookView = null;
    target.mctb_tv_title = null;

    view2131625312.setOnClickListener(null);
    view2131625312 = null;
    view2131625298.setOnClickListener(null);
    view2131625298 = null;
  }
}
