/*
 * Attaches a LeftFragment to its inflated layout. The constructor looks up each required view
 * under source by id, casts it to the widget type its field declares and stores it in that field
 * of target. It also gives selectAllButton a debounced click listener that calls
 * target.selectAll(). unbind reverses this by clearing every field it set and detaching that
 * listener. unbind can run only once per instance, because it nulls target and throws on a second
 * call.
 */
package com.dranolor.travel.ui.audio.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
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

public class LeftFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private LeftFragment target;

  /**
   * The same View that is stored in selectAllButton, kept here so unbind can still remove its
   * click listener after the fragment's field has been cleared.
   */
  private View view2131625243;

  @UiThread
  public LeftFragment_ViewBinding(final LeftFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field when the id is absent from
    // source or the view has another class, so a layout mismatch fails here rather than as a later
    // null.
    target.allCheckBoxButton = Utils.findRequiredViewAsType(source, R.id.allCheckBoxButton, "field 'allCheckBoxButton'", Button.class);
    target.downloadNumTextView = Utils.findRequiredViewAsType(source, R.id.downloadNumTextView, "field 'downloadNumTextView'", TextView.class);
    target.downloadEditButton = Utils.findRequiredViewAsType(source, R.id.downloadEditButton, "field 'downloadEditButton'", Button.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.downloadListView = Utils.findRequiredViewAsType(source, R.id.downloadListView, "field 'downloadListView'", ListView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.downloadDeleteButton = Utils.findRequiredViewAsType(source, R.id.downloadDeleteButton, "field 'downloadDeleteButton'", Button.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.globalLayout = Utils.findRequiredViewAsType(source, R.id.globalLayout, "field 'globalLayout'", LinearLayout.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    // Fetched untyped first because this one view serves two bindings: the typed field below and
    // the click handler.
    view = Utils.findRequiredView(source, R.id.selectAllButton, "field 'selectAllButton' and method 'selectAll'");
    target.selectAllButton = Utils.castView(view, R.id.selectAllButton, "field 'selectAllButton'", ImageView.class);
    view2131625243 = view;
    // DebouncingOnClickListener ignores further clicks until the first one has been handled, so a
    // rapid double tap calls selectAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftFragment target = this.target;
    // Copying target to a local and nulling the field first makes unbind single-use: a second call
    // finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.allCheckBoxButton = null;
    target.downloadNumTextView = null;
    target.downloadEditButton = null;
    target.topLayout = null;
    target.downloadListView = null;
    target.totalTextView = null;
    target.downloadDeleteButton = null;
    target.bottomLayout = null;
    target.globalLayout = null;
    target.errorImageView = null;
    target.progressBar = null;
    target.errorTextView = null;
    target.clickLayout = null;
    target.errorLayout = null;
    target.selectAllButton = null;

    // Detaching the listener drops the anonymous class that captures target, so the view no longer
    // keeps the fragment reachable.
    view2131625243.setOnClickListener(null);
    view2131625243 = null;
  }
}
