// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Only the two-argument form exists because a fragment has no window of its own. source must be
 * the fragment's inflated root.
 */
public class SubLeftFragment_ViewBinding implements Unbinder {
  private SubLeftFragment target;

  @UiThread
  public SubLeftFragment_ViewBinding(SubLeftFragment target, View source) {
    this.target = target;

    // Lookups go in this order. The first missing or mistyped view throws, naming the field.
    target.rvSubscribedArticles = Utils.findRequiredViewAsType(source, R.id.rv_subscribed_articles, "field 'rvSubscribedArticles'", RecyclerView.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    // errorLayout is bound as a plain View, so its type is not checked.
    target.errorLayout = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout'");
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws rather than passing silently.
    SubLeftFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above catches any repeat call.
    this.target = null;

    target.rvSubscribedArticles = null;
    target.errorImageView = null;
    target.errorTextView = null;
    target.clickLayout = null;
    target.errorLayout = null;
    target.swipeRefreshLayout = null;
    target.progressBar = null;
  }
}
