/*
 * Generated view binding for ArticlesAdapter.ViewHolder: the constructor looks up each row view by
 * resource id inside the given root and stores it in the matching holder field. unbind() later
 * clears all those fields and drops the holder reference. The two calls must come in that order,
 * and unbind works once per binding.
 */
package com.dranolor.travel.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class ArticlesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being populated until unbind() sets it to null, which is also how a second
   * unbind() is detected.
   */
  private ArticlesAdapter.ViewHolder target;

  @UiThread
  public ArticlesAdapter$ViewHolder_ViewBinding(ArticlesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup must find the id under source with the stated type; the quoted field description
    // is what the library's error names when the view is missing or of another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tryRead = Utils.findRequiredViewAsType(source, R.id.try_read, "field 'tryRead'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.readerNum = Utils.findRequiredViewAsType(source, R.id.reader_num, "field 'readerNum'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.preview_img, "field 'previewImg'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.subscribeInfo = Utils.findRequiredViewAsType(source, R.id.subscribe_info, "field 'subscribeInfo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArticlesAdapter.ViewHolder target = this.target;
    // A null target means unbind() already ran, so a repeated call fails here instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the holder even
    // while the fields are being nulled.
    this.target = null;

    target.title = null;
    target.tryRead = null;
    target.updateTime = null;
    target.readerNum = null;
    target.likeIcon = null;
    target.likeNum = null;
    target.previewImg = null;
    target.content = null;
    target.subscribeInfo = null;
  }
}
