// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.temp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Stores two player views in the fragment and makes the rl_toggle view call back(). The toggle
 * view itself is kept only in this binding, and only so that unbind can remove its listener.
 */
public class TempFragment_ViewBinding implements Unbinder {
  private TempFragment target;

  private View view2131231237;

  @UiThread
  public TempFragment_ViewBinding(final TempFragment target, View source) {
    this.target = target;

    View view;
    target.playerImageView = Utils.findRequiredViewAsType(source, R.id.playerImageView, "field 'playerImageView'", ImageView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", RelativeLayout.class);
    // The binding is for a method only, so the view is found but neither cast nor stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.rl_toggle, "method 'back'");
    view2131231237 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter, so clicks keep reaching this fragment until
        // unbind removes the listener.
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TempFragment target = this.target;
    // A second unbind throws, since target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.playerImageView = null;
    target.playerLayout = null;

    // Detaching the listener lets the view stop holding the fragment.
    view2131231237.setOnClickListener(null);
    view2131231237 = null;
  }
}
