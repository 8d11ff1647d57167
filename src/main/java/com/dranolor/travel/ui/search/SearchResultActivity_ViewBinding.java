// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.lzy.widget.loadmore.LoadMoreListViewContainer;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up fourteen views of the search result screen and assigns them to the activity's fields;
 * unbind sets the same fields back to null. No click listeners are attached here, so unbind has
 * only fields to clear and nothing to detach.
 */
public class SearchResultActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private SearchResultActivity target;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    // The decor view is the search root, so each id below must exist in the activity's inflated
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target, View source) {
    this.target = target;

    // Each required lookup finds the id under source and checks the view against the given class;
    // if the id is absent or the class differs, it throws with the quoted field name in the
    // message.
    target.mCancelButtonRight = Utils.findRequiredViewAsType(source, R.id.cancelButtonRight, "field 'mCancelButtonRight'", Button.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // mBottomLine is bound as a plain View, so any view class is accepted at that id.
    target.mBottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'mBottomLine'");
    target.mCancelButton = Utils.findRequiredViewAsType(source, R.id.cancelButton, "field 'mCancelButton'", Button.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    // The layout must hold a LoadMoreListViewContainer, or a subclass, at this id, or the cast
    // check fails.
    target.mListViewLoadMoreContainer = Utils.findRequiredViewAsType(source, R.id.list_view_load_more_container, "field 'mListViewLoadMoreContainer'", LoadMoreListViewContainer.class);
    target.mSearchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'mSearchEditText'", EditText.class);
    target.mHeaderImageView = Utils.findRequiredViewAsType(source, R.id.headerImageView, "field 'mHeaderImageView'", ImageView.class);
    target.mFooterImageView = Utils.findRequiredViewAsType(source, R.id.footerImageView, "field 'mFooterImageView'", ImageView.class);
    target.mErrorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'mErrorImageView'", ImageView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    target.mErrorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'mErrorTextView'", TextView.class);
    target.mClickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'mClickLayout'", RelativeLayout.class);
    // mErrorLayout must be a LinearLayout, not just any ViewGroup.
    target.mErrorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'mErrorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchResultActivity target = this.target;
    // A second unbind throws because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, using the local copy, since this.target is
    // already null.
    target.mCancelButtonRight = null;
    target.mSwipeRefreshLayout = null;
    target.mBottomLine = null;
    target.mCancelButton = null;
    target.listView = null;
    target.mListViewLoadMoreContainer = null;
    target.mSearchEditText = null;
    target.mHeaderImageView = null;
    target.mFooterImageView = null;
    target.mErrorImageView = null;
    target.mProgressBar = null;
    target.mErrorTextView = null;
    target.mClickLayout = null;
    target.mErrorLayout = null;
  }
}
