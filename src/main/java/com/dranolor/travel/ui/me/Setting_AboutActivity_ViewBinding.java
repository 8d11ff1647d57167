/*
 * ButterKnife binding for Setting_AboutActivity. The constructor finds the title bar, app name,
 * phone text and version row in the root view and assigns them to the activity. It also attaches
 * debouncing click listeners that call versionClick and service. unbind clears those fields and
 * listeners and may run only once.
 */
package com.dranolor.travel.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.MeComTitleBar;

public class Setting_AboutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private Setting_AboutActivity target;

  private View view2131624716;

  private View view2131625581;

  @UiThread
  public Setting_AboutActivity_ViewBinding(Setting_AboutActivity target) {
    // Uses the activity's decor view as the lookup root, so the content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Setting_AboutActivity_ViewBinding(final Setting_AboutActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mctb_title_bar, "field 'titleBar'", MeComTitleBar.class);
    target.app_name = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'app_name'", TextView.class);
    target.serverPhone = Utils.findRequiredViewAsType(source, R.id.serverPhone, "field 'serverPhone'", TextView.class);
    // The version row is looked up once and serves both as the versionLinear field and as the
    // click source. The reference is kept so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.versionLinear, "field 'versionLinear' and method 'versionClick'");
    target.versionLinear = Utils.castView(view, R.id.versionLinear, "field 'versionLinear'", LinearLayout.class);
    view2131625581 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.versionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceLayout, "method 'service'");
    view2131624716 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.service();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Setting_AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.app_name = null;
    target.serverPhone = null;
    target.versionLinear = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous handlers.
    view2131625581.setOnClickListener(null);
    view2131625581 = null;
    view2131624716.setOnClickListener(null);
    view2131624716 = null;
  }
}
