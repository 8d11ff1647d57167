/*
 * Binds a month header holder to its month, earned, spent and separator text views looked up by id
 * in the header view, and releases them on unbind.
 */
package com.dranolor.travel.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class JifenRecordAdapter$GroupHolder_ViewBinding implements Unbinder {
  private JifenRecordAdapter.GroupHolder target;

  @UiThread
  public JifenRecordAdapter$GroupHolder_ViewBinding(JifenRecordAdapter.GroupHolder target, View source) {
    this.target = target;

    // Every id must exist in source as a TextView; otherwise the lookup throws with the quoted
    // field name.
    target.month = Utils.findRequiredViewAsType(source, R.id.jf_list_group_month, "field 'month'", TextView.class);
    target.getJf = Utils.findRequiredViewAsType(source, R.id.jf_list_group_getJf, "field 'getJf'", TextView.class);
    target.payJf = Utils.findRequiredViewAsType(source, R.id.jf_list_group_payJf, "field 'payJf'", TextView.class);
    target.splitText = Utils.findRequiredViewAsType(source, R.id.jf_list_group_split, "field 'splitText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JifenRecordAdapter.GroupHolder target = this.target;
    // A second unbind finds target already null and throws; target is cleared before the fields so
    // the binding keeps no reference to the holder afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.month = null;
    target.getJf = null;
    target.payJf = null;
    target.splitText = null;
  }
}
