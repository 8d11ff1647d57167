/*
 * Looks up RVViewHolder's four view fields by id inside a source view, and sets them back to null
 * on unbind.
 */
package com.dranolor.travel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class RVViewHolder_ViewBinding implements Unbinder {
  private RVViewHolder target;

  @UiThread
  public RVViewHolder_ViewBinding(RVViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, so item_rv
    // must contain all four ids with these widget classes.
    target.bookCover = Utils.findRequiredViewAsType(source, R.id.book_cover, "field 'bookCover'", ImageView.class);
    target.bookName = Utils.findRequiredViewAsType(source, R.id.book_name, "field 'bookName'", TextView.class);
    target.authorNick = Utils.findRequiredViewAsType(source, R.id.author_nick, "field 'authorNick'", TextView.class);
    target.listenNum = Utils.findRequiredViewAsType(source, R.id.listen_num, "field 'listenNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RVViewHolder target = this.target;
    // Unbinding works only once; a second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookCover = null;
    target.bookName = null;
    target.authorNick = null;
    target.listenNum = null;
  }
}
