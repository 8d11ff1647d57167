/*
 * Connects VerseActivity's view fields and click handlers to the views under a root view, and
 * undoes that in unbind. The constructor finds each required view by id, checks its type, stores
 * it on the activity, and attaches debouncing listeners that call back, share, dianzan and
 * viewSource. The four clickable views are kept here so unbind can detach their listeners after
 * the activity's fields are cleared. unbind may run only once.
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
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.VerseItem;

public class VerseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private VerseActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners. view_source has no field on
   * the activity, so viewSourceView is its only reference here.
   */
  private View backButtonView;
  private View shareView;
  private View collectView;
  private View viewSourceView;
  @UiThread
  public VerseActivity_ViewBinding(VerseActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerseActivity_ViewBinding(final VerseActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, so the
    // layout must contain every id bound here.
    target.first = Utils.findRequiredViewAsType(source, R.id.first, "field 'first'", VerseItem.class);
    target.second = Utils.findRequiredViewAsType(source, R.id.second, "field 'second'", VerseItem.class);
    target.third = Utils.findRequiredViewAsType(source, R.id.third, "field 'third'", VerseItem.class);
    View view;
    // The description names both the field and the method, and is used in the error when the view
    // is missing.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'mBackButton' and method 'back'");
    target.mBackButton = Utils.castView(view, R.id.backButton, "field 'mBackButton'", Button.class);
    backButtonView = view;
    // The debouncing listener drops quick repeat taps, so one burst of taps triggers the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'mTitleTextView'", TextView.class);
    target.mJjBgButton = Utils.findRequiredViewAsType(source, R.id.jjBgButton, "field 'mJjBgButton'", Button.class);
    target.mHotJjGoBook = Utils.findRequiredViewAsType(source, R.id.hot_jj_go_book, "field 'mHotJjGoBook'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hot_jj_share, "field 'mHotJjShare' and method 'share'");
    target.mHotJjShare = Utils.castView(view, R.id.hot_jj_share, "field 'mHotJjShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.mHotJjShareWrapper = Utils.findRequiredViewAsType(source, R.id.hot_jj_share_wrapper, "field 'mHotJjShareWrapper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.hot_jj_collect, "field 'mHotJjCollect' and method 'dianzan'");
    target.mHotJjCollect = Utils.castView(view, R.id.hot_jj_collect, "field 'mHotJjCollect'", ImageView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dianzan();
      }
    });
    target.mHotJjLikeCount = Utils.findRequiredViewAsType(source, R.id.hot_jj_like_count, "field 'mHotJjLikeCount'", TextView.class);
    target.mJjStackWrapper = Utils.findRequiredViewAsType(source, R.id.jj_stack_wrapper, "field 'mJjStackWrapper'", RelativeLayout.class);
    target.mJjLayout = Utils.findRequiredViewAsType(source, R.id.jjLayout, "field 'mJjLayout'", RelativeLayout.class);
    target.mErrorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'mErrorImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'mErrorTextView'", TextView.class);
    target.mClickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'mClickLayout'", RelativeLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'mErrorLayout'", LinearLayout.class);
    // view_source is bound only for its click handler, with no activity field.
    view = Utils.findRequiredView(source, R.id.view_source, "method 'viewSource'");
    viewSourceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewSource();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VerseActivity target = this.target;
    // A second call throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding its views. firstLoad's null check on
    // first relies on this.
    target.first = null;
    target.second = null;
    target.third = null;
    target.mBackButton = null;
    target.mTitleTextView = null;
    target.mJjBgButton = null;
    target.mHotJjGoBook = null;
    target.mHotJjShare = null;
    target.mHotJjShareWrapper = null;
    target.mHotJjCollect = null;
    target.mHotJjLikeCount = null;
    target.mJjStackWrapper = null;
    target.mJjLayout = null;
    target.mErrorImageView = null;
    target.mProgressBar = null;
    target.mErrorTextView = null;
    target.mClickLayout = null;
    target.mErrorLayout = null;

    // Detaching the listeners stops the views from holding the activity through their click
    // callbacks.
    backButtonView.setOnClickListener(null);
    backButtonView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    viewSourceView.setOnClickListener(null);
    viewSourceView = null;
  }
}
