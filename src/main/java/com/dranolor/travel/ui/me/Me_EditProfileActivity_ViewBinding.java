/*
 * Binds Me_EditProfileActivity's header image, six row layouts with their text views, and title
 * bar into the activity's fields. It routes a click on the header image or on any row to the
 * matching activity method: header(), nickname(), sex(), year(), xueli(), hangye() or zhiye().
 * Each clickable view is found once, cast into its field and also remembered in a private field
 * here, so unbind() can detach its listener later. unbind() may be called once; it clears every
 * bound field, then every listener.
 */
package com.dranolor.travel.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.MeComTitleBar;

public class Me_EditProfileActivity_ViewBinding implements Unbinder {
  private Me_EditProfileActivity target;

  /**
   * One reference per clickable view, mirroring the target fields. These are needed because
   * unbind() nulls the target fields before it removes the listeners.
   */
  private View headerImageViewView;
  private View nicknameLayoutView;
  private View sexLayoutView;
  private View yearLayoutView;
  private View xueliLayoutView;
  private View hangyeLayoutView;
  private View zhiyeLayoutView;

  @UiThread
  public Me_EditProfileActivity_ViewBinding(Me_EditProfileActivity target) {
    // Uses the window's decor view as root, so this overload only works once the activity's layout
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Me_EditProfileActivity_ViewBinding(final Me_EditProfileActivity target, View source) {
    this.target = target;

    // One local is reused for each clickable view, which is looked up, cast into the target field,
    // saved, then given a listener, in that order. A failed lookup or cast throws before that view
    // gets a listener, although views bound earlier keep theirs.
    View view;
    view = Utils.findRequiredView(source, R.id.headerImageView, "field 'headerImageView' and method 'header'");
    target.headerImageView = Utils.castView(view, R.id.headerImageView, "field 'headerImageView'", ImageView.class);
    headerImageViewView = view;
    // The debouncing listener drops repeat clicks until it re-enables itself on the main thread,
    // so one quick double tap opens header() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.header();
      }
    });
    // Each row's TextView is bound as a plain field with no listener; only the enclosing layout
    // found next gets a click handler.
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.nicknameTextView, "field 'nicknameTextView'", TextView.class);
    // The description names both the field and the method, so the exception for a missing
    // nicknameLayout says which binding needed it.
    view = Utils.findRequiredView(source, R.id.nicknameLayout, "field 'nicknameLayout' and method 'nickname'");
    target.nicknameLayout = Utils.castView(view, R.id.nicknameLayout, "field 'nicknameLayout'", RelativeLayout.class);
    nicknameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nickname();
      }
    });
    target.sexTextView = Utils.findRequiredViewAsType(source, R.id.sexTextView, "field 'sexTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sexLayout, "field 'sexLayout' and method 'sex'");
    target.sexLayout = Utils.castView(view, R.id.sexLayout, "field 'sexLayout'", RelativeLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sex();
      }
    });
    target.yearTextView = Utils.findRequiredViewAsType(source, R.id.yearTextView, "field 'yearTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.yearLayout, "field 'yearLayout' and method 'year'");
    target.yearLayout = Utils.castView(view, R.id.yearLayout, "field 'yearLayout'", RelativeLayout.class);
    yearLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.year();
      }
    });
    target.xueliTextView = Utils.findRequiredViewAsType(source, R.id.xueliTextView, "field 'xueliTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xueliLayout, "field 'xueliLayout' and method 'xueli'");
    target.xueliLayout = Utils.castView(view, R.id.xueliLayout, "field 'xueliLayout'", RelativeLayout.class);
    xueliLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xueli();
      }
    });
    target.hangyeTextView = Utils.findRequiredViewAsType(source, R.id.hangyeTextView, "field 'hangyeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.hangyeLayout, "field 'hangyeLayout' and method 'hangye'");
    target.hangyeLayout = Utils.castView(view, R.id.hangyeLayout, "field 'hangyeLayout'", RelativeLayout.class);
    hangyeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hangye();
      }
    });
    target.zhiyeTextView = Utils.findRequiredViewAsType(source, R.id.zhiyeTextView, "field 'zhiyeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zhiyeLayout, "field 'zhiyeLayout' and method 'zhiye'");
    target.zhiyeLayout = Utils.castView(view, R.id.zhiyeLayout, "field 'zhiyeLayout'", RelativeLayout.class);
    zhiyeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.zhiye();
      }
    });
    // The field is titleBar but the id is titleLayout; the id, not the field name, decides which
    // view is found, and that view must be a MeComTitleBar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleBar'", MeComTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Me_EditProfileActivity target = this.target;
    // this.target is nulled before anything else, so a repeated unbind() throws here instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerImageView = null;
    target.nicknameTextView = null;
    target.nicknameLayout = null;
    target.sexTextView = null;
    target.sexLayout = null;
    target.yearTextView = null;
    target.yearLayout = null;
    target.xueliTextView = null;
    target.xueliLayout = null;
    target.hangyeTextView = null;
    target.hangyeLayout = null;
    target.zhiyeTextView = null;
    target.zhiyeLayout = null;
    target.titleBar = null;

    // Listeners are detached after the target fields are cleared; this works because these private
    // copies still hold the views.
    headerImageViewView.setOnClickListener(null);
    headerImageViewView = null;
    nicknameLayoutView.setOnClickListener(null);
    nicknameLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    yearLayoutView.setOnClickListener(null);
    yearLayoutView = null;
    xueliLayoutView.setOnClickListener(null);
    xueliLayoutView = null;
    hangyeLayoutView.setOnClickListener(null);
    hangyeLayoutView = null;
    zhiyeLayoutView.setOnClickListener(null);
    zhiyeLayoutView = null;
  }
}
