/*
 * Connects a NewLeftFragment to its inflated layout. The constructor finds fifteen views in the
 * source view by id, assigns them to the fragment's fields, and wires three of them to fragment
 * methods through debounced click listeners; unbind reverses all of this. The constructor must run
 * on the UI thread before the fragment touches any bound field. unbind may be called only once,
 * and after it every bound field on the fragment is null and the three clickable views no longer
 * hold listeners that reference the fragment.
 */
package com.dranolor.travel.ui.audio.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class NewLeftFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private NewLeftFragment target;

  /**
   * Views that carry click listeners are kept here, apart from the fragment's fields, so unbind
   * can still detach their listeners after it has cleared the fragment's references.
   */
  private View allCheckBoxButtonView;

  private View downloadEditButtonView;

  private View downloadDeleteButtonView;

  @UiThread
  public NewLeftFragment_ViewBinding(final NewLeftFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming this description if the id is
    // absent, so a layout lacking any of these ids fails at binding time instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.allCheckBoxButton, "field 'allCheckBoxButton' and method 'checkAll'");
    // castView checks that the found view is a CheckBox; a view of another type with this id fails
    // here, with the same field description in the error.
    target.allCheckBoxButton = Utils.castView(view, R.id.allCheckBoxButton, "field 'allCheckBoxButton'", CheckBox.class);
    allCheckBoxButtonView = view;
    // DebouncingOnClickListener ignores clicks that arrive while a previous one is still pending,
    // so a fast double tap calls checkAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkAll();
      }
    });
    // findRequiredViewAsType combines the lookup and the cast for views that need no listener.
    target.downloadNumTextView = Utils.findRequiredViewAsType(source, R.id.downloadNumTextView, "field 'downloadNumTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.downloadEditButton, "field 'downloadEditButton' and method 'editable'");
    target.downloadEditButton = Utils.castView(view, R.id.downloadEditButton, "field 'downloadEditButton'", Button.class);
    downloadEditButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editable();
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.downloadDeleteButton, "field 'downloadDeleteButton' and method 'deleteListData'");
    target.downloadDeleteButton = Utils.castView(view, R.id.downloadDeleteButton, "field 'downloadDeleteButton'", Button.class);
    downloadDeleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deleteListData();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.globalLayout = Utils.findRequiredViewAsType(source, R.id.globalLayout, "field 'globalLayout'", LinearLayout.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.selectAllButton = Utils.findRequiredViewAsType(source, R.id.selectAllButton, "field 'selectAllButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLeftFragment target = this.target;
    // Guards against a second unbind, since target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the fragment from keeping the old view hierarchy reachable after
    // its views are destroyed.
    target.allCheckBoxButton = null;
    target.downloadNumTextView = null;
    target.downloadEditButton = null;
    target.topLayout = null;
    target.rv = null;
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

    // Detaching the listener removes the view's path back to the fragment that the anonymous
    // listener captured.
    allCheckBoxButtonView.setOnClickListener(null);
    allCheckBoxButtonView = null;
    downloadEditButtonView.setOnClickListener(null);
    downloadEditButtonView = null;
    downloadDeleteButtonView.setOnClickListener(null);
    downloadDeleteButtonView = null;
  }
}
