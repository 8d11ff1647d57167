// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.MeComTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the tab strip, the view pager and the title bar in the fragment's view, and nulls them on
 * unbind. A missing or mistyped id throws.
 */
public class DownloadFragment_ViewBinding implements Unbinder {
  private DownloadFragment target;

  @UiThread
  public DownloadFragment_ViewBinding(DownloadFragment target, View source) {
    this.target = target;

    // Only finds the TabLayout; this binding does not link it to viewPager.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    // Uses the same titleLayout id and MeComTitleBar type as the classify fragment's title bar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleBar'", MeComTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as released, so a second unbind throws.
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.titleBar = null;
  }
}
