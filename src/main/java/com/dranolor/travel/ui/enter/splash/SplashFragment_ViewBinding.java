// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.enter.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.JTimerCounterView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the splash fragment's launcher image, ad image and JTimerCounterView, all three required,
 * and clears them in unbind.
 */
public class SplashFragment_ViewBinding implements Unbinder {
  private SplashFragment target;

  @UiThread
  public SplashFragment_ViewBinding(SplashFragment target, View source) {
    this.target = target;

    target.launcher = Utils.findRequiredViewAsType(source, R.id.launcher, "field 'launcher'", ImageView.class);
    target.adImage = Utils.findRequiredViewAsType(source, R.id.ad_image, "field 'adImage'", ImageView.class);
    // The view under timer_counter_layout must be a JTimerCounterView, or the cast check throws
    // IllegalStateException naming counterView.
    target.counterView = Utils.findRequiredViewAsType(source, R.id.timer_counter_layout, "field 'counterView'", JTimerCounterView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the fields be cleared after this.target is set to null.
    SplashFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.launcher = null;
    target.adImage = null;
    // After this, the fragment holds no references to these views, so they must not be touched
    // until they are bound again.
    target.counterView = null;
  }
}
