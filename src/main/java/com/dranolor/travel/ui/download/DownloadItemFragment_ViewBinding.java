// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.download;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a RecyclerView, a RelativeLayout and an error LinearLayout from the fragment's view, and
 * nulls all three on unbind.
 */
public class DownloadItemFragment_ViewBinding implements Unbinder {
  private DownloadItemFragment target;

  @UiThread
  public DownloadItemFragment_ViewBinding(DownloadItemFragment target, View source) {
    this.target = target;

    // Uses the same rv id as the classify fragment. The lookup searches only under source, so the
    // id only has to be found within this fragment's view.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // Throws IllegalStateException if frame_layout is missing or is not a RelativeLayout.
    target.frame_layout = Utils.findRequiredViewAsType(source, R.id.frame_layout, "field 'frame_layout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DownloadItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is null, a further unbind throws.
    this.target = null;

    target.rv = null;
    target.frame_layout = null;
    target.errorLayout = null;
  }
}
