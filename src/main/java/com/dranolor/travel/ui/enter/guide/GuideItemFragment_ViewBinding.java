/*
 * Binds GuideItemFragment's two image views and enter button, and routes clicks on the button to
 * its enjoy method; unbind reverses both.
 */
package com.dranolor.travel.ui.enter.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class GuideItemFragment_ViewBinding implements Unbinder {
  private GuideItemFragment target;

  private View enjoyView;

  @UiThread
  public GuideItemFragment_ViewBinding(final GuideItemFragment target, View source) {
    this.target = target;

    target.mGuideHead = Utils.findRequiredViewAsType(source, R.id.iv_guide_head, "field 'mGuideHead'", ImageView.class);
    target.mGuideThumb = Utils.findRequiredViewAsType(source, R.id.iv_guide_thumb, "field 'mGuideThumb'", ImageView.class);
    // The button is looked up as a plain View first, so the same reference can carry the click
    // listener and also be cast for the field.
    View view = Utils.findRequiredView(source, R.id.enjoy, "field 'enjoy' and method 'enjoy'");
    target.enjoy = Utils.castView(view, R.id.enjoy, "field 'enjoy'", RadioButton.class);
    enjoyView = view;
    // DebouncingOnClickListener passes one click through and ignores further clicks until it
    // re-arms, so a double tap does not start login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enjoy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideHead = null;
    target.mGuideThumb = null;
    target.enjoy = null;

    // The stored view is needed here because the target's field has already been cleared.
    enjoyView.setOnClickListener(null);
    enjoyView = null;
  }
}
