/*
 * Connects a NewRightFragment to its layout. The constructor looks up twelve views by id, stores
 * them in the fragment's fields, and routes clicks on leftLayout to stopAll and on rightLayout to
 * clearAll through debounced listeners. unbind may be called once; it nulls every field and
 * detaches both listeners, after which the fragment's onAllTaskEnd sees topLayout as null.
 */
package com.dranolor.travel.ui.audio.manager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class NewRightFragment_ViewBinding implements Unbinder {
  private NewRightFragment target;

  /**
   * Clickable views are kept separately so unbind can detach their listeners after clearing the
   * fragment's fields.
   */
  private View leftLayoutView;

  private View rightLayoutView;

  @UiThread
  public NewRightFragment_ViewBinding(final NewRightFragment target, View source) {
    this.target = target;

    View view;
    // leftView needs no cast because the fragment field is a plain View; a missing id still fails
    // binding with this description.
    target.leftView = Utils.findRequiredView(source, R.id.leftView, "field 'leftView'");
    target.leftTextView = Utils.findRequiredViewAsType(source, R.id.leftTextView, "field 'leftTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.leftLayout, "field 'leftLayout' and method 'stopAll'");
    target.leftLayout = Utils.castView(view, R.id.leftLayout, "field 'leftLayout'", LinearLayout.class);
    leftLayoutView = view;
    // Debouncing drops a rapid second tap, so a double tap toggles pause and resume once instead
    // of flipping straight back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.rightLayout, "field 'rightLayout' and method 'clearAll'");
    target.rightLayout = Utils.castView(view, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    rightLayoutView = view;
    // A quick double tap here reaches clearAll only once, so only one confirmation request is
    // made.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearAll();
      }
    });
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // globalLayout is cast to RelativeLayout here, unlike the LinearLayout bound under the same id
    // for NewLeftFragment, so each fragment's layout must use the matching type.
    target.globalLayout = Utils.findRequiredViewAsType(source, R.id.globalLayout, "field 'globalLayout'", RelativeLayout.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewRightFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.leftTextView = null;
    target.leftLayout = null;
    target.rightLayout = null;
    target.topLayout = null;
    target.rv = null;
    target.globalLayout = null;
    target.errorImageView = null;
    target.progressBar = null;
    target.errorTextView = null;
    target.clickLayout = null;
    target.errorLayout = null;

    // Removing the listeners drops the references to the fragment that the anonymous listeners
    // captured.
    leftLayoutView.setOnClickListener(null);
    leftLayoutView = null;
    rightLayoutView.setOnClickListener(null);
    rightLayoutView = null;
  }
}
