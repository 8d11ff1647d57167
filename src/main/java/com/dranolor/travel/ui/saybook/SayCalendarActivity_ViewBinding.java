// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.saybook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.widgtes.FattyEmbedGridView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Puts the calendar screen's views into the activity's fields and clears them again in unbind.
 * Each lookup is required, so a missing id or a view of the wrong class fails here, at bind time,
 * rather than leaving a null field to fail later.
 */
public class SayCalendarActivity_ViewBinding implements Unbinder {
  private SayCalendarActivity target;

  @UiThread
  public SayCalendarActivity_ViewBinding(SayCalendarActivity target) {
    // The one-argument form searches from the window's decor view, so every id must be somewhere
    // in the activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SayCalendarActivity_ViewBinding(SayCalendarActivity target, View source) {
    this.target = target;

    // The quoted field text is only used in the exception message when the id is absent or the
    // cast fails.
    target.week = Utils.findRequiredViewAsType(source, R.id.myWeekCalendarView, "field 'week'", FattyEmbedGridView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.globalLayout = Utils.findRequiredViewAsType(source, R.id.globalLayout, "field 'globalLayout'", RelativeLayout.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    // weekLayout is kept as a plain View, so no cast is checked for it.
    target.weekLayout = Utils.findRequiredView(source, R.id.weekLayout, "field 'weekLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SayCalendarActivity target = this.target;
    // target is null only after a previous unbind, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.week = null;
    target.titleBar = null;
    target.globalLayout = null;
    target.listview = null;
    target.weekLayout = null;
  }
}
