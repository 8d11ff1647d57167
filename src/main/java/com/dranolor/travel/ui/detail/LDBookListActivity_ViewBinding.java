/*
 * Connects LDBookListActivity's annotated fields to views in its layout and wires its two click
 * handlers. The constructor looks up each view by id under the source view, throws if a required
 * view is missing or has the wrong type, and stores the share and back buttons so that unbind can
 * detach their listeners. Clicks on those buttons go through DebouncingOnClickListener to share()
 * and back(). unbind must be called only once: it nulls every bound field and listener, and a
 * second call throws.
 */
package com.dranolor.travel.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.MyStanderListView;
import com.dranolor.travel.widgtes.MyScrollView;

public class LDBookListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind checks it for null to catch a second call.
   */
  private LDBookListActivity target;

  /**
   * The share button, kept so unbind can remove its click listener.
   */
  private View view2131624739;
  /**
   * The back button, kept so unbind can remove its click listener.
   */
  private View view2131624394;

  @UiThread
  public LDBookListActivity_ViewBinding(LDBookListActivity target) {
    // Without an explicit source, lookups search the activity's whole window through its decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LDBookListActivity_ViewBinding(final LDBookListActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing or of another type, the lookup throws, and the message includes the
    // quoted field description.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", RelativeLayout.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.ldsd_swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.ldScrollView = Utils.findRequiredViewAsType(source, R.id.ld_list_m_scroll, "field 'ldScrollView'", MyScrollView.class);
    target.ldsdList = Utils.findRequiredViewAsType(source, R.id.ldsd_recyclerView, "field 'ldsdList'", MyStanderListView.class);
    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    // This view backs both a field and a click method, so the description names both and any error
    // points at each.
    view = Utils.findRequiredView(source, R.id.shareImageView, "field 'shareImageView' and method 'share'");
    target.shareImageView = Utils.castView(view, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
    view2131624739 = view;
    // The debouncing listener ignores extra clicks that arrive before the first one is handled, so
    // a double tap does not open two share dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back_btn, "field 'ivBackBtn' and method 'back'");
    target.ivBackBtn = Utils.castView(view, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    view2131624394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // The remaining views are plain field bindings with no listeners.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.playerImageView = Utils.findRequiredViewAsType(source, R.id.playerImageView, "field 'playerImageView'", ImageView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", RelativeLayout.class);
    target.playerBtn = Utils.findRequiredViewAsType(source, R.id.player_btn, "field 'playerBtn'", LinearLayout.class);
    target.alphaControlView = Utils.findRequiredViewAsType(source, R.id.alpha_control_view, "field 'alphaControlView'", RelativeLayout.class);
    target.titleLineView = Utils.findRequiredView(source, R.id.title_line_view, "field 'titleLineView'");
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout'");
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.ld_list_desc, "field 'tvDesc'", TextView.class);
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", ImageView.class);
    target.listTitle = Utils.findRequiredViewAsType(source, R.id.ldsd_list_title, "field 'listTitle'", TextView.class);
    target.introduce = Utils.findRequiredViewAsType(source, R.id.ld_list_subtitle, "field 'introduce'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LDBookListActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to views of the layout it is leaving.
    target.title_bar = null;
    target.mSwipeRefreshLayout = null;
    target.ldScrollView = null;
    target.ldsdList = null;
    target.emptyView = null;
    target.shareImageView = null;
    target.ivBackBtn = null;
    target.title = null;
    target.playerImageView = null;
    target.playerLayout = null;
    target.playerBtn = null;
    target.alphaControlView = null;
    target.titleLineView = null;
    target.errorTextView = null;
    target.clickLayout = null;
    target.errorLayout = null;
    target.errorImageView = null;
    target.progressBar = null;
    target.tvDesc = null;
    target.imageCover = null;
    target.listTitle = null;
    target.introduce = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous click handlers.
    view2131624739.setOnClickListener(null);
    view2131624739 = null;
    view2131624394.setOnClickListener(null);
    view2131624394 = null;
  }
}
