/*
 * Connects ShoppingCartActivity's annotated fields to views found in the activity's window. It
 * also wires the select-all box, the buy button and the back button to selectAll, buy and back.
 * The one-argument constructor searches the decor view, so it must run after the layout has been
 * set. unbind clears every field, removes the three click listeners and drops the target, so a
 * second unbind throws.
 */
package com.dranolor.travel.ui.buy.shopingCar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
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

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  /**
   * Clicked views are kept here so unbind can remove their listeners. The back button has no field
   * on the activity to reach it through.
   */
  private View allCheckBoxView;

  private View buyButtonView;

  private View backButtonView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.buyCenterListView = Utils.findRequiredViewAsType(source, R.id.buyCenterListView, "field 'buyCenterListView'", ListView.class);
    // Looked up once as a plain View so the same view serves both the field cast and the click
    // listener. If the id is missing, the text names both uses in the error.
    view = Utils.findRequiredView(source, R.id.allCheckBox, "field 'allCheckBox' and method 'selectAll'");
    target.allCheckBox = Utils.castView(view, R.id.allCheckBox, "field 'allCheckBox'", CheckBox.class);
    allCheckBoxView = view;
    // DebouncingOnClickListener drops rapid repeated clicks before forwarding the click to
    // selectAll.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAll();
      }
    });
    target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.totalPriceTextView, "field 'totalPriceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'buy'");
    target.buyButton = Utils.castView(view, R.id.buyButton, "field 'buyButton'", Button.class);
    buyButtonView = view;
    // buy also guards against overlapping requests through isBuy. Debouncing here only filters out
    // fast repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buy();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.shopSize = Utils.findRequiredViewAsType(source, R.id.shopsize, "field 'shopSize'", TextView.class);
    // The back button has no field, so only its click is bound.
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
    ShoppingCartActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyCenterListView = null;
    target.allCheckBox = null;
    target.totalPriceTextView = null;
    target.buyButton = null;
    target.bottomLayout = null;
    target.errorImageView = null;
    target.progressBar = null;
    target.errorTextView = null;
    target.clickLayout = null;
    target.errorLayout = null;
    target.shopSize = null;

    // Listeners are removed so these views stop calling into the activity after unbind.
    allCheckBoxView.setOnClickListener(null);
    allCheckBoxView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
