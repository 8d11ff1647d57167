/*
 * Binds the first registration screen's views from its inflated layout into the fragment's fields
 * and wires two click handlers: the submit button calls codeSubmit and the clear control calls
 * clearNum. Each lookup fails fast when an id is missing or has the wrong type, and the quoted
 * description goes into that error. unbind later reverses every assignment.
 */
package com.dranolor.travel.ui.account.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.MeComTitleBar;

public class RegisterStep1Fragment_ViewBinding implements Unbinder {
  private RegisterStep1Fragment target;

  /**
   * Kept only so unbind can detach the clear control's listener; that control has no field on the
   * fragment.
   */
  private View view2131625292;

  private View view2131624196;

  @UiThread
  public RegisterStep1Fragment_ViewBinding(final RegisterStep1Fragment target, View source) {
    this.target = target;

    View view;
    target.phoneNumEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumEditText, "field 'phoneNumEditText'", EditText.class);
    target.codeEditText = Utils.findRequiredViewAsType(source, R.id.codeEditText, "field 'codeEditText'", EditText.class);
    target.getNoneButton = Utils.findRequiredViewAsType(source, R.id.getNoneButton, "field 'getNoneButton'", Button.class);
    // Looked up as a plain View first because the same view both fills a field and receives the
    // click listener.
    view = Utils.findRequiredView(source, R.id.codeSubmitButton, "field 'codeSubmitButton' and method 'codeSubmit'");
    target.codeSubmitButton = Utils.castView(view, R.id.codeSubmitButton, "field 'codeSubmitButton'", Button.class);
    view2131624196 = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not run codeSubmit
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.codeSubmit();
      }
    });
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    // Field names differ from layout ids here: titleBar comes from titleLayout, and toggleButton
    // below comes from close_eye.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleBar'", MeComTitleBar.class);
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.close_eye, "field 'toggleButton'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.clear_num, "method 'clearNum'");
    view2131625292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearNum();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep1Fragment target = this.target;
    // A second call to unbind throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumEditText = null;
    target.codeEditText = null;
    target.getNoneButton = null;
    target.codeSubmitButton = null;
    target.passwordEditText = null;
    target.titleBar = null;
    target.toggleButton = null;

    // The listeners are removed as well as the fields being nulled, because each anonymous
    // listener captures the fragment.
    view2131624196.setOnClickListener(null);
    view2131624196 = null;
    view2131625292.setOnClickListener(null);
    view2131625292 = null;
  }
}
