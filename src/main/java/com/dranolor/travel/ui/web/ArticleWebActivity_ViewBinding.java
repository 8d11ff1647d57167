/*
 * Connects an ArticleWebActivity to its layout. The constructor finds each view by id, stores it
 * in the activity's fields, and attaches debouncing click listeners that call four activity
 * methods. The four clickable views are also kept here so that unbind can detach their listeners.
 * unbind clears the activity fields and the kept views, and a second call throws.
 */
package com.dranolor.travel.ui.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.TitleBar;

public class ArticleWebActivity_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; a null value marks the binding as spent, which
   * the check in unbind relies on.
   */
  private ArticleWebActivity target;

  /**
   * These four views are kept only so unbind can remove the listeners set on them.
   */
  private View shareToFriendView;

  private View changeFontSizeView;

  private View writeMsgView;

  private View makeLikeView;

  @UiThread
  public ArticleWebActivity_ViewBinding(ArticleWebActivity target) {
    // This binds against the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArticleWebActivity_ViewBinding(final ArticleWebActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error that carries the quoted description when the id is
    // missing or the view has another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.likeBtn = Utils.findRequiredViewAsType(source, R.id.like_btn, "field 'likeBtn'", ImageView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    // share_to_friend needs both a field and a click handler, so it is found once as a plain view
    // and then cast.
    view = Utils.findRequiredView(source, R.id.share_to_friend, "field 'shareToFriend' and method 'shareToFriends'");
    target.shareToFriend = Utils.castView(view, R.id.share_to_friend, "field 'shareToFriend'", LinearLayout.class);
    shareToFriendView = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap calls shareToFriends once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareToFriends();
      }
    });
    target.bottomBarRead = Utils.findRequiredViewAsType(source, R.id.bottom_bar_read, "field 'bottomBarRead'", LinearLayout.class);
    target.subscribeBuyBtn = Utils.findRequiredViewAsType(source, R.id.subscribe_buy_btn, "field 'subscribeBuyBtn'", Button.class);
    target.bottomBarTry = Utils.findRequiredViewAsType(source, R.id.bottom_bar_try, "field 'bottomBarTry'", LinearLayout.class);
    target.fontLayout = Utils.findRequiredViewAsType(source, R.id.fontLayout, "field 'fontLayout'", LinearLayout.class);
    target.rgroup = Utils.findRequiredViewAsType(source, R.id.rgroup_fontSize, "field 'rgroup'", RadioGroup.class);
    target.rbFont1 = Utils.findRequiredViewAsType(source, R.id.rb_font_1, "field 'rbFont1'", RadioButton.class);
    target.rbFont2 = Utils.findRequiredViewAsType(source, R.id.rb_font_2, "field 'rbFont2'", RadioButton.class);
    target.rbFont3 = Utils.findRequiredViewAsType(source, R.id.rb_font_3, "field 'rbFont3'", RadioButton.class);
    target.rbFont4 = Utils.findRequiredViewAsType(source, R.id.rb_font_4, "field 'rbFont4'", RadioButton.class);
    target.rbFont5 = Utils.findRequiredViewAsType(source, R.id.rb_font_5, "field 'rbFont5'", RadioButton.class);
    // changeFontSize, writeMsg and makeLike only get click handlers; the activity has no fields
    // for these views.
    view = Utils.findRequiredView(source, R.id.changeFontSize, "method 'changeFontSize'");
    changeFontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeFontSize();
      }
    });
    view = Utils.findRequiredView(source, R.id.writeMsg, "method 'writeMsg'");
    writeMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeMsg();
      }
    });
    view = Utils.findRequiredView(source, R.id.makeLike, "method 'makeLike'");
    makeLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.makeLike();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticleWebActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding counts as spent even if a later step
    // throws.
    this.target = null;

    target.titleBar = null;
    target.likeBtn = null;
    target.likeNum = null;
    target.shareToFriend = null;
    target.bottomBarRead = null;
    target.subscribeBuyBtn = null;
    target.bottomBarTry = null;
    target.fontLayout = null;
    target.rgroup = null;
    target.rbFont1 = null;
    target.rbFont2 = null;
    target.rbFont3 = null;
    target.rbFont4 = null;
    target.rbFont5 = null;

    // Each listener is removed before its view reference is dropped, so the view can no longer
    // call into the activity.
    shareToFriendView.setOnClickListener(null);
    shareToFriendView = null;
    changeFontSizeView.setOnClickListener(null);
    changeFontSizeView = null;
    writeMsgView.setOnClickListener(null);
    writeMsgView = null;
    makeLikeView.setOnClickListener(null);
    makeLikeView = null;
  }
}
