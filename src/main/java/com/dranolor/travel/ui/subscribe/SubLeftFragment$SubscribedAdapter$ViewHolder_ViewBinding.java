/*
 * Binds the subscribed-item row's views into the ViewHolder's fields and clears them again. The
 * constructor looks up each of the fifteen views in the row by id and assigns it to the matching
 * field. unbind drops the holder reference and then nulls those same fields, and it can succeed
 * only once per binding.
 */
package com.dranolor.travel.ui.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.lzy.widget.CircleImageView;

/**
 * ButterKnife.bind on a SubLeftFragment.SubscribedAdapter.ViewHolder finds this class by its name
 * and runs the constructor below.
 */
public class SubLeftFragment$SubscribedAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; unbind sets it to null, which marks the binding as cleared.
   */
  private SubLeftFragment.SubscribedAdapter.ViewHolder target;

  /**
   * Each lookup must succeed: findRequiredViewAsType fails with an error naming the field string
   * if the id is absent from source or the view is of another type. A layout change that drops one
   * of these ids therefore breaks row creation.
   */
  @UiThread
  public SubLeftFragment$SubscribedAdapter$ViewHolder_ViewBinding(
      SubLeftFragment.SubscribedAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.columnTitle = Utils.findRequiredViewAsType(source, R.id.column_title, "field 'columnTitle'", TextView.class);
    target.columnUpdateNum = Utils.findRequiredViewAsType(source, R.id.column_update_num, "field 'columnUpdateNum'", TextView.class);
    target.rightArrow = Utils.findRequiredViewAsType(source, R.id.right_arrow, "field 'rightArrow'", ImageView.class);
    target.rlColumnTitle = Utils.findRequiredViewAsType(source, R.id.rl_column_title, "field 'rlColumnTitle'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tryRead = Utils.findRequiredViewAsType(source, R.id.try_read, "field 'tryRead'", TextView.class);
    target.updateTime = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'updateTime'", TextView.class);
    target.readerNum = Utils.findRequiredViewAsType(source, R.id.reader_num, "field 'readerNum'", TextView.class);
    target.likeIcon = Utils.findRequiredViewAsType(source, R.id.like_icon, "field 'likeIcon'", ImageView.class);
    target.likeNum = Utils.findRequiredViewAsType(source, R.id.like_num, "field 'likeNum'", TextView.class);
    target.previewImg = Utils.findRequiredViewAsType(source, R.id.preview_img, "field 'previewImg'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.subscribeInfo = Utils.findRequiredViewAsType(source, R.id.subscribe_info, "field 'subscribeInfo'", LinearLayout.class);
    target.flArticleInfo = Utils.findRequiredViewAsType(source, R.id.fl_article_info, "field 'flArticleInfo'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The holder is read into a local and the field nulled before the views are released, so a
    // second unbind finds null and throws rather than clearing twice.
    SubLeftFragment.SubscribedAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.columnTitle = null;
    target.columnUpdateNum = null;
    target.rightArrow = null;
    target.rlColumnTitle = null;
    target.title = null;
    target.tryRead = null;
    target.updateTime = null;
    target.readerNum = null;
    target.likeIcon = null;
    target.likeNum = null;
    target.previewImg = null;
    target.content = null;
    target.subscribeInfo = null;
    target.flArticleInfo = null;
  }
}
