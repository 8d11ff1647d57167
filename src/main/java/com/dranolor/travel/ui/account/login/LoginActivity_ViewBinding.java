/*
 * Butter Knife binding for LoginActivity. The constructor finds each required view under the given
 * root, assigns the three annotated fields and attaches debouncing click listeners that call the
 * six @OnClick methods. It keeps each clicked view so that unbind can detach the listeners and
 * drop the references. unbind works once; a second call throws.
 */
package com.dranolor.travel.ui.account.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, which marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * The clicked views are kept separately from the target's fields because four of them (goGetIt,
   * wechat, phone, forgetPassword) have no field in the activity.
   */
  private View registerButtonView;

  private View ykButtonView;

  private View goGetItView;

  private View wechatButtonView;

  private View phoneButtonView;

  private View forgetPasswordButtonView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout lacks the id. registerButton is
    // both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.registerButton, "field 'registerButton' and method 'toRegister'");
    target.registerButton = Utils.castView(view, R.id.registerButton, "field 'registerButton'", TextView.class);
    registerButtonView = view;
    // The debouncing listener drops a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.ykButton, "field 'ykButton' and method 'toMainPage'");
    target.ykButton = Utils.castView(view, R.id.ykButton, "field 'ykButton'", ImageView.class);
    ykButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMainPage();
      }
    });
    // loginStatusText has a field but no click handler, so it only needs a typed lookup.
    target.loginStatusText = Utils.findRequiredViewAsType(source, R.id.login_status_text, "field 'loginStatusText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goGetIt, "method 'goGetIt'");
    goGetItView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goGetIt();
      }
    });
    view = Utils.findRequiredView(source, R.id.wechatButton, "method 'wechatLogin'");
    wechatButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.phoneButton, "method 'toLogin'");
    phoneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.forgetPasswordButton, "method 'toForgetPassword'");
    forgetPasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForgetPassword();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerButton = null;
    target.ykButton = null;
    target.loginStatusText = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners, which hold the target.
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;
    ykButtonView.setOnClickListener(null);
    ykButtonView = null;
    goGetItView.setOnClickListener(null);
    goGetItView = null;
    wechatButtonView.setOnClickListener(null);
    wechatButtonView = null;
    phoneButtonView.setOnClickListener(null);
    phoneButtonView = null;
    forgetPasswordButtonView.setOnClickListener(null);
    forgetPasswordButtonView = null;
  }
}
