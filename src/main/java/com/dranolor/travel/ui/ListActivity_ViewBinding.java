// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.widgtes.RefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Assigns ListActivity's five view fields from the layout and clears them again in unbind. Every
 * lookup is required, so a layout that lacks one of these ids fails at bind time with an error
 * that names the field.
 */
public class ListActivity_ViewBinding implements Unbinder {
  private ListActivity target;

  @UiThread
  public ListActivity_ViewBinding(ListActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListActivity_ViewBinding(ListActivity target, View source) {
    this.target = target;

    // Field names and ids differ in places: mRefresh uses refreshLayout, titleBar uses titleLayout
    // and bookSize uses size. A layout change must keep the ids.
    target.sizeLayout = Utils.findRequiredViewAsType(source, R.id.sizeLayout, "field 'sizeLayout'", LinearLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefresh'", RefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleBar'", MeComTitleBar.class);
    target.bookSize = Utils.findRequiredViewAsType(source, R.id.size, "field 'bookSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListActivity target = this.target;
    // target is nulled right after this check, so a second unbind throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sizeLayout = null;
    target.mRefresh = null;
    target.rv = null;
    target.titleBar = null;
    target.bookSize = null;
  }
}
