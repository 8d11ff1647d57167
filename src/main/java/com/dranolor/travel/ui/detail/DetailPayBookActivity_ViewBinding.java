/*
 * Wires views and click handlers into a DetailPayBookActivity, then undoes that wiring later. The
 * constructor looks up each required view by id under a root view, checks its type and writes it
 * into the activity's fields. Three buttons also get debounced listeners that call addShopCart,
 * buyBook and openEboot. unbind must run exactly once after construction: it nulls those fields
 * and then detaches the listeners.
 */
package com.dranolor.travel.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.widgtes.FattyEmbedListView;

public class DetailPayBookActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private DetailPayBookActivity target;

  /**
   * These views are kept apart from the activity's Button fields so that unbind can still clear
   * their listeners after those fields have been nulled.
   */
  private View addButtonView;
  private View buyButtonView;
  private View openButtonView;

  @UiThread
  public DetailPayBookActivity_ViewBinding(DetailPayBookActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailPayBookActivity_ViewBinding(final DetailPayBookActivity target, View source) {
    // The target is stored first so unbind can reach the activity later. Each lookup below throws
    // IllegalStateException, naming the quoted field, when its id is missing or the view has
    // another type.
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.bookCover = Utils.findRequiredViewAsType(source, R.id.book_cover, "field 'bookCover'", ImageView.class);
    target.readTime = Utils.findRequiredViewAsType(source, R.id.read_time, "field 'readTime'", TextView.class);
    target.numOriginal = Utils.findRequiredViewAsType(source, R.id.num_original, "field 'numOriginal'", TextView.class);
    target.numFuckGood = Utils.findRequiredViewAsType(source, R.id.num_fuck_good, "field 'numFuckGood'", TextView.class);
    target.bookReportLayout = Utils.findRequiredViewAsType(source, R.id.bookReportLayout, "field 'bookReportLayout'", LinearLayout.class);
    target.bookSummaryTextView = Utils.findRequiredViewAsType(source, R.id.bookSummaryTextView, "field 'bookSummaryTextView'", TextView.class);
    target.bookSizeTextView = Utils.findRequiredViewAsType(source, R.id.bookSizeTextView, "field 'bookSizeTextView'", TextView.class);
    target.bookDesTextView = Utils.findRequiredViewAsType(source, R.id.bookDesTextView, "field 'bookDesTextView'", TextView.class);
    target.bookJJTextView = Utils.findRequiredViewAsType(source, R.id.bookJJTextView, "field 'bookJJTextView'", TextView.class);
    target.bookJJLayout = Utils.findRequiredViewAsType(source, R.id.bookJJLayout, "field 'bookJJLayout'", LinearLayout.class);
    target.bookRelatedListListView = Utils.findRequiredViewAsType(source, R.id.bookRelatedListListView, "field 'bookRelatedListListView'", FattyEmbedListView.class);
    target.bookRelatedLayout = Utils.findRequiredViewAsType(source, R.id.bookRelatedLayout, "field 'bookRelatedLayout'", LinearLayout.class);
    target.globalScrollView = Utils.findRequiredViewAsType(source, R.id.globalScrollView, "field 'globalScrollView'", ScrollView.class);
    // Finding and casting are split here because the same View is also kept for its listener. The
    // description names both the field and the handler for error messages.
    View view = Utils.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'addShopCart'");
    target.addButton = Utils.castView(view, R.id.addButton, "field 'addButton'", Button.class);
    addButtonView = view;
    // The listener is debounced, so rapid repeat taps are dropped instead of calling addShopCart
    // several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the captured constructor parameter rather than this.target, so the
        // listener holds the activity until unbind removes it.
        target.addShopCart();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyButton, "field 'buyButton' and method 'buyBook'");
    target.buyButton = Utils.castView(view, R.id.buyButton, "field 'buyButton'", Button.class);
    buyButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyBook();
      }
    });
    target.btnsLayout = Utils.findRequiredViewAsType(source, R.id.btnsLayout, "field 'btnsLayout'", LinearLayout.class);
    target.offLineButton = Utils.findRequiredViewAsType(source, R.id.offLineButton, "field 'offLineButton'", Button.class);
    // openButton goes through the same find, cast, store and listen steps as addButton and
    // buyButton.
    view = Utils.findRequiredView(source, R.id.openButton, "field 'openButton' and method 'openEboot'");
    target.openButton = Utils.castView(view, R.id.openButton, "field 'openButton'", Button.class);
    openButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openEboot();
      }
    });
    // The remaining lookups are independent of each other, so their order has no effect; each
    // still throws if its view is absent.
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.globalLayout = Utils.findRequiredViewAsType(source, R.id.globalLayout, "field 'globalLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailPayBookActivity target = this.target;
    // Guards against a second call: target is nulled right after this check, so a repeat unbind
    // throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's view references lets the view tree be released even while the
    // activity object stays alive.
    target.titleBar = null;
    target.bookCover = null;
    target.readTime = null;
    target.numOriginal = null;
    target.numFuckGood = null;
    target.bookReportLayout = null;
    target.bookSummaryTextView = null;
    target.bookSizeTextView = null;
    target.bookDesTextView = null;
    target.bookJJTextView = null;
    target.bookJJLayout = null;
    target.bookRelatedListListView = null;
    target.bookRelatedLayout = null;
    target.globalScrollView = null;
    target.addButton = null;
    target.buyButton = null;
    target.btnsLayout = null;
    target.offLineButton = null;
    target.openButton = null;
    target.bottomLayout = null;
    target.errorImageView = null;
    target.progressBar = null;
    target.errorTextView = null;
    target.clickLayout = null;
    target.errorLayout = null;
    target.globalLayout = null;

    // Listeners are removed last, through the stored views, because the activity's button fields
    // are already null at this point. This drops each listener's reference to the activity.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    openButtonView.setOnClickListener(null);
    openButtonView = null;
  }
}
