/*
 * Binds GoodsListActivity's views by id into its fields and attaches debounced click listeners.
 * oneKeyGoBuyButton calls oneKeyBuy, while backButton, buyedButton and shareButton call back,
 * buyed and share without being stored on the activity. The listener views are kept here so that
 * unbind, called once after construction, can detach them after nulling the activity's fields. A
 * second unbind throws.
 */
package com.dranolor.travel.ui.detail;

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
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.widgtes.PaiXuSpinner;
import com.dranolor.travel.widgtes.RefreshLayout;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been cleared.
   */
  private GoodsListActivity target;

  /**
   * backButton, buyedButton and shareButton have no activity field, so these references are the
   * only way unbind can remove their listeners.
   */
  private View oneKeyGoBuyButtonView;
  private View backButtonView;
  private View buyedButtonView;
  private View shareButtonView;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Searches the whole window, so this works only once the activity's content view contains
    // every required id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", RelativeLayout.class);
    // bottomLine is kept as a plain View, so it is only checked for presence, with no type cast.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.paixuSpinner = Utils.findRequiredViewAsType(source, R.id.paixu_spinner, "field 'paixuSpinner'", PaiXuSpinner.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", RefreshLayout.class);
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.totalPriceTextView, "field 'totalPriceTextView'", TextView.class);
    // This view is both stored in an activity field and given a listener, so it is looked up once
    // and then cast.
    View view = Utils.findRequiredView(source, R.id.oneKeyGoBuyButton, "field 'oneKeyGoBuyButton' and method 'oneKeyBuy'");
    target.oneKeyGoBuyButton = Utils.castView(view, R.id.oneKeyGoBuyButton, "field 'oneKeyGoBuyButton'", Button.class);
    oneKeyGoBuyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oneKeyBuy();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.globalLayout = Utils.findRequiredViewAsType(source, R.id.globalLayout, "field 'globalLayout'", LinearLayout.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    // Method-only binding: the view is found and given a listener but never assigned to the
    // activity, so unbind has no activity field to clear for it.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each listener calls through the captured parameter, which keeps the activity reachable
        // until unbind clears the listener.
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyedButton, "method 'buyed'");
    buyedButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyed();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareButton, "method 'share'");
    shareButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // Throws on a second unbind, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.playerLayout = null;
    target.bottomLine = null;
    target.paixuSpinner = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
    target.totalPriceTextView = null;
    target.oneKeyGoBuyButton = null;
    target.bottomLayout = null;
    target.globalLayout = null;
    target.errorImageView = null;
    target.progressBar = null;
    target.errorTextView = null;
    target.clickLayout = null;
    target.errorLayout = null;

    // Detaching every listener removes the views' last references back to the activity, including
    // the three views that have no activity field.
    oneKeyGoBuyButtonView.setOnClickListener(null);
    oneKeyGoBuyButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    buyedButtonView.setOnClickListener(null);
    buyedButtonView = null;
    shareButtonView.setOnClickListener(null);
    shareButtonView = null;
  }
}
