// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.dranolor.travel.widgtes.SubscDetailContentView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Connects the activity to 29 view fields and three click handlers: subscribe_fold, expend and
 * back. Unbind reverses both steps, and after it every one of those fields is null.
 */
public class SubscribeArticlesActivity_ViewBinding implements Unbinder {
  private SubscribeArticlesActivity target;

  /**
   * Keeps the view that received a click listener so unbind can remove that listener. The two
   * fields below do the same for the other two listeners.
   */
  private View view2131231412;

  private View view2131231411;

  private View view2131231414;

  @UiThread
  public SubscribeArticlesActivity_ViewBinding(SubscribeArticlesActivity target) {
    // Searches the whole window through its decor view, so it must run after the activity has set
    // its content view, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The second form takes an explicit root view to search. target is final because the anonymous
   * click listeners capture it.
   */
  @UiThread
  public SubscribeArticlesActivity_ViewBinding(final SubscribeArticlesActivity target,
      View source) {
    this.target = target;

    // Reused for each view that gets both a field and a click listener, since the listener is
    // attached to the raw view after the cast.
    View view;
    // The lookups run in declaration order. A missing view throws partway through, leaving the
    // earlier fields set and the later ones null.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    // Typed only as View, so whatever view carries title_bar is accepted without a cast check.
    target.titleBar = Utils.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shareImageView = Utils.findRequiredViewAsType(source, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
    target.alphaControlView = Utils.findRequiredViewAsType(source, R.id.alpha_control_view, "field 'alphaControlView'", RelativeLayout.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", RelativeLayout.class);
    target.playerImageView = Utils.findRequiredViewAsType(source, R.id.playerImageView, "field 'playerImageView'", ImageView.class);
    target.export = Utils.findRequiredViewAsType(source, R.id.export, "field 'export'", LinearLayout.class);
    target.playerBtn = Utils.findRequiredViewAsType(source, R.id.player_btn, "field 'playerBtn'", LinearLayout.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.titleLineView = Utils.findRequiredView(source, R.id.title_line_view, "field 'titleLineView'");
    target.errorLayout = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout'");
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    // The description names both the field and the handler, so the exception raised for a missing
    // view mentions both.
    view = Utils.findRequiredView(source, R.id.subscribe_fold_btn, "field 'subscribeFoldBtn' and method 'subscribe_fold'");
    // castView checks that the found view is a Button and throws with the field description
    // otherwise. The field and the listener then share one view.
    target.subscribeFoldBtn = Utils.castView(view, R.id.subscribe_fold_btn, "field 'subscribeFoldBtn'", Button.class);
    view2131231412 = view;
    // Butter Knife's debouncing listener drops any further click, on this or another debounced
    // view, until a runnable posted by the accepted click has run. A fast double tap therefore
    // reaches subscribe_fold only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.subscribe_fold();
      }
    });
    target.subscDetailContentView = Utils.findRequiredViewAsType(source, R.id.subsc_detail_content_view, "field 'subscDetailContentView'", SubscDetailContentView.class);
    target.columnName = Utils.findRequiredViewAsType(source, R.id.sub_detail_articel_column_name, "field 'columnName'", TextView.class);
    target.columnContent = Utils.findRequiredViewAsType(source, R.id.sub_detail_articel_column_content, "field 'columnContent'", TextView.class);
    target.bgMask = Utils.findRequiredViewAsType(source, R.id.bg_Mask, "field 'bgMask'", LinearLayout.class);
    target.scSubsDetailView = Utils.findRequiredViewAsType(source, R.id.sc_subs_detail_view, "field 'scSubsDetailView'", ScrollView.class);
    view = Utils.findRequiredView(source, R.id.show_detail_btn, "field 'showDetailBtn' and method 'expend'");
    // Checked as an ImageView, but the listener does not depend on that type; a click runs expend.
    target.showDetailBtn = Utils.castView(view, R.id.show_detail_btn, "field 'showDetailBtn'", ImageView.class);
    view2131231411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.expend();
      }
    });
    target.ivBackBtn = Utils.findRequiredViewAsType(source, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    target.columnTitle = Utils.findRequiredViewAsType(source, R.id.column_title, "field 'columnTitle'", TextView.class);
    // Only a handler is bound here, with no field, so the view is kept solely in the listener
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.subsc_detail_bar_back, "method 'back'");
    view2131231414 = view;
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
    // Copied to a local so the fields can still be cleared after this.target is nulled below.
    SubscribeArticlesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling first means a repeated unbind throws at the check above instead of clearing
    // everything a second time.
    this.target = null;

    target.toolbar = null;
    target.toolbarTab = null;
    target.viewpager = null;
    target.rootLayout = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.titleBar = null;
    target.title = null;
    target.shareImageView = null;
    target.alphaControlView = null;
    target.playerLayout = null;
    target.playerImageView = null;
    target.export = null;
    target.playerBtn = null;
    target.clickLayout = null;
    target.titleLineView = null;
    target.errorLayout = null;
    target.errorImageView = null;
    target.progressBar = null;
    target.errorTextView = null;
    target.subscribeFoldBtn = null;
    target.subscDetailContentView = null;
    target.columnName = null;
    target.columnContent = null;
    target.bgMask = null;
    target.scSubsDetailView = null;
    target.showDetailBtn = null;
    target.ivBackBtn = null;
    target.columnTitle = null;

    // Removing the listeners drops the anonymous objects that hold the activity, so these views no
    // longer call into it. Each view reference is then forgotten too.
    view2131231412.setOnClickListener(null);
    view2131231412 = null;
    view2131231411.setOnClickListener(null);
    view2131231411 = null;
    view2131231414.setOnClickListener(null);
    view2131231414 = null;
  }
}
