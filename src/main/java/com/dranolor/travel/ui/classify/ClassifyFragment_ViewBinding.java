// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.classify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.MeComTitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's RecyclerView and title bar from its inflated view and releases both again
 * in unbind.
 */
public class ClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. Null here marks the binding as already released.
   */
  private ClassifyFragment target;

  @UiThread
  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming field 'rv' if the layout lacks this id or holds another
    // view type under it.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleBar'", MeComTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.titleBar = null;
  }
}
