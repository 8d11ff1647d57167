// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.me.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.widgtes.RefreshLayout;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for LoveVerseFragment: eight view fields, among them the error panel, the
 * list, the spinner and the refresh layout, are looked up under the given root and cleared again
 * by unbind. No click listeners are set here.
 */
public class LoveVerseFragment_ViewBinding implements Unbinder {
  private LoveVerseFragment target;

  /**
   * Only the root-view constructor exists, since a fragment has no window of its own; source
   * should be the fragment's inflated view.
   */
  @UiThread
  public LoveVerseFragment_ViewBinding(LoveVerseFragment target, View source) {
    this.target = target;

    // Every id must be present under source with the named type, or the lookup throws and only the
    // fields before it are set.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", RefreshLayout.class);
  }

  /**
   * Call once, when the fragment's view goes away: a second call throws IllegalStateException, and
   * after the first every bound field is null, so code that touches them later must check first.
   */
  @Override
  @CallSuper
  public void unbind() {
    LoveVerseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.errorImageView = null;
    target.errorTextView = null;
    target.errorLayout = null;
    target.clickLayout = null;
    target.progressBar = null;
    target.listView = null;
    target.swipeRefreshLayout = null;
  }
}
