/*
 * Binds MeComTitleBar's child views from a source view and attaches a debounced listener on the
 * back image that calls target.goBack(). Only the back image gets a listener. unbind() clears all
 * seven fields and that listener, and throws if called twice.
 */
package com.dranolor.travel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class MeComTitleBar_ViewBinding implements Unbinder {
  private MeComTitleBar target;

  /**
   * Holds the back image so unbind() can detach its listener.
   */
  private View view2131625441;

  @UiThread
  public MeComTitleBar_ViewBinding(MeComTitleBar target) {
    this(target, target);
  }

  @UiThread
  public MeComTitleBar_ViewBinding(final MeComTitleBar target, View source) {
    this.target = target;

    View view;
    // Fails unless the mctb_title_bar view is a MeComTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mctb_title_bar, "field 'titleBar'", MeComTitleBar.class);
    // Looked up once, then cast for the field and used as the click source.
    view = Utils.findRequiredView(source, R.id.mctb_iv_back, "field 'backBtn' and method 'goBack'");
    target.backBtn = Utils.castView(view, R.id.mctb_iv_back, "field 'backBtn'", ImageView.class);
    view2131625441 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack();
      }
    });
    target.backText = Utils.findRequiredViewAsType(source, R.id.mctb_tv_back, "field 'backText'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.mctb_tv_title, "field 'titleTv'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.mctb_btn_right, "field 'rightBtn'", TextView.class);
    target.playerView = Utils.findRequiredViewAsType(source, R.id.mctb_icon_player, "field 'playerView'", LinearLayout.class);
    // The splitter is kept as a plain View, so no type check is done.
    target.spliter = Utils.findRequiredView(source, R.id.mctb_spliter, "field 'spliter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MeComTitleBar target = this.target;
    // Allows the binding to be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.backBtn = null;
    target.backText = null;
    target.titleTv = null;
    target.rightBtn = null;
    target.playerView = null;
    target.spliter = null;

    // Clearing the listener drops the anonymous listener's reference to target.
    view2131625441.setOnClickListener(null);
    view2131625441 = null;
  }
}
