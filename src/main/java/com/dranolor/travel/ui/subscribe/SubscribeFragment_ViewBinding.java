/*
 * Binds the eight views of a SubscribeFragment from the inflated source view into its fields and
 * routes search button clicks to its search method. It fails at once if any required id is missing
 * or has the wrong type. unbind() reverses all of this and may be called only once.
 */
package com.dranolor.travel.ui.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.lzy.widget.TabLinearLayout;

public class SubscribeFragment_ViewBinding implements Unbinder {
  private SubscribeFragment target;

  /**
   * Kept only so unbind can detach the click listener after the fragment's own field has been
   * nulled.
   */
  private View searchButtonView;

  @UiThread
  public SubscribeFragment_ViewBinding(final SubscribeFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // Looked up as a plain View first because the same view is both cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.searchButton, "field 'searchButton' and method 'search'");
    target.searchButton = Utils.castView(view, R.id.searchButton, "field 'searchButton'", Button.class);
    searchButtonView = view;
    // The debouncing listener drops clicks that arrive before the main thread has run its posted
    // reset, so a fast double tap starts the search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.leftTab = Utils.findRequiredViewAsType(source, R.id.left_tab, "field 'leftTab'", TextView.class);
    target.rightTab = Utils.findRequiredViewAsType(source, R.id.right_tab, "field 'rightTab'", TextView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tl_high_task_panel, "field 'mTabLayout'", TabLinearLayout.class);
    target.playerImageView = Utils.findRequiredViewAsType(source, R.id.playerImageView, "field 'playerImageView'", ImageView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", RelativeLayout.class);
    target.subscribeTitle = Utils.findRequiredViewAsType(source, R.id.subscribe_title, "field 'subscribeTitle'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing. The target is cleared before the
    // fields so that this check holds on any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.searchButton = null;
    target.leftTab = null;
    target.rightTab = null;
    target.mTabLayout = null;
    target.playerImageView = null;
    target.playerLayout = null;
    target.subscribeTitle = null;

    searchButtonView.setOnClickListener(null);
    searchButtonView = null;
  }
}
