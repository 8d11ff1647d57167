/*
 * Binds and releases the view fields of SubscDetailContentView.ViewHolder. The constructor finds
 * thirteen views in source by id and assigns each one, cast to its declared type, to the matching
 * holder field. unbind sets those fields back to null. SubscDetailContentView.ViewHolder gets one
 * of these from ButterKnife.bind in its constructor and releases it through unBind.
 */
package com.dranolor.travel.widgtes;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class SubscDetailContentView$ViewHolder_ViewBinding implements Unbinder {
  private SubscDetailContentView.ViewHolder target;

  @UiThread
  public SubscDetailContentView$ViewHolder_ViewBinding(SubscDetailContentView.ViewHolder target,
      View source) {
    // The target is kept so unbind can later null the same holder's fields.
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is missing from
    // source or the view is of another type, so binding never leaves a required field silently
    // null.
    target.imageCover = Utils.findRequiredViewAsType(source, R.id.image_cover, "field 'imageCover'", ImageView.class);
    target.columnName = Utils.findRequiredViewAsType(source, R.id.column_name, "field 'columnName'", TextView.class);
    target.quotationContent = Utils.findRequiredViewAsType(source, R.id.quotation_content, "field 'quotationContent'", TextView.class);
    target.llDetailTitleContent = Utils.findRequiredViewAsType(source, R.id.ll_detail_title_content, "field 'llDetailTitleContent'", LinearLayout.class);
    target.contentTitle = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'contentTitle'", RelativeLayout.class);
    target.subscNum = Utils.findRequiredViewAsType(source, R.id.subsc_num, "field 'subscNum'", TextView.class);
    target.authorNick = Utils.findRequiredViewAsType(source, R.id.author_nick, "field 'authorNick'", TextView.class);
    target.authorIntro = Utils.findRequiredViewAsType(source, R.id.author_intro, "field 'authorIntro'", TextView.class);
    target.columnForPeople = Utils.findRequiredViewAsType(source, R.id.column_for_people, "field 'columnForPeople'", TextView.class);
    target.columnNotice = Utils.findRequiredViewAsType(source, R.id.column_notice, "field 'columnNotice'", TextView.class);
    target.llColumnArticls = Utils.findRequiredViewAsType(source, R.id.ll_column_articls, "field 'llColumnArticls'", LinearLayout.class);
    target.llDetailContent = Utils.findRequiredViewAsType(source, R.id.ll_detail_content, "field 'llDetailContent'", LinearLayout.class);
    // The id intro_of_peopple feeds the peopleIntro field, so here the id and the field name
    // differ.
    target.peopleIntro = Utils.findRequiredViewAsType(source, R.id.intro_of_peopple, "field 'peopleIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscDetailContentView.ViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageCover = null;
    target.columnName = null;
    target.quotationContent = null;
    target.llDetailTitleContent = null;
    target.contentTitle = null;
    target.subscNum = null;
    target.authorNick = null;
    target.authorIntro = null;
    target.columnForPeople = null;
    target.columnNotice = null;
    target.llColumnArticls = null;
    target.llDetailContent = null;
    target.peopleIntro = null;
  }
}
