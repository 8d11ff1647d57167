/*
 * Looks up the activity's three bound views by id in a source view and assigns them to its fields;
 * unbind nulls those fields and the stored target.
 */
package com.dranolor.travel.ui.apiTest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class ApiTestActivity_ViewBinding implements Unbinder {
  private ApiTestActivity target;

  @UiThread
  public ApiTestActivity_ViewBinding(ApiTestActivity target) {
    // Without an explicit source, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApiTestActivity_ViewBinding(ApiTestActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view is absent or of another type, naming the field in
    // the message.
    target.apiListView = Utils.findRequiredViewAsType(source, R.id.apiListView, "field 'apiListView'", ListView.class);
    target.paramSwitch = Utils.findRequiredViewAsType(source, R.id.apiParamsSwitch, "field 'paramSwitch'", CheckBox.class);
    target.clearRequest = Utils.findRequiredViewAsType(source, R.id.clearRequest, "field 'clearRequest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApiTestActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.apiListView = null;
    target.paramSwitch = null;
    target.clearRequest = null;
  }
}
