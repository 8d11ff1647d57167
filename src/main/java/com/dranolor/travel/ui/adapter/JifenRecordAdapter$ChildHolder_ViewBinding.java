/*
 * Fills a child row holder with the icon, content, time and amount views found by id in its row
 * view, and clears those four fields again on unbind; the holder stays bound from construction
 * until unbind is called once.
 */
package com.dranolor.travel.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class JifenRecordAdapter$ChildHolder_ViewBinding implements Unbinder {
  private JifenRecordAdapter.ChildHolder target;

  /**
   * Each lookup throws with the quoted field name if the id is missing from source or the view is
   * not of the given type, so a layout change shows up here rather than later.
   */
  @UiThread
  public JifenRecordAdapter$ChildHolder_ViewBinding(JifenRecordAdapter.ChildHolder target, View source) {
    this.target = target;

    target.type_icon = Utils.findRequiredViewAsType(source, R.id.iv_jf_list_type_icon, "field 'type_icon'", ImageView.class);
    target.type_content = Utils.findRequiredViewAsType(source, R.id.tv_jf_list_type_content, "field 'type_content'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_jf_list_time, "field 'time'", TextView.class);
    target.type_money = Utils.findRequiredViewAsType(source, R.id.tv_jf_list_type_money, "field 'type_money'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenRecordAdapter.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type_icon = null;
    target.type_content = null;
    target.time = null;
    target.type_money = null;
  }
}
