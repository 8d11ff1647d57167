// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills the activity's refresh layout, list and title bar fields from its layout, and releases
 * them in unbind.
 */
public class LoveJJActivity_ViewBinding implements Unbinder {
  private LoveJJActivity target;

  @UiThread
  public LoveJJActivity_ViewBinding(LoveJJActivity target) {
    // Searches the activity's whole decor view, so the three ids may sit anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoveJJActivity_ViewBinding(LoveJJActivity target, View source) {
    this.target = target;

    // The view at swipeRefreshLayout must be a SwipeRefreshLayout or a subclass of it, or the cast
    // check throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoveJJActivity target = this.target;
    // Guards against a repeated unbind: the first call nulls target, so the next one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity stop holding views once the binding is released.
    target.refreshLayout = null;
    target.listView = null;
    target.titleBar = null;
  }
}
