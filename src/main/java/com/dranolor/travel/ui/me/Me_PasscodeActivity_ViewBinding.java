/*
 * Connects Me_PasscodeActivity's annotated fields to views in its layout and routes taps on the
 * exchange button to exChangeCode. unbind reverses this: it clears the fields and detaches the
 * click listener, and may be called only once.
 */
package com.dranolor.travel.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.MeComTitleBar;

public class Me_PasscodeActivity_ViewBinding implements Unbinder {
  private Me_PasscodeActivity target;

  private View passcodesExchangeView;

  @UiThread
  public Me_PasscodeActivity_ViewBinding(Me_PasscodeActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Me_PasscodeActivity_ViewBinding(final Me_PasscodeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleBar'", MeComTitleBar.class);
    target.passcodesInput = Utils.findRequiredViewAsType(source, R.id.passcodes_input, "field 'passcodesInput'", EditText.class);
    // The raw view is kept in passcodesExchangeView so unbind can remove its listener after target
    // has been cleared.
    view = Utils.findRequiredView(source, R.id.passcodes_exchange, "field 'passcodesExchange' and method 'exChangeCode'");
    target.passcodesExchange = Utils.castView(view, R.id.passcodes_exchange, "field 'passcodesExchange'", RadioButton.class);
    passcodesExchangeView = view;
    // ButterKnife's debouncing listener drops taps that arrive too soon after one another, before
    // exChangeCode's own 1500 ms check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exChangeCode();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.textDes = Utils.findRequiredViewAsType(source, R.id.passcode_text_des, "field 'textDes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Me_PasscodeActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.passcodesInput = null;
    target.passcodesExchange = null;
    target.image = null;
    target.textDes = null;

    // Removing the listener breaks the link from the button back to the activity through the
    // anonymous class.
    passcodesExchangeView.setOnClickListener(null);
    passcodesExchangeView = null;
  }
}
