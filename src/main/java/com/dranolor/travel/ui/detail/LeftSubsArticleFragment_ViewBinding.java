// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.VerticalSwipeRefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the swipe-refresh container and the article list in the fragment's view, both required,
 * and clears them on unbind.
 */
public class LeftSubsArticleFragment_ViewBinding implements Unbinder {
  private LeftSubsArticleFragment target;

  @UiThread
  public LeftSubsArticleFragment_ViewBinding(LeftSubsArticleFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException if the layout has no swipeRefreshLayout id or the view there is
    // not a VerticalSwipeRefreshLayout, so the field is never left holding the wrong type.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", VerticalSwipeRefreshLayout.class);
    target.rvArticles = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rvArticles'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftSubsArticleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind fails fast at the check above.
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.rvArticles = null;
  }
}
