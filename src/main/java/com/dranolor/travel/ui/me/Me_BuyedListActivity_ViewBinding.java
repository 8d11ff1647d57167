/*
 * Binds the views of Me_BuyedListActivity's layout into the activity's fields and wires the back
 * button to its back() method, using Butter Knife helpers. Every lookup is required, so the
 * constructor must run after the activity's content view exists. unbind() reverses the work once:
 * it nulls every bound field and then detaches the one click listener it installed.
 */
package com.dranolor.travel.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.widgtes.RefreshLayout;

public class Me_BuyedListActivity_ViewBinding implements Unbinder {
  private Me_BuyedListActivity target;

  /**
   * Kept apart from target.backButton so that unbind() can still reach the view and detach its
   * listener after the target's fields are nulled.
   */
  private View backButtonView;

  @UiThread
  public Me_BuyedListActivity_ViewBinding(Me_BuyedListActivity target) {
    // Uses the window's decor view as the search root, so each id is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Me_BuyedListActivity_ViewBinding(final Me_BuyedListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is absent, so a layout without
    // backButton fails at bind time instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", Button.class);
    backButtonView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.playerImageView = Utils.findRequiredViewAsType(source, R.id.playerImageView, "field 'playerImageView'", ImageView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", RelativeLayout.class);
    // bottomLine is bound as a plain View, so no type check is made for it.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.buyListListView = Utils.findRequiredViewAsType(source, R.id.buyListListView, "field 'buyListListView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", RefreshLayout.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.globalLayout = Utils.findRequiredViewAsType(source, R.id.globalLayout, "field 'globalLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Me_BuyedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first is what makes a second unbind() call throw instead of clearing
    // twice.
    this.target = null;

    target.backButton = null;
    target.playerImageView = null;
    target.playerLayout = null;
    target.bottomLine = null;
    target.buyListListView = null;
    target.swipeRefreshLayout = null;
    target.errorImageView = null;
    target.progressBar = null;
    target.errorTextView = null;
    target.clickLayout = null;
    target.errorLayout = null;
    target.globalLayout = null;

    // Removing the listener drops the anonymous class's captured reference to the activity, which
    // the still-attached view would otherwise keep.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
