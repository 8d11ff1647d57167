/*
 * Looks up the number and title text views in a recommendation row and stores them on the row's
 * holder, which is kept as target; unbind clears both view fields and drops the holder.
 */
package com.dranolor.travel.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class SearchActivity$RecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchActivity.RecommendAdapter.ViewHolder target;

  @UiThread
  public SearchActivity$RecommendAdapter$ViewHolder_ViewBinding(
      SearchActivity.RecommendAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mNumTextView = Utils.findRequiredViewAsType(source, R.id.numTextView, "field 'mNumTextView'", TextView.class);
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity.RecommendAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNumTextView = null;
    target.mTitleTextView = null;
  }
}
