// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the close button and three login and register layouts of the dialog. It only finds views
 * and sets no click listeners.
 */
public class LoginDialog_ViewBinding implements Unbinder {
  private LoginDialog target;

  @UiThread
  public LoginDialog_ViewBinding(LoginDialog target) {
    // Searches the dialog window's decor view, so the dialog's content view has to be set before
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginDialog_ViewBinding(LoginDialog target, View source) {
    this.target = target;

    // closeButton must be a Button. The other three, registerButton included, are checked as
    // LinearLayout, and a view of another type there makes the lookup throw.
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", Button.class);
    target.wechatLoginLayout = Utils.findRequiredViewAsType(source, R.id.wechatLoginLayout, "field 'wechatLoginLayout'", LinearLayout.class);
    target.phoneLoginLayout = Utils.findRequiredViewAsType(source, R.id.phoneLoginLayout, "field 'phoneLoginLayout'", LinearLayout.class);
    target.registerButton = Utils.findRequiredViewAsType(source, R.id.registerButton, "field 'registerButton'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clears the reference first, so a second call throws at the check above.
    this.target = null;

    target.closeButton = null;
    target.wechatLoginLayout = null;
    target.phoneLoginLayout = null;
    target.registerButton = null;
  }
}
