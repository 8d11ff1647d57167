// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding that fills the web view, title bar and progress bar fields of
 * UserUseDataWebActivity. It sets no click handlers, so unbind only nulls fields.
 */
public class UserUseDataWebActivity_ViewBinding implements Unbinder {
  private UserUseDataWebActivity target;

  @UiThread
  public UserUseDataWebActivity_ViewBinding(UserUseDataWebActivity target) {
    // The decor view serves as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserUseDataWebActivity_ViewBinding(UserUseDataWebActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is of another type.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserUseDataWebActivity target = this.target;
    // Works once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleBar = null;
    target.progressBar = null;
  }
}
