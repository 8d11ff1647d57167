/*
 * Connects ForgetPassword2Fragment to its inflated layout. The constructor looks up each view in
 * source, assigns it to the fragment's fields and attaches debounced click listeners that call
 * done() and back(). unbind() nulls those fields, detaches the listeners and may run only once per
 * binding.
 */
package com.dranolor.travel.ui.account.forgetPassword;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class ForgetPassword2Fragment_ViewBinding implements Unbinder {
  private ForgetPassword2Fragment target;

  /**
   * Views that received click listeners are kept here so unbind() can detach the listeners later.
   */
  private View view2131624256;

  private View view2131624047;

  @UiThread
  public ForgetPassword2Fragment_ViewBinding(final ForgetPassword2Fragment target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if the id is absent or the view has the wrong type; the
    // string names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.editNewPasswordEditText = Utils.findRequiredViewAsType(source, R.id.editNewPasswordEditText, "field 'editNewPasswordEditText'", EditText.class);
    target.rePasswordEditText = Utils.findRequiredViewAsType(source, R.id.rePasswordEditText, "field 'rePasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'done'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", Button.class);
    view2131624256 = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the pending one has been
    // handled, so quick double taps trigger done() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    // The back button gets only a click listener and is not stored in any field of the fragment.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
    view2131624047 = view;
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
    ForgetPassword2Fragment target = this.target;
    // Calling unbind() a second time throws, because the target reference is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.bottomLine = null;
    target.editNewPasswordEditText = null;
    target.rePasswordEditText = null;
    target.doneButton = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the fragment.
    view2131624256.setOnClickListener(null);
    view2131624256 = null;
    view2131624047.setOnClickListener(null);
    view2131624047 = null;
  }
}
