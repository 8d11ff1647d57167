// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LuoJiLabPlayerTextActivity's web view, four buttons and divider. No click handlers are
 * wired here, so any button behaviour must be set by the activity itself, and unbind only clears
 * the fields.
 */
public class LuoJiLabPlayerTextActivity_ViewBinding implements Unbinder {
  private LuoJiLabPlayerTextActivity target;

  @UiThread
  public LuoJiLabPlayerTextActivity_ViewBinding(LuoJiLabPlayerTextActivity target) {
    // This relies on the activity's content view already being attached to its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuoJiLabPlayerTextActivity_ViewBinding(LuoJiLabPlayerTextActivity target, View source) {
    this.target = target;

    // Each typed lookup checks the class, so these ids must be a WebView and Buttons in the
    // layout.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.closeButton, "field 'closeButton'", Button.class);
    target.youdaoButton = Utils.findRequiredViewAsType(source, R.id.youdaoButton, "field 'youdaoButton'", Button.class);
    target.xiangButton = Utils.findRequiredViewAsType(source, R.id.xiangButton, "field 'xiangButton'", Button.class);
    target.shareButton = Utils.findRequiredViewAsType(source, R.id.shareButton, "field 'shareButton'", Button.class);
    // The divider is bound as a plain View, without a cast.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LuoJiLabPlayerTextActivity target = this.target;
    // Clearing target before nulling the fields is what makes a second unbind throw rather than
    // repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.closeButton = null;
    target.youdaoButton = null;
    target.xiangButton = null;
    target.shareButton = null;
    target.bottomLine = null;
  }
}
