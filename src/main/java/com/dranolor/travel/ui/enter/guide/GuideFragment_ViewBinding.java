/*
 * Wires GuideFragment's two bound fields to views in the given layout and clears them again on
 * unbind.
 */
package com.dranolor.travel.ui.enter.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.lzy.widget.indicator.ViewPagerIndicator;
import com.lzy.widget.slider.AutoScrollViewPager;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_pager, "field 'mViewPager'", AutoScrollViewPager.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.vi_indicator, "field 'mIndicator'", ViewPagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicator = null;
  }
}
