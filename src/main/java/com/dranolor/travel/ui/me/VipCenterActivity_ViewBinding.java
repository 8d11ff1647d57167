/*
 * Connects VipCenterActivity's layout to its fields and tap handlers. The constructor finds each
 * view under a root view, assigns it to the activity's field and attaches debounced listeners that
 * call the matching activity methods, and unbind undoes all of this. Views that carry a listener
 * are also kept in this object's own fields so unbind can detach them. openMember and
 * openMemberLayout both call openMemberLayout(), while buyListLayout and backButton have no
 * activity field and are held only for their listeners.
 */
package com.dranolor.travel.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.lzy.widget.CircleImageView;

public class VipCenterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used as the already-cleared flag.
   */
  private VipCenterActivity target;

  private View openMemberButtonView;
  private View jump2shuyuanView;
  private View openMemberLayoutView;
  private View buyListLayoutView;
  private View backButtonView;

  @UiThread
  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // The default root is the window's decor view, so lookups search the whole activity content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing under the root; the description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.openMember, "field 'openButton' and method 'openMemberLayout'");
    // Fails if the found view is not a Button.
    target.openButton = Utils.castView(view, R.id.openMember, "field 'openButton'", Button.class);
    openMemberButtonView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so one tap runs openMemberLayout
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMemberLayout();
      }
    });
    // Views with no click handler use the combined lookup-and-cast, and no extra reference is kept
    // for them.
    target.member_text = Utils.findRequiredViewAsType(source, R.id.member_text, "field 'member_text'", TextView.class);
    target.headerImageView = Utils.findRequiredViewAsType(source, R.id.headerImageView, "field 'headerImageView'", CircleImageView.class);
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.nicknameTextView, "field 'nicknameTextView'", TextView.class);
    target.vipIcon = Utils.findRequiredViewAsType(source, R.id.vip_center, "field 'vipIcon'", ImageView.class);
    target.end_time = Utils.findRequiredViewAsType(source, R.id.end_time, "field 'end_time'", TextView.class);
    target.memeber_img = Utils.findRequiredViewAsType(source, R.id.memeber_img, "field 'memeber_img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jump2shuyuan, "field 'jump2shuyuan' and method 'jump2shuyuan'");
    target.jump2shuyuan = Utils.castView(view, R.id.jump2shuyuan, "field 'jump2shuyuan'", ImageView.class);
    jump2shuyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jump2shuyuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.openMemberLayout, "field 'openMemberLayout' and method 'openMemberLayout'");
    target.openMemberLayout = Utils.castView(view, R.id.openMemberLayout, "field 'openMemberLayout'", LinearLayout.class);
    openMemberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openMemberLayout();
      }
    });
    // There is no field for this view; it is kept only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.buyListLayout, "method 'buyListLayout'");
    buyListLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyListLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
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
    VipCenterActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references stops the activity from holding views after unbinding.
    target.openButton = null;
    target.member_text = null;
    target.headerImageView = null;
    target.nicknameTextView = null;
    target.vipIcon = null;
    target.end_time = null;
    target.memeber_img = null;
    target.jump2shuyuan = null;
    target.openMemberLayout = null;

    // Removing the listeners stops the views from calling back into the activity after unbinding.
    openMemberButtonView.setOnClickListener(null);
    openMemberButtonView = null;
    jump2shuyuanView.setOnClickListener(null);
    jump2shuyuanView = null;
    openMemberLayoutView.setOnClickListener(null);
    openMemberLayoutView = null;
    buyListLayoutView.setOnClickListener(null);
    buyListLayoutView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
