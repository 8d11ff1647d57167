/*
 * Binds the nickname screen's input field, done button and progress bar into the fragment. Taps on
 * the done button go to done through a debouncing listener, so rapid repeat taps do not call it
 * twice. unbind nulls those fields, removes the listener, and throws if called a second time.
 */
package com.dranolor.travel.ui.account.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class RegisterStep2Fragment_ViewBinding implements Unbinder {
  private RegisterStep2Fragment target;

  /**
   * Held only so unbind can detach the click listener installed on it.
   */
  private View view2131624256;

  @UiThread
  public RegisterStep2Fragment_ViewBinding(final RegisterStep2Fragment target, View source) {
    this.target = target;

    View view;
    target.nicknameEditText = Utils.findRequiredViewAsType(source, R.id.nicknameEditText, "field 'nicknameEditText'", EditText.class);
    // Fetched as a plain View because it fills doneButton and also receives the listener.
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'done'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", Button.class);
    view2131624256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.done();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterStep2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nicknameEditText = null;
    target.doneButton = null;
    target.progressBar = null;

    view2131624256.setOnClickListener(null);
    view2131624256 = null;
  }
}
