/*
 * Connects CodeEditView's eight view fields to the children with matching ids under a source view,
 * and later releases them. The constructor does the lookups, and each one throws an exception
 * naming the field if its id is missing or, for the code fields, is not a TextView. unbind clears
 * the fields and may run only once per binding.
 */
package com.dranolor.travel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class CodeEditView_ViewBinding implements Unbinder {
  private CodeEditView target;

  @UiThread
  public CodeEditView_ViewBinding(CodeEditView target) {
    // Looks the views up under the target itself, since the layout inflated into it holds them.
    this(target, target);
  }

  @UiThread
  public CodeEditView_ViewBinding(CodeEditView target, View source) {
    this.target = target;

    target.point1 = Utils.findRequiredView(source, R.id.point_1, "field 'point1'");
    target.code1 = Utils.findRequiredViewAsType(source, R.id.code_1, "field 'code1'", TextView.class);
    target.point2 = Utils.findRequiredView(source, R.id.point_2, "field 'point2'");
    target.code2 = Utils.findRequiredViewAsType(source, R.id.code_2, "field 'code2'", TextView.class);
    target.point3 = Utils.findRequiredView(source, R.id.point_3, "field 'point3'");
    target.code3 = Utils.findRequiredViewAsType(source, R.id.code_3, "field 'code3'", TextView.class);
    target.point4 = Utils.findRequiredView(source, R.id.point_4, "field 'point4'");
    target.code4 = Utils.findRequiredViewAsType(source, R.id.code_4, "field 'code4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CodeEditView target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.point1 = null;
    target.code1 = null;
    target.point2 = null;
    target.code2 = null;
    target.point3 = null;
    target.code3 = null;
    target.point4 = null;
    target.code4 = null;
  }
}
