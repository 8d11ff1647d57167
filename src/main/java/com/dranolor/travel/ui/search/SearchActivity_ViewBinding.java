/*
 * Binds SearchActivity's view fields by id from a root view and hooks three of those views to
 * activity methods through click listeners. The one-argument constructor uses the window's decor
 * view as that root, so the whole activity hierarchy is searched. Every lookup is required, so a
 * missing id or a wrong view type fails during construction with the quoted field description.
 * unbind reverses the work: it nulls each field, detaches the three listeners and then refuses a
 * second call.
 */
package com.dranolor.travel.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.YhFlowLayout;
import com.dranolor.travel.widgtes.RefreshLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as its bound flag.
   */
  private SearchActivity target;

  /**
   * Kept so that unbind can detach the listener; the same holds for the two view fields below.
   */
  private View viewFooterImageView;

  private View viewMicImageView;

  private View viewCancelButton;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view is the window's top view, so any id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.headerImageView, "field 'mHeaderImageView'", ImageView.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", EditText.class);
    // One lookup serves both the field and the click method, so the description names both for
    // error messages.
    view = Utils.findRequiredView(source, R.id.footerImageView, "field 'mFooterImageView' and method 'clear'");
    // castView checks that the found view is an ImageView before assigning it.
    target.mFooterImageView = Utils.castView(view, R.id.footerImageView, "field 'mFooterImageView'", ImageView.class);
    viewFooterImageView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so clear runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.micImageView, "field 'mIcImageView' and method 'micSearch'");
    target.mIcImageView = Utils.castView(view, R.id.micImageView, "field 'mIcImageView'", ImageView.class);
    viewMicImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.micSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancelButton, "field 'mCancelButton' and method 'back'");
    target.mCancelButton = Utils.castView(view, R.id.cancelButton, "field 'mCancelButton'", Button.class);
    viewCancelButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Bound as a plain View, so no type check is made.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'mBottomLine'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'mListView'", ExpandableListView.class);
    target.mErrorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'mErrorImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'mErrorTextView'", TextView.class);
    target.mClickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'mClickLayout'", RelativeLayout.class);
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'mErrorLayout'", LinearLayout.class);
    // The field is typed as the app's own RefreshLayout, so the view at this id must be that
    // class.
    target.srl = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'srl'", RefreshLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowLayout'", YhFlowLayout.class);
    target.hotWord = Utils.findRequiredViewAsType(source, R.id.search_hot_word, "field 'hotWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call stops at the check above.
    this.target = null;

    target.mHeaderImageView = null;
    target.mSearchEditText = null;
    target.mFooterImageView = null;
    target.mIcImageView = null;
    target.mCancelButton = null;
    target.mBottomLine = null;
    target.mListView = null;
    target.mErrorImageView = null;
    target.mProgressBar = null;
    target.mErrorTextView = null;
    target.mClickLayout = null;
    target.mErrorLayout = null;
    target.srl = null;
    target.flowLayout = null;
    target.hotWord = null;

    // Removing the listeners stops clicks on views that are still alive from calling back into the
    // unbound activity.
    viewFooterImageView.setOnClickListener(null);
    viewFooterImageView = null;
    viewMicImageView.setOnClickListener(null);
    viewMicImageView = null;
    viewCancelButton.setOnClickListener(null);
    viewCancelButton = null;
  }
}
