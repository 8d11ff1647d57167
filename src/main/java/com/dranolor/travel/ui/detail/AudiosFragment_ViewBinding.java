// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires nine view fields of the fragment from the view it is given. Seven must exist, while the
 * list and the progress bar may be absent from the layout.
 */
public class AudiosFragment_ViewBinding implements Unbinder {
  private AudiosFragment target;

  @UiThread
  public AudiosFragment_ViewBinding(AudiosFragment target, View source) {
    // Stored so unbind can reach the same fragment. The lookups below run in order, so a missing
    // required view throws after the earlier fields were already assigned.
    this.target = target;

    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.playAll = Utils.findRequiredViewAsType(source, R.id.playAll, "field 'playAll'", LinearLayout.class);
    // Plain View lookup with no type check, so any view type found under this id is accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    // Optional lookup: it leaves rvArticles1 null instead of throwing when the layout has no view
    // with this id, so code that uses the field has to allow for null.
    target.rvArticles1 = Utils.findOptionalViewAsType(source, R.id.recyclerView, "field 'rvArticles1'", RecyclerView.class);
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.globalLayout = Utils.findRequiredViewAsType(source, R.id.globalLayout, "field 'globalLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudiosFragment target = this.target;
    // A second unbind call lands here and throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorImageView = null;
    target.errorTextView = null;
    target.errorLayout = null;
    target.playAll = null;
    target.line = null;
    target.rvArticles1 = null;
    target.progressBar = null;
    target.clickLayout = null;
    target.globalLayout = null;
  }
}
