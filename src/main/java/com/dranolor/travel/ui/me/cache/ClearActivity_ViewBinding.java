/*
 * Connects ClearActivity's annotated fields and click handlers to views found under a root view,
 * and undoes that in unbind. The constructor looks up each id, type-checks it and assigns it to
 * the activity's field. For the four buttons it also keeps the view and attaches a debounced
 * listener that calls the matching activity method. unbind clears the activity's fields, then
 * detaches and drops the kept button views.
 */
package com.dranolor.travel.ui.me.cache;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.widgtes.PieView;

public class ClearActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already released.
   */
  private ClearActivity target;

  /**
   * Button views are kept here so unbind can still detach their listeners after the activity's
   * fields are nulled.
   */
  private View backButtonView;
  private View lookDownloadedAudioButtonView;
  private View clearCacheButtonView;
  private View neverSeeButtonView;

  @UiThread
  public ClearActivity_ViewBinding(ClearActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set on the activity
    // before this runs, or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearActivity_ViewBinding(final ClearActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the text naming the field and method is
    // used in that failure's message; castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'mBackButton' and method 'back'");
    target.mBackButton = Utils.castView(view, R.id.backButton, "field 'mBackButton'", Button.class);
    backButtonView = view;
    // The debouncing listener drops rapid repeat clicks, and the anonymous class captures target,
    // so the view holds a reference to the activity until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'mBottomLine'");
    // findRequiredViewAsType does the lookup and type check in one call for fields that have no
    // click handler.
    target.mTitleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'mTitleLayout'", RelativeLayout.class);
    target.mPieView = Utils.findRequiredViewAsType(source, R.id.pie_view, "field 'mPieView'", PieView.class);
    target.mDedaoSizeTextView = Utils.findRequiredViewAsType(source, R.id.dedaoSizeTextView, "field 'mDedaoSizeTextView'", TextView.class);
    target.mOthersSizeTextView = Utils.findRequiredViewAsType(source, R.id.othersSizeTextView, "field 'mOthersSizeTextView'", TextView.class);
    target.mUseSizeTextView = Utils.findRequiredViewAsType(source, R.id.useSizeTextView, "field 'mUseSizeTextView'", TextView.class);
    target.mDesSizeTextView = Utils.findRequiredViewAsType(source, R.id.desSizeTextView, "field 'mDesSizeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lookDownloadedAudioButton, "field 'mLookDownloadedAudioButton' and method 'lookDownLoadAudio'");
    target.mLookDownloadedAudioButton = Utils.castView(view, R.id.lookDownloadedAudioButton, "field 'mLookDownloadedAudioButton'", Button.class);
    lookDownloadedAudioButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookDownLoadAudio();
      }
    });
    view = Utils.findRequiredView(source, R.id.clearCacheButton, "field 'mClearCacheButton' and method 'clearCache'");
    target.mClearCacheButton = Utils.castView(view, R.id.clearCacheButton, "field 'mClearCacheButton'", Button.class);
    clearCacheButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearCache();
      }
    });
    view = Utils.findRequiredView(source, R.id.neverSeeButton, "field 'mNeverSeeButton' and method 'neverSee'");
    target.mNeverSeeButton = Utils.castView(view, R.id.neverSeeButton, "field 'mNeverSeeButton'", Button.class);
    neverSeeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.neverSee();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearActivity target = this.target;
    // A second unbind fails fast instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackButton = null;
    target.mBottomLine = null;
    target.mTitleLayout = null;
    target.mPieView = null;
    target.mDedaoSizeTextView = null;
    target.mOthersSizeTextView = null;
    target.mUseSizeTextView = null;
    target.mDesSizeTextView = null;
    target.mLookDownloadedAudioButton = null;
    target.mClearCacheButton = null;
    target.mNeverSeeButton = null;

    backButtonView.setOnClickListener(null);
    backButtonView = null;
    lookDownloadedAudioButtonView.setOnClickListener(null);
    lookDownloadedAudioButtonView = null;
    clearCacheButtonView.setOnClickListener(null);
    clearCacheButtonView = null;
    neverSeeButtonView.setOnClickListener(null);
    neverSeeButtonView = null;
  }
}
