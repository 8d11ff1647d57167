/*
 * Connects TitleBar's fields to child views found by id in a source view, and routes clicks on
 * four of them to TitleBar's methods. unbind reverses all of it. Each required lookup throws if
 * its id is missing or the view has the wrong type, so a layout change shows up as soon as the
 * binding is built. Clicks go through ButterKnife's DebouncingOnClickListener, which ignores rapid
 * repeated taps.
 */
package com.dranolor.travel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.lzy.widget.BadgeView;

public class TitleBar_ViewBinding implements Unbinder {
  private TitleBar target;

  /**
   * These four views are kept so that unbind can clear their click listeners even after the
   * target's fields are nulled.
   */
  private View buyedButtonView;
  private View playerLayoutView;
  private View finishButtonView;
  private View backButtonView;

  @UiThread
  public TitleBar_ViewBinding(TitleBar target) {
    // Uses the TitleBar as both the target and the source of views, which is what
    // ButterKnife.bind(this) in onFinishInflate relies on.
    this(target, target);
  }

  @UiThread
  public TitleBar_ViewBinding(final TitleBar target, View source) {
    this.target = target;

    View view;
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // A single lookup supplies both the field and the click handler. castView then checks that the
    // view really is a Button.
    view = Utils.findRequiredView(source, R.id.buyedButton, "field 'buyedButton' and method 'buyedButton'");
    target.buyedButton = Utils.castView(view, R.id.buyedButton, "field 'buyedButton'", Button.class);
    buyedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyedButton();
      }
    });
    target.badgeView = Utils.findRequiredViewAsType(source, R.id.badgeView, "field 'badgeView'", BadgeView.class);
    // playerLayout is kept as a plain View, so no cast is needed. Clicks on it open the player
    // through goPlayer.
    view = Utils.findRequiredView(source, R.id.playerLayout, "field 'playerLayout' and method 'goPlayer'");
    target.playerLayout = view;
    playerLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPlayer();
      }
    });
    target.playerImageView = Utils.findRequiredViewAsType(source, R.id.playerImageView, "field 'playerImageView'", ImageView.class);
    target.playerImageView_black = Utils.findRequiredViewAsType(source, R.id.playerImageView_black, "field 'playerImageView_black'", ImageView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.shareButton = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton'");
    target.buyContain = Utils.findRequiredView(source, R.id.buy_contain, "field 'buyContain'");
    view = Utils.findRequiredView(source, R.id.finishButton, "field 'finishButton' and method 'finishActivity'");
    target.finishButton = view;
    finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", Button.class);
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleBar target = this.target;
    // Nulling target first makes the binding single-use, so a second unbind throws instead of
    // clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.buyedButton = null;
    target.badgeView = null;
    target.playerLayout = null;
    target.playerImageView = null;
    target.playerImageView_black = null;
    target.bottomLine = null;
    target.shareButton = null;
    target.buyContain = null;
    target.finishButton = null;
    target.backButton = null;

    // Removing the listeners drops the anonymous handlers, which hold a reference to the TitleBar.
    buyedButtonView.setOnClickListener(null);
    buyedButtonView = null;
    playerLayoutView.setOnClickListener(null);
    playerLayoutView = null;
    finishButtonView.setOnClickListener(null);
    finishButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
