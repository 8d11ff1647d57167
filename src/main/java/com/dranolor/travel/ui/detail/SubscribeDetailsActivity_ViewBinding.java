// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.dranolor.travel.widgtes.MyScrollView;
import com.dranolor.travel.widgtes.SubscDetailContentView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Wires 20 view fields and four click handlers into the activity: back, share, tryRead and buy.
 * Each handler is attached to a view that is also stored as a field.
 */
public class SubscribeDetailsActivity_ViewBinding implements Unbinder {
  private SubscribeDetailsActivity target;

  /**
   * One of four saved listener views. Unbind uses each one to detach its listener before dropping
   * it.
   */
  private View view2131230959;

  private View view2131230980;

  private View view2131231474;

  private View view2131230939;

  @UiThread
  public SubscribeDetailsActivity_ViewBinding(SubscribeDetailsActivity target) {
    // Uses the window's decor view as the search root, which holds the layout only once the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeDetailsActivity_ViewBinding(final SubscribeDetailsActivity target, View source) {
    // Stored first. The lookups then run top to bottom and stop at the first missing or mistyped
    // view.
    this.target = target;

    View view;
    target.alphaControlView = Utils.findRequiredViewAsType(source, R.id.alpha_control_view, "field 'alphaControlView'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The back handler hangs on ivBackBtn itself, so the same view is both a field and a click
    // source.
    view = Utils.findRequiredView(source, R.id.iv_back_btn, "field 'ivBackBtn' and method 'back'");
    target.ivBackBtn = Utils.castView(view, R.id.iv_back_btn, "field 'ivBackBtn'", ImageView.class);
    view2131230959 = view;
    // A debounced listener: after one accepted click, further clicks on any debounced view are
    // ignored until the posted re-enable runs. This keeps back from firing twice on one double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.titleLineView = Utils.findRequiredView(source, R.id.title_line_view, "field 'titleLineView'");
    // Unlike in SubscribeArticlesActivity, title_bar is cast to RelativeLayout here, so this
    // screen's layout must use that type or the lookup throws.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
    target.svSubscribe = Utils.findRequiredViewAsType(source, R.id.sv_subscribe, "field 'svSubscribe'", MyScrollView.class);
    target.subscDetailContentView = Utils.findRequiredViewAsType(source, R.id.subsc_detail_content_view, "field 'subscDetailContentView'", SubscDetailContentView.class);
    target.errorLayout = Utils.findRequiredView(source, R.id.errorLayout, "field 'errorLayout'");
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // shareImageView is found once and used both for the field and for the share listener.
    view = Utils.findRequiredView(source, R.id.shareImageView, "field 'shareImageView' and method 'share'");
    target.shareImageView = Utils.castView(view, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
    view2131230980 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.playerImageView = Utils.findRequiredViewAsType(source, R.id.playerImageView, "field 'playerImageView'", ImageView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.playerBtn = Utils.findRequiredViewAsType(source, R.id.player_btn, "field 'playerBtn'", LinearLayout.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", RelativeLayout.class);
    // The type check is TextView, so a Button in the layout also passes, because Button is a
    // TextView subclass.
    view = Utils.findRequiredView(source, R.id.subscribe_try_read_btn, "field 'subscribeTryReadBtn' and method 'tryRead'");
    target.subscribeTryReadBtn = Utils.castView(view, R.id.subscribe_try_read_btn, "field 'subscribeTryReadBtn'", TextView.class);
    view2131231474 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tryRead();
      }
    });
    // buy is bound the same way. Debouncing is shared across all four handlers, not kept per
    // button.
    view = Utils.findRequiredView(source, R.id.subscribe_buy_btn, "field 'subscribeBuyBtn' and method 'buy'");
    target.subscribeBuyBtn = Utils.castView(view, R.id.subscribe_buy_btn, "field 'subscribeBuyBtn'", TextView.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    // openBtn gets a field only; no listener is set on it here.
    target.openBtn = Utils.findRequiredViewAsType(source, R.id.openButton, "field 'openBtn'", Button.class);
    // Kept as a plain View with no type check.
    target.btnsLayout = Utils.findRequiredView(source, R.id.btnsLayout, "field 'btnsLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // From here on, a second unbind throws at the check above.
    this.target = null;

    target.alphaControlView = null;
    target.title = null;
    target.ivBackBtn = null;
    target.titleLineView = null;
    target.titleBar = null;
    target.svSubscribe = null;
    target.subscDetailContentView = null;
    target.errorLayout = null;
    target.errorImageView = null;
    target.errorTextView = null;
    target.progressBar = null;
    target.shareImageView = null;
    target.playerImageView = null;
    target.clickLayout = null;
    target.playerBtn = null;
    target.playerLayout = null;
    target.subscribeTryReadBtn = null;
    target.subscribeBuyBtn = null;
    target.openBtn = null;
    target.btnsLayout = null;

    // Each listener is removed before its view is dropped, so the buttons stop invoking the
    // activity once unbind returns.
    view2131230959.setOnClickListener(null);
    view2131230959 = null;
    view2131230980.setOnClickListener(null);
    view2131230980 = null;
    view2131231474.setOnClickListener(null);
    view2131231474 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
  }
}
