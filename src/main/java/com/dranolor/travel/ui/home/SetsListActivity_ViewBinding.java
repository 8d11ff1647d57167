// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.widgtes.PaiXuSpinner;
import com.dranolor.travel.widgtes.RefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds eleven view fields of the list activity plus one click handler on backImageView that calls
 * back. Unbind clears the fields and that listener.
 */
public class SetsListActivity_ViewBinding implements Unbinder {
  private SetsListActivity target;

  /**
   * The back view, kept only so unbind can remove its click listener; the activity gets no field
   * for it.
   */
  private View view2131231619;

  @UiThread
  public SetsListActivity_ViewBinding(SetsListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetsListActivity_ViewBinding(final SetsListActivity target, View source) {
    // Stored first. The required lookups then run in order, and a missing view throws before the
    // click listener is attached.
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // Untyped lookup, so any view under bottomLine is accepted.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    // Uses RefreshLayout rather than the VerticalSwipeRefreshLayout in LeftSubsArticleFragment,
    // although both sit under the same swipeRefreshLayout id.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", RefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.paixuSpinner = Utils.findRequiredViewAsType(source, R.id.paixu_spinner, "field 'paixuSpinner'", PaiXuSpinner.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", RelativeLayout.class);
    // No field is declared for this view. The description names only method 'back', and that is
    // what an error here reports.
    view = Utils.findRequiredView(source, R.id.backImageView, "method 'back'");
    view2131231619 = view;
    // Debounced: once a click is accepted, repeat clicks on any debounced view are ignored until
    // the posted re-enable runs, so one double tap does not call back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetsListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.bottomLine = null;
    target.swipeRefreshLayout = null;
    target.titleBar = null;
    target.paixuSpinner = null;
    target.progressBar = null;
    target.errorImageView = null;
    target.errorTextView = null;
    target.errorLayout = null;
    target.clickLayout = null;
    target.playerLayout = null;

    // Removing the listener releases the anonymous object that holds the activity before the view
    // reference itself is dropped.
    view2131231619.setOnClickListener(null);
    view2131231619 = null;
  }
}
