/*
 * Binds MyFTitleBar's two image buttons, title text and splitter to children of a source view. It
 * attaches no listeners, because the bar gets its click handlers only through its own setters.
 * unbind() clears the four fields and throws if called a second time.
 */
package com.dranolor.travel.ui.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class MyFTitleBar_ViewBinding implements Unbinder {
  private MyFTitleBar target;

  @UiThread
  public MyFTitleBar_ViewBinding(MyFTitleBar target) {
    this(target, target);
  }

  @UiThread
  public MyFTitleBar_ViewBinding(MyFTitleBar target, View source) {
    this.target = target;

    target.leftBtn = Utils.findRequiredViewAsType(source, R.id.me_left_btn, "field 'leftBtn'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.me_title_text, "field 'titleText'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.me_right_btn, "field 'rightBtn'", ImageView.class);
    // The splitter is found without a type check because the field is a plain View.
    target.spliter = Utils.findRequiredView(source, R.id.me_titlebar_split, "field 'spliter'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFTitleBar target = this.target;
    // Makes the binding release only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftBtn = null;
    target.titleText = null;
    target.rightBtn = null;
    target.spliter = null;
  }
}
