// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.account.login;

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
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LoginFragment's views and wires three click handlers. The login and forget-password
 * buttons also become fields, while the clear_pone view only gets a listener that calls clearNum
 * and is never assigned to a field.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View view2131231239;

  private View view2131231218;

  private View view2131231235;

  /**
   * There is only the constructor that takes a source view: a fragment has no window of its own,
   * so the caller must pass the fragment's inflated root.
   */
  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // The message text names both the field and the method, so a missing id reports which handler
    // could not be wired.
    view = Utils.findRequiredView(source, R.id.loginButton, "field 'loginButton' and method 'login'");
    target.loginButton = Utils.castView(view, R.id.loginButton, "field 'loginButton'", Button.class);
    view2131231239 = view;
    // A debounced click calls login() with no arguments, so the fragment reads the phone number
    // and password from its own fields.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPasswordButton, "field 'forgetPasswordButton' and method 'forgetPassword'");
    target.forgetPasswordButton = Utils.castView(view, R.id.forgetPasswordButton, "field 'forgetPasswordButton'", Button.class);
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    target.phoneNumEditText = Utils.findRequiredViewAsType(source, R.id.phoneNumEditText, "field 'phoneNumEditText'", EditText.class);
    target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.passwordEditText, "field 'passwordEditText'", EditText.class);
    // The ToggleButton field is bound from the close_eye id, not from an id named toggleButton.
    target.toggleButton = Utils.findRequiredViewAsType(source, R.id.close_eye, "field 'toggleButton'", ToggleButton.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleBar'", MeComTitleBar.class);
    // Only a listener is bound here; there is no field, so unbind can only remove the listener
    // through view2131231235.
    view = Utils.findRequiredView(source, R.id.clear_pone, "method 'clearNum'");
    view2131231235 = view;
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
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginButton = null;
    target.forgetPasswordButton = null;
    target.phoneNumEditText = null;
    target.passwordEditText = null;
    target.toggleButton = null;
    target.titleBar = null;

    // All three stored views lose their listeners. Without this, they would keep calling into a
    // fragment whose fields have been nulled.
    view2131231239.setOnClickListener(null);
    view2131231239 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
    view2131231235.setOnClickListener(null);
    view2131231235 = null;
  }
}
