/*
 * ButterKnife binding for DailyNewView: the constructor looks up three child views by id and makes
 * the whole view call seeMore on click, and unbind reverses both.
 */
package com.dranolor.travel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class DailyNewView_ViewBinding implements Unbinder {
  private DailyNewView target;

  private View viewSource;

  @UiThread
  public DailyNewView_ViewBinding(DailyNewView target) {
    // The view itself serves as the source for all lookups.
    this(target, target);
  }

  @UiThread
  public DailyNewView_ViewBinding(final DailyNewView target, View source) {
    this.target = target;

    View view;
    target.leftImage = Utils.findRequiredViewAsType(source, R.id.left_image, "field 'leftImage'", ImageView.class);
    target.secondTitle = Utils.findRequiredViewAsType(source, R.id.second_title, "field 'secondTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = source;
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeMore();
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first sets target to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    DailyNewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftImage = null;
    target.secondTitle = null;
    target.rv = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
