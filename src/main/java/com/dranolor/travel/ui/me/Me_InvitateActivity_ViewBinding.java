// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for Me_InvitateActivity: the constructor fills the activity's view fields
 * and click handlers from the layout, and unbind undoes both. It works once, since unbind clears
 * target.
 */
public class Me_InvitateActivity_ViewBinding implements Unbinder {
  private Me_InvitateActivity target;

  /**
   * Holds the shareLayout view so unbind can remove its click listener; the next two fields do the
   * same for the des and backButton views.
   */
  private View view2131231031;

  private View view2131231028;

  private View view2131230926;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  @UiThread
  public Me_InvitateActivity_ViewBinding(Me_InvitateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Me_InvitateActivity_ViewBinding(final Me_InvitateActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // shareLayout is both a field and a click target, so it is looked up once as a plain View,
    // cast for the field and kept for its listener.
    view = Utils.findRequiredView(source, R.id.shareLayout, "field 'shareLayout' and method 'shareClick'");
    target.shareLayout = Utils.castView(view, R.id.shareLayout, "field 'shareLayout'", LinearLayout.class);
    view2131231031 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a fast double tap calls shareClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.zhinanLayout = Utils.findRequiredViewAsType(source, R.id.zhinanLayout, "field 'zhinanLayout'", ScrollView.class);
    // des and backButton are only click targets, not fields of the activity, so only the view is
    // looked up.
    view = Utils.findRequiredView(source, R.id.des, "method 'des'");
    view2131231028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.des();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is nulled first. Afterwards the
   * activity's bound fields are null and the three views no longer hold listeners that point at
   * it.
   */
  @Override
  @CallSuper
  public void unbind() {
    Me_InvitateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.shareLayout = null;
    target.viewPager = null;
    target.zhinanLayout = null;

    view2131231031.setOnClickListener(null);
    view2131231031 = null;
    view2131231028.setOnClickListener(null);
    view2131231028 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
  }
}
