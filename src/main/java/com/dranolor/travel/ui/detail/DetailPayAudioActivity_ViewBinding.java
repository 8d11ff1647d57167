/*
 * Finds the views of the pay-audio detail screen by id, stores them in the activity's fields, and
 * routes clicks on four of them to activity methods; unbind later reverses all of it. The
 * constructor does every lookup, so the layout must already be set on the activity when it runs.
 * The target reference and the four clickable views are kept as state only so that unbind can
 * clear fields and detach listeners. Unbind may run once; a second call throws.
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

public class DetailPayAudioActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind and serves as the marker that bindings are already cleared.
   */
  private DetailPayAudioActivity target;

  /**
   * Held only so unbind can detach the click listeners; these are the same view objects that the
   * matching activity fields point to.
   */
  private View addButtonView;
  private View buyButtonView;
  private View openButtonView;
  private View backButtonView;

  @UiThread
  public DetailPayAudioActivity_ViewBinding(DetailPayAudioActivity target) {
    // Uses the window's decor view as the root so the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailPayAudioActivity_ViewBinding(final DetailPayAudioActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.bookCover = Utils.findRequiredViewAsType(source, R.id.book_cover, "field 'bookCover'", ImageView.class);
    target.audioSummaryTextView = Utils.findRequiredViewAsType(source, R.id.audioSummaryTextView,
      "field 'audioSummaryTextView'", TextView.class);
    target.audioSizeTextView = Utils.findRequiredViewAsType(source, R.id.audioSizeTextView, "field 'audioSizeTextView'",
      TextView.class);
    target.audioDesTextView = Utils.findRequiredViewAsType(source, R.id.audioDesTextView, "field 'audioDesTextView'",
      TextView.class);
    target.audioIntroduce = Utils.findRequiredViewAsType(source, R.id.audio_introduce, "field 'audioIntroduce'",
      TextView.class);
    target.relatedListListView = Utils.findRequiredViewAsType(source, R.id.relatedListListView,
      "field 'relatedListListView'", FattyEmbedListView.class);
    target.bookRelatedLayout = Utils.findRequiredViewAsType(source, R.id.bookRelatedLayout, "field 'bookRelatedLayout'",
      LinearLayout.class);
    target.globalScrollView = Utils.findRequiredViewAsType(source, R.id.globalScrollView, "field 'globalScrollView'",
      ScrollView.class);
    // A view that needs both a field and a click handler is looked up once and then type-checked
    // with castView, so the field and the listener share one instance.
    View view = Utils.findRequiredView(source, R.id.addButton, "field 'addButton' and method 'addShopCart'");
    target.addButton = Utils.castView(view, R.id.addButton, "field 'addButton'", Button.class);
    addButtonView = view;
    // The debouncing listener ignores a tap that arrives right after an earlier one, so a quick
    // double tap calls addShopCart only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    // The off-line button only gets a field here; no click handler is bound to it.
    target.btnsLayout = Utils.findRequiredViewAsType(source, R.id.btnsLayout, "field 'btnsLayout'", LinearLayout.class);
    target.offLineButton = Utils.findRequiredViewAsType(source, R.id.offLineButton, "field 'offLineButton'",
      Button.class);
    view = Utils.findRequiredView(source, R.id.openButton, "field 'openButton' and method 'openAudio'");
    target.openButton = Utils.castView(view, R.id.openButton, "field 'openButton'", Button.class);
    openButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openAudio();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'",
      RelativeLayout.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'",
      ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'",
      ProgressBar.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'",
      TextView.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'",
      RelativeLayout.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'",
      LinearLayout.class);
    target.globalLayout = Utils.findRequiredViewAsType(source, R.id.globalLayout, "field 'globalLayout'",
      RelativeLayout.class);
    // The back button has no field on the activity, only a click handler, so this stored reference
    // is the only one unbind can use.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version so these bindings are still cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before any clearing, so a repeated call fails the
    // check instead of touching already-cleared views.
    DetailPayAudioActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.titleBar = null;
    target.bookCover = null;
    target.audioSummaryTextView = null;
    target.audioSizeTextView = null;
    target.audioDesTextView = null;
    target.audioIntroduce = null;
    target.relatedListListView = null;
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

    // The anonymous listeners capture target, so removing them keeps the views from referencing
    // the activity; nulling the saved views then drops this object's hold on them.
    addButtonView.setOnClickListener(null);
    addButtonView = null;
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
    openButtonView.setOnClickListener(null);
    openButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
